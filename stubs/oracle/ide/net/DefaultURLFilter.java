// Stand-in for the host IDE's oracle.ide.net.DefaultURLFilter: accepts folders and files with one of some suffixes.
package oracle.ide.net;

import java.net.URL;

/**
 * Accepts folders and files ending in one of its suffixes; with no suffix, everything.
 */
public class DefaultURLFilter implements URLFilter
{
    private final String description;
    private final String[] suffixes;

    public DefaultURLFilter(String description, String... suffixes)
    {
        this.description = description;
        this.suffixes = suffixes;
    }

    @Override
    public boolean accept(URL url)
    {
        if (suffixes.length == 0 || URLFileSystem.isDirectoryPath(url) || URLFileSystem.isDirectory(url))
        {
            return true;
        }
        String name = URLFileSystem.getFileName(url).toLowerCase();
        for (String suffix : suffixes)
        {
            if (name.endsWith(suffix.toLowerCase()))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString()
    {
        return description;
    }
}
