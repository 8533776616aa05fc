// Stand-in for the host IDE's oracle.ide.util.PatternFilters: exclude path patterns (Ant style).
package oracle.ide.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Exclude patterns over relative paths ('/' separated, folders end in '/'). Patterns use '*', '?'
 * and '**'; a pattern ending in '/' matches a folder and everything below it. A path is included
 * if it matches no exclude pattern.
 */
public class PatternFilters
{
    private final List<Pattern> excludes = new ArrayList<>();

    public PatternFilters()
    {
    }

    public PatternFilters addExclude(String pattern)
    {
        excludes.add(compile(pattern));
        return this;
    }

    public boolean isIncluded(String relativePath)
    {
        return !matches(excludes, relativePath);
    }

    /** FALSE if the folder (path ending in '/') is excluded as a whole, else TRUE. */
    public TriStateBoolean inferFromFilters(String relativePath)
    {
        return matches(excludes, relativePath) ? TriStateBoolean.FALSE : TriStateBoolean.TRUE;
    }

    private static boolean matches(List<Pattern> patterns, String path)
    {
        for (Pattern p : patterns)
        {
            if (p.matcher(path).matches())
            {
                return true;
            }
        }
        return false;
    }

    private static Pattern compile(String pattern)
    {
        StringBuilder re = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++)
        {
            char c = pattern.charAt(i);
            if (c == '*' && pattern.startsWith("**/", i))
            {
                re.append("(?:.*/)?");
                i += 2;
            }
            else if (c == '*' && pattern.startsWith("**", i))
            {
                re.append(".*");
                i++;
            }
            else if (c == '*')
            {
                re.append("[^/]*");
            }
            else if (c == '?')
            {
                re.append("[^/]");
            }
            else
            {
                re.append(Pattern.quote(String.valueOf(c)));
            }
        }
        if (pattern.endsWith("/"))
        {
            re.append(".*");
        }
        return Pattern.compile(re.toString());
    }
}
