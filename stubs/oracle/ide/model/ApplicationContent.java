// Stand-in for the host IDE's oracle.ide.model.ApplicationContent: workspace-level content sets (none here).
package oracle.ide.model;

import oracle.javatools.data.ListStructure;

/**
 * The content of a workspace outside its projects; empty here.
 */
public class ApplicationContent
{
    private static final ApplicationContent EMPTY = new ApplicationContent();

    private final ListStructure keys = ListStructure.newInstance();

    public static ApplicationContent getInstance(Workspace workspace)
    {
        return EMPTY;
    }

    public static ContentSetProviderReference[] getContentSetProviderReferences()
    {
        return new ContentSetProviderReference[0];
    }

    public ListStructure getContentSetList()
    {
        return keys;
    }

    public ContentSet getContentSet(String key)
    {
        return null;
    }
}
