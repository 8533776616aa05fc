// Stand-in for the host IDE's oracle.ide.IdeCore: active workspace/project overrides (recorded only).
package oracle.ide;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 * Holds the active workspace and project overrides; nothing else reads them here.
 */
public final class IdeCore
{
    private static volatile boolean overrideEnabled;
    private static volatile Workspace workspaceOverride;
    private static volatile Project projectOverride;

    private IdeCore()
    {
    }

    public static void setActiveWorkspaceOverrideEnabled(boolean enabled)
    {
        overrideEnabled = enabled;
    }

    public static void setActiveWorkspaceOverride(Workspace workspace)
    {
        workspaceOverride = workspace;
    }

    public static void setActiveProjectOverride(Project project)
    {
        projectOverride = project;
    }
}
