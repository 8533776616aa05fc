// Stand-in for the host IDE's oracle.ide.model.DependencyConfiguration: a project's dependencies (none here).
package oracle.ide.model;

import java.util.Collections;
import java.util.Iterator;

/**
 * The dependencies of a project; projects have none here.
 */
public class DependencyConfiguration
{
    private static final DependencyConfiguration NONE = new DependencyConfiguration();

    public static DependencyConfiguration getInstance(Project project)
    {
        return NONE;
    }

    public Iterator<Dependable> getDependencies()
    {
        return Collections.emptyIterator();
    }
}
