// Stand-in for the host IDE's oracle.ide.net.URLFilter: accepts or rejects URLs.
package oracle.ide.net;

import java.net.URL;

/**
 * A filter over URLs.
 */
public interface URLFilter
{
    boolean accept(URL url);
}
