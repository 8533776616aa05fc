// Stand-in for the host IDE's oracle.ide.model.WorkingSet: a named filter over project content.
package oracle.ide.model;

import oracle.ide.util.PatternFilters;

/**
 * A named subset of the content of projects.
 */
public class WorkingSet
{
    private final String name;
    private final PatternFilters filters;

    /** A working set with the given name; null filters mean the whole content. */
    public WorkingSet(String name, PatternFilters filters)
    {
        this.name = name;
        this.filters = filters;
    }

    public String getName()
    {
        return name;
    }

    /** True if the project belongs to this working set (always here). */
    public boolean isIncluded(Project project)
    {
        return true;
    }

    public PatternFilters getPatternFilters(Project project)
    {
        return filters;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
