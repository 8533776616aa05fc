// Stand-in for the host IDE's oracle.ide.model.WorkingSets: a workspace's working sets (here only "all files").
package oracle.ide.model;

/**
 * The working sets of a workspace; the current one is always all files.
 */
public class WorkingSets
{
    public static final String ALL_FILES_WORKING_SET_LABEL = "All Files";

    private static final WorkingSets INSTANCE = new WorkingSets();
    private static final WorkingSet ALL_FILES = new WorkingSet(ALL_FILES_WORKING_SET_LABEL, null);

    public static WorkingSets getInstance(Workspace workspace)
    {
        return INSTANCE;
    }

    public WorkingSet getCurrentWorkingSet()
    {
        return ALL_FILES;
    }
}
