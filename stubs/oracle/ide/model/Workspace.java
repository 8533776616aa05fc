// Stand-in for the host IDE's oracle.ide.model.Workspace: a workspace node holding projects.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.javatools.data.HashStructure;

/**
 * A workspace (application) holding projects. It is always open.
 */
public class Workspace extends Node implements DataContainer
{
    private final HashStructure shared = HashStructure.newInstance();
    private final HashStructure user = HashStructure.newInstance();
    private final List<Project> projects = new CopyOnWriteArrayList<>();

    /** Creates an open workspace with the given workspace file URL and caches it in {@link NodeFactory}. */
    public Workspace(URL url)
    {
        super(url);
        NodeFactory.register(this);
        ensureOpen();
    }

    /** Adds a project to this workspace. */
    public void add(Project project)
    {
        if (!projects.contains(project))
        {
            projects.add(project);
        }
    }

    public void ensureOpen()
    {
        try
        {
            open();
        }
        catch (java.io.IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public boolean containsChild(Element child)
    {
        return projects.contains(child);
    }

    @Override
    public boolean mayHaveChildren()
    {
        return true;
    }

    @Override
    public Iterator<Element> getChildren()
    {
        return new ArrayList<Element>(projects).iterator();
    }

    @Override
    public boolean isReadOnly()
    {
        return false;
    }

    @Override
    public HashStructure getSharedPropertiesOnly()
    {
        return shared;
    }

    @Override
    public HashStructure getUserPropertiesOnly()
    {
        return user;
    }

    @Override
    public HashStructure getProperties()
    {
        return shared;
    }
}
