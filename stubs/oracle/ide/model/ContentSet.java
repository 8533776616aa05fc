// Stand-in for the host IDE's oracle.ide.model.ContentSet: folders (a URLPath) with pattern filters and nested sets.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLPath;
import oracle.ide.util.PatternFilters;

/**
 * A set of content folders with the filters that choose the files in them.
 */
public class ContentSet
{
    private static final PatternFilters EXCLUDE_JPR_JWS =
        new PatternFilters().addExclude("**/*.jpr").addExclude("**/*.jws");

    private final URLPath path = new URLPath();
    private final PatternFilters filters;
    private final List<ContentSet> children = new ArrayList<>();

    /** A content set of one folder that includes everything in it. */
    public ContentSet(URL folder)
    {
        this(folder, new PatternFilters());
    }

    public ContentSet(URL folder, PatternFilters filters)
    {
        path.add(folder);
        this.filters = filters;
    }

    /** Filters leaving out the IDE's own project and workspace files. */
    public static PatternFilters getExcludeJprJwsFilters()
    {
        return EXCLUDE_JPR_JWS;
    }

    public URLPath getURLPath()
    {
        return path;
    }

    public PatternFilters getPatternFilters()
    {
        return filters;
    }

    public int countContentSets()
    {
        return children.size();
    }

    public ContentSet getContentSet(int index)
    {
        return children.get(index);
    }
}
