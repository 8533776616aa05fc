// Stand-in for the host IDE's oracle.ide.config.GlobalIgnoreList: files and folders the IDE always leaves out.
package oracle.ide.config;

import oracle.ide.util.PatternFilters;

/**
 * The globally ignored files: version control folders and editor backups.
 */
public final class GlobalIgnoreList
{
    private static final PatternFilters FILTERS = new PatternFilters()
        .addExclude("**/.git/").addExclude("**/.svn/").addExclude("**/CVS/").addExclude("**/*~");

    private GlobalIgnoreList()
    {
    }

    public static PatternFilters getPatternFilters()
    {
        return FILTERS;
    }
}
