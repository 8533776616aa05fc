// Stand-in for the host IDE's oracle.ide.model.RelativeDirectoryElement: a folder path relative to root folders.
package oracle.ide.model;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.net.URLPath;

/**
 * A folder given by a relative path below each of several root folders.
 */
public class RelativeDirectoryElement implements Element
{
    private final URLPath roots;
    private final String relativePath;

    public RelativeDirectoryElement(URLPath roots, String relativePath)
    {
        this.roots = roots;
        this.relativePath = relativePath;
    }

    public URLPath getRootDirectories()
    {
        return roots;
    }

    public String getRelativePath()
    {
        return relativePath;
    }

    @Override
    public boolean mayHaveChildren()
    {
        return true;
    }

    @Override
    public Iterator<Element> getChildren()
    {
        return Collections.emptyIterator();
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
        return relativePath;
    }

    @Override
    public String getLongLabel()
    {
        return relativePath;
    }

    @Override
    public Icon getIcon()
    {
        return null;
    }

    @Override
    public String getToolTipText()
    {
        return relativePath;
    }
}
