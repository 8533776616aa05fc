// Stand-in for the host IDE's oracle.ide.model.Project: a project node whose content is a folder.
package oracle.ide.model;

import java.net.URL;

import oracle.javatools.data.HashStructure;

/**
 * A project. It is always open; its content is given by {@link ProjectContent}.
 */
public class Project extends Node implements DataContainer
{
    private final HashStructure shared = HashStructure.newInstance();
    private final HashStructure user = HashStructure.newInstance();
    private final ProjectContent content;

    /**
     * Creates an open project with the given project file URL whose content is the folder
     * contentFolder (a directory URL), and caches it in {@link NodeFactory}.
     */
    public Project(URL url, URL contentFolder)
    {
        super(url);
        content = new ProjectContent(contentFolder);
        NodeFactory.register(this);
        try
        {
            open();
        }
        catch (java.io.IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    ProjectContent content()
    {
        return content;
    }

    /** A project stays open here: closing does nothing. */
    public void close() throws java.io.IOException
    {
    }

    public boolean isLoaded()
    {
        return isOpen();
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
