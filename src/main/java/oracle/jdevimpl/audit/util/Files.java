/*
 * Deletes everything below a URL but not the URL itself, emptying each child before deleting it.
 * Returns false if listing gives null or any delete of a direct child fails.
 */
package oracle.jdevimpl.audit.util;

import java.net.URL;

import oracle.ide.net.URLFileSystem;

public class Files
{
 
    public static boolean deleteChildren(URL url)
    {      
      URL[] urls = URLFileSystem.list(url);
      if (urls == null)
        return false;
      boolean deleted = true;
      
      for(int i = 0; i < urls.length; i++)
      {
        final URL child = urls[i];
        Files.deleteChildren(child);
        deleted &= URLFileSystem.delete(child);
      }
      return deleted;
    } 
}
