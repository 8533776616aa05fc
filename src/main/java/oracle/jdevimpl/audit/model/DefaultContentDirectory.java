/*
 * Represents one directory beneath a group of content roots that share a URL, as a browsable
 * element. It holds the directory's URL, its path relative to those roots, and that path's segment
 * count as depth. Children are listed from the file system and kept only when at least one root's
 * filters admit them. Subdirectories become further instances of this class, and files become IDE
 * nodes. Labels, tooltip and icon come from the roots' labels, the path, and whether any root may
 * hold Java sources.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ArraySortedSet;
import oracle.ide.util.IntersectedFilters;
import oracle.ide.util.TriStateBoolean;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.ContentRoot;
import oracle.jdevimpl.audit.util.Strings;

public class DefaultContentDirectory implements ContentDirectory {

  public DefaultContentDirectory(final URL url, final String relativePath,
                                 final Collection<ContentRoot> roots) {
    final String trimmedPath = Strings.trim(relativePath, '/');
    this.url = url;
    this.relativePath = trimmedPath;
    this.depth = depth(trimmedPath);
    this.roots = roots;

    // At least one root is required, and every root must have the same URL, because children's
    // paths are resolved against the first root's URL alone.
    if (roots.isEmpty()) {
      throw new IllegalArgumentException("no roots");
    }

    URL rootUrl = null;
    for (final ContentRoot root : roots) {
      if (rootUrl == null) {
        rootUrl = root.getUrl();
      } else if (!URLFileSystem.equals(rootUrl, root.getUrl())) {
        throw new IllegalArgumentException("unequal roots: " + rootUrl + " != " +
               root.getUrl());
      }
    }
  }


  /**
   * Counts segments by hopping from slash to slash: "" gives 0 and "a" gives 1. "a/b" gives 2: one
   * count before the first search, and one more after the slash at index 1, after which no slash
   * follows index 2.
   */
  private int depth(final String relativePath) {
    int result = 0;
    if (!relativePath.equals("")) {
      for (int index = 0; ; ) {
        ++result;
        index = relativePath.indexOf('/', index);
        if (index < 0) {
          break;
        }
        ++index;
      }
    }
    return result;
  }


  /**
   * Builds a child of parent: the URL is formed under the parent's URL, the path is appended to
   * the parent's with '/', depth is one more than the parent's, and the parent's roots collection
   * is reused. No root checks run here.
   */
  public DefaultContentDirectory(final ContentDirectory parent,
                                 final String relativePath) {
    this.url = URLFactory.newDirURL(parent.getURL(), relativePath);
    this.relativePath =
        Strings.trim(parent.getRelativePath() + '/' +
                     Strings.trim(relativePath, '/'), '/');
    this.depth = parent.getDepth() + 1;
    this.roots = parent.getRoots();
  }


  public String getRelativePath() {
    return relativePath;
  }


  public int getDepth() {
    return depth;
  }


  public String getName() {
    return URLFileSystem.getName(url);
  }


  public URL getURL() {
    return url;
  }


  public Collection<ContentRoot> getRoots() {
    return roots;
  }


  public Collection<String> getContentSetKeys() {
    final Collection<String> keys = new ArraySortedSet();
    for (final ContentRoot root : roots) {
      keys.add(root.getKey());
    }
    return keys;
  }


  public boolean canContainJavaSources() {
    for (final ContentRoot root : roots) {
      if (root.canContainJavaSources()) {
        return true;
      }
    }
    return false;
  }


  public void setURL(final URL url) {
    // Only the URL changes; path, depth and roots stay as they were.
    this.url = url;
  }


  public boolean mayHaveChildren() {
    return true;
  }


  public Iterator<Element> getChildren() {
    LOG.trace("**** getting children of {0}", this);

    final Collection<Element> elements = new ArrayList();
    // A null listing yields an empty iterator.
    final URLFileSystem.FileInfo[] files = URLFileSystem.ls(url);
    if (files != null) {
      // All roots share one URL, so the first root serves as the base for children's relative
      // paths.
      final URL rootUrl = roots.iterator().next().getUrl();
      for (final URLFileSystem.FileInfo file : files) {
        final URL child = file.getURL();
        final String childPath =
          URLFileSystem.toRelativeSpec(child, rootUrl, true);
        if (childPath == null) {
          // child is not below root
          continue;
        }
        for (final ContentRoot root : roots) {
          final IntersectedFilters filter = root.getFilters();
          LOG.trace("processing {0} with {1}", childPath, filter);
          // A directory child is kept if some root's filters do not rule it out; the first such
          // root adds it and the loop stops, so it never appears twice.
          if (childPath.endsWith("/")) {
            final boolean included =
              filter.inferFromFilters(childPath) != TriStateBoolean.FALSE;
            LOG.trace("    inferred included {0}", included);
            if (included) {
              elements.add(new DefaultContentDirectory(this, URLFileSystem.getFileName(child)));
              break;
            }
          } else {
            // A file child needs a positive include. If node creation throws, the next root is
            // tried for the same file, and if none succeeds the file is left out.
            final boolean included = filter.isIncluded(childPath);
            LOG.trace("    included {0}", included);
            if (included) {
              try {
                elements.add(NodeFactory.findOrCreate(child));
                break;
              } catch (Exception e) {
                // node could not be created; try the next root
              }
            }
          }
        }
      }
    }

    return elements.iterator();
  }


  public Attributes getAttributes() {
    return null;
  }


  public Object getData() {
    return this;
  }


  public String getShortLabel() {
    // A root-level directory is labelled by joining its roots' labels with ", ", e.g. "A, B".
    if (relativePath.equals("")) {
      final StringBuilder buffer = new StringBuilder();
      String separator = "";
      for (final ContentRoot root : roots) {
        buffer.append(separator).append(root.getLabel());
        separator = ", ";
      }
      return buffer.toString();
    }
    return Strings.lastToken(relativePath, '/');
  }


  public String getLongLabel() {
    // Root level appends the platform path in parentheses. Deeper directories show the relative
    // path, with slashes turned into dots when any root may hold Java sources, e.g. "a/b/c"
    // becomes "a.b.c".
    if (relativePath.equals("")) {
      final StringBuilder buffer = new StringBuilder();
      String separator = "";
      for (final ContentRoot root : roots) {
        buffer.append(separator).append(root.getLabel());
        separator = ", ";
      }
      buffer.append(" (");
      buffer.append(URLFileSystem.getPlatformPathName(url));
      buffer.append(")");
      return buffer.toString();
    }
    return canContainJavaSources() ?
           getRelativePath().replace('/', '.') : getRelativePath();
  }


  public Icon getIcon() {
    // The same Java-sources test used by getLongLabel picks the package icon over the folder icon.
    if (canContainJavaSources()) {
      return OracleIcons.getIcon("package.png");
    }
    return OracleIcons.getIcon("folder.png");
  }


  public String getToolTipText() {
    return URLFileSystem.getPlatformPathName(url);
  }


  public String toString() {
    return "directory [" + relativePath + ", " + url + ", " + roots + "]";
  }


  private Collection<ContentRoot> roots;
  private String relativePath;
  private int depth;
  private URL url;

  private static Log LOG = new Log("intersection-filter");
}
