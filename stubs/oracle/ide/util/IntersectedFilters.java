// Stand-in for the host IDE's oracle.ide.util.IntersectedFilters: several PatternFilters that must all include a path.
package oracle.ide.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The intersection of pattern filters: a path is included only if every filter includes it.
 */
public class IntersectedFilters
{
    private final List<PatternFilters> filters = new ArrayList<>();

    public IntersectedFilters(PatternFilters... filters)
    {
        for (PatternFilters f : filters)
        {
            if (f != null)
            {
                this.filters.add(f);
            }
        }
    }

    public IntersectedFilters(IntersectedFilters first, IntersectedFilters second)
    {
        this.filters.addAll(first.filters);
        this.filters.addAll(second.filters);
    }

    public IntersectedFilters intersectWith(PatternFilters other)
    {
        IntersectedFilters result = new IntersectedFilters(filters.toArray(new PatternFilters[0]));
        if (other != null)
        {
            result.filters.add(other);
        }
        return result;
    }

    public boolean isIncluded(String relativePath)
    {
        for (PatternFilters f : filters)
        {
            if (!f.isIncluded(relativePath))
            {
                return false;
            }
        }
        return true;
    }

    public TriStateBoolean inferFromFilters(String relativePath)
    {
        for (PatternFilters f : filters)
        {
            if (f.inferFromFilters(relativePath) == TriStateBoolean.FALSE)
            {
                return TriStateBoolean.FALSE;
            }
        }
        return TriStateBoolean.TRUE;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof IntersectedFilters && ((IntersectedFilters) o).filters.equals(filters);
    }

    @Override
    public int hashCode()
    {
        return filters.hashCode();
    }

    @Override
    public String toString()
    {
        return "IntersectedFilters" + Arrays.toString(filters.toArray());
    }
}
