// Stand-in for the host IDE's oracle.ide.model.Workspaces: the root element holding the open workspaces.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;

import oracle.ide.net.URLFactory;

/**
 * The open workspaces.
 */
public class Workspaces implements Element
{
    private final List<Workspace> workspaces = new CopyOnWriteArrayList<>();

    /** Adds an open workspace. */
    public void add(Workspace workspace)
    {
        if (!workspaces.contains(workspace))
        {
            workspaces.add(workspace);
        }
    }

    public boolean containsChild(Element child)
    {
        return workspaces.contains(child);
    }

    /** The default folder for work files: the user's home folder. */
    public URL getWorkDirectory()
    {
        return URLFactory.newDirURL(System.getProperty("user.home"));
    }

    @Override
    public boolean mayHaveChildren()
    {
        return true;
    }

    @Override
    public Iterator<Element> getChildren()
    {
        return new ArrayList<Element>(workspaces).iterator();
    }

    @Override
    public Attributes getAttributes()
    {
        return ElementAttributes.EMPTY_ATTRIBUTES;
    }

    @Override
    public Object getData()
    {
        return this;
    }

    @Override
    public String getShortLabel()
    {
        return "Applications";
    }

    @Override
    public String getLongLabel()
    {
        return getShortLabel();
    }

    @Override
    public Icon getIcon()
    {
        return null;
    }

    @Override
    public String getToolTipText()
    {
        return getShortLabel();
    }

    @Override
    public String toString()
    {
        return getShortLabel();
    }
}
