// Stand-in for the host IDE's oracle.ide.net.URLPath: an ordered list of URLs.
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of URLs, iterated under {@link #iteratorLock()}.
 */
public class URLPath implements Iterable<URL>
{
    private final List<URL> urls = new ArrayList<>();

    public URLPath()
    {
    }

    public synchronized void add(URL url)
    {
        if (url != null && !urls.contains(url))
        {
            urls.add(url);
        }
    }

    public synchronized List<URL> asList()
    {
        return Collections.unmodifiableList(new ArrayList<>(urls));
    }

    public Object iteratorLock()
    {
        return this;
    }

    @Override
    public Iterator<URL> iterator()
    {
        return asList().iterator();
    }
}
