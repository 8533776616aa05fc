// Stand-in for the host IDE's oracle.ide.model.ProjectContent: a project's content sets (here one: its folder).
package oracle.ide.model;

import java.net.URL;

import oracle.javatools.data.ListStructure;

/**
 * The content of a project: one content set, {@link #CONTENT_KEY}, over the project's folder.
 */
public class ProjectContent
{
    /** The key of the project's single content set. */
    public static final String CONTENT_KEY = "ProjectContent";

    private static final ContentSetProviderReference[] REFERENCES = {
        new ContentSetProviderReference(CONTENT_KEY, "Project Content", true, false)
    };

    private final ContentSet contentSet;
    private final ListStructure keys = ListStructure.newInstance();

    ProjectContent(URL folder)
    {
        contentSet = new ContentSet(folder);
        keys.add(CONTENT_KEY);
    }

    public static ProjectContent getInstance(Project project)
    {
        return project.content();
    }

    public static ContentSetProviderReference[] getContentSetProviderReferences()
    {
        return REFERENCES.clone();
    }

    public ListStructure getContentSetList()
    {
        return keys;
    }

    public ContentSet getContentSet(String key)
    {
        return CONTENT_KEY.equals(key) ? contentSet : null;
    }
}
