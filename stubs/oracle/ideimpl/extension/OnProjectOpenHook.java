// Stand-in for the host IDE's oracle.ideimpl.extension.OnProjectOpenHook: the hook run when a project opens (inert).
package oracle.ideimpl.extension;

import oracle.ide.model.Project;

/**
 * Runs the extensions' project-open work; nothing here.
 */
public class OnProjectOpenHook
{
    /** The manifest element name of this hook. */
    public static final String ELEMENT = "on-project-open-hook";

    public void projectOpen(Project project)
    {
    }
}
