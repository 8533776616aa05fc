/*
 * Declares queries that map between content roots, directory URLs and cached directories,
 * including the parent of a directory; only the signatures are defined, so how roots are matched
 * to a URL is left to implementations.
 */
package oracle.jdeveloper.audit.model;

import java.net.URL;
import java.util.Collection;
import java.util.Set;

/**
 * An interface representing the other parts of the content cache.
 *
 */
public interface ContentCache {
    Collection<ContentRoot> getRoots();

    Collection<ContentRoot> getRoots(URL directoryUrl);

    boolean acceptsUrl(ContentRoot root, URL directoryUrl);

    Collection<ContentDirectory> getRootDirectories(Set<ContentRoot.Type> types);

    Collection<ContentDirectory> getDirectories(URL url);

    ContentDirectory getContainingDirectory(ContentDirectory directory);
}
