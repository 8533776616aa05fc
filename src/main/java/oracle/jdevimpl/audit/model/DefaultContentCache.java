/*
 * Answers which content roots, and which directory views over them, apply to a URL. Roots are kept
 * sorted so getRoots(URL) can binary search for the URL's position and scan backwards for roots
 * that contain it. Each candidate must also pass that root's filters on the URL's path relative to
 * the root. The directory methods group matching roots by root URL, because one
 * DefaultContentDirectory needs all its roots at the same URL.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IntersectedFilters;
import oracle.ide.util.TriStateBoolean;
import oracle.javatools.util.Log;
import oracle.javatools.util.MultiMap;
import oracle.jdeveloper.audit.model.ContentCache;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.ContentRoot;

public class DefaultContentCache implements ContentCache {

  public DefaultContentCache(final List<ContentRoot> roots) {
    // Sorts the caller's list in place and keeps that same list, so later changes the caller makes
    // to it affect this cache.
    Collections.sort(roots);
    this.roots = roots;
  }


  public Collection<ContentRoot> getRoots() {
    return roots;
  }


  public Collection<ContentRoot> getRoots(final URL url) {
    final Collection<ContentRoot> result = new ArrayList();

    final ContentRoot key = new DefaultContentRoot(url);
    // A probe root built from the URL alone gives the sort position; an exact hit counts only if
    // its filters accept the URL, and a miss is turned into the insertion point.
    int index = Collections.binarySearch(roots, key);
    if (index >= 0) {
      final ContentRoot root = roots.get(index);
      if (acceptsUrl(root, url)) {
        result.add(root);
      }
    } else {
      // Example: binarySearch returning -4 means insertion point 3, so the backward scan starts at
      // index 2.
      index = -index - 1;
    }

    // Roots which contain the URL appear before the key, so scan
    // backwards from the search position
    while (--index >= 0) {
      final ContentRoot root = roots.get(index);
      // The scan stops at the first earlier root ordered after the probe; any other earlier root
      // counts only if it contains the probe and its filters accept the URL.
      if (root.compareTo(key) > 0) {
        break;
      }
      if (root.contains(key) && acceptsUrl(root, url)) {
        result.add(root);
      }
    }

    LOG.trace("content set roots for {0}: {1}", url, result);
    return result;
  }


  public boolean acceptsUrl(final ContentRoot root, final URL url) {
    final IntersectedFilters filters = root.getFilters();
    final String path =
      URLFileSystem.toRelativeSpec(url, root.getUrl(), true);
    // A null relative path means the URL lies outside this root.
    if (path == null) {
      return false;
    }
    // A URL equal to the root gives "" and counts as a directory. Directories pass unless the
    // filters decide FALSE, so an undecided directory is kept; files need a positive include.
    if (isDirectory(path)) {
      return filters.inferFromFilters(path) != TriStateBoolean.FALSE;
    }
    return filters.isIncluded(path);
  }


  private boolean isDirectory(final String path) {
    final int length = path.length();
    // Treat "" as a directory
    return length == 0 || path.charAt(length - 1) == '/';
  }


  public Collection<ContentDirectory> getRootDirectories(final Set<ContentRoot.Type> types) {
    final Collection<ContentDirectory> directories = new ArrayList();

    final MultiMap<URL, ContentRoot> rootsByUrl = new MultiMap();
    for (final ContentRoot root : getRoots()) {
      // Roots of other types, and roots whose URL does not exist, are left out.
      if (!types.contains(root.getType())) {
        continue;
      }
      final URL rootsUrl = root.getUrl();
      if (URLFileSystem.exists(rootsUrl)) {
        // Grouping by URL makes roots that share one location produce a single depth-0 directory
        // holding all of them.
        rootsByUrl.add(rootsUrl, root);
      } else {
        LOG.trace("skipping nonexistent root {0}", root);
      }
    }

    for (final Map.Entry<URL, Collection<ContentRoot>> entry :
      rootsByUrl.entrySet()) {
      final URL rootsUrl = entry.getKey();
      final Collection<ContentRoot> roots = entry.getValue();
      final DefaultContentDirectory directory =
        new DefaultContentDirectory(rootsUrl, "", roots);
      directories.add(directory);
    }

    LOG.trace("root content set directories {0}", directories);

    return directories;
  }


  public Collection<ContentDirectory> getDirectories(final URL url) {
    final Collection<ContentDirectory> directories = new ArrayList();

    final MultiMap<URL, ContentRoot> rootsByUrl = new MultiMap();
    for (final ContentRoot root : getRoots(url)) {
      rootsByUrl.add(root.getUrl(), root);
    }

    // A directory URL stands for itself; a file URL is represented by its parent directory.
    final URL  directoryUrl =
      URLFileSystem.isDirectoryPath(url) ? url : URLFileSystem.getParent(url);
    for (final Map.Entry<URL, Collection<ContentRoot>> entry :
         rootsByUrl.entrySet()) {
      final URL rootsUrl = entry.getKey();
      final Collection<ContentRoot> roots = entry.getValue();
      // This path relative to the root URL fixes the new directory's depth.
      final String path =
        URLFileSystem.toRelativeSpec(directoryUrl, rootsUrl, true);
      if (path == null) {
        // directoryUrl is not below rootsUrl
        continue;
      }
      final DefaultContentDirectory directory =
        new DefaultContentDirectory(directoryUrl, path, roots);
      directories.add(directory);
    }

    LOG.trace("content set directories for {0}: {1}", url, directories);

    return directories;
  }


  public ContentDirectory getContainingDirectory(final ContentDirectory directory) {
    // Depth 0 is a root-level directory, which has no container here.
    if (directory.getDepth() == 0) {
      return null;
    }
    final String path = directory.getRelativePath();
    final int slash = path.lastIndexOf('/');
    // Drops the last segment: "a/b/c" becomes "a/b", and "a" becomes "", the root level.
    final String parentPath = slash < 0 ? "" : path.substring(0, slash);
    return new DefaultContentDirectory(URLFileSystem.getParent(directory.getURL()),
                                        parentPath, directory.getRoots());
  }


  // all roots from all content sets, sorted
  private List<ContentRoot> roots;

  private static final Log LOG = new Log("model");
}
