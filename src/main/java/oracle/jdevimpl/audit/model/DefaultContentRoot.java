/*
 * Describes a content root by its URL, a normalized form of that URL's string, a type, key, label,
 * Java-source flag and filters. Ordering and containment compare only the normalized path, while
 * equality also needs equal keys and filters.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;

import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IntersectedFilters;
import oracle.jdeveloper.audit.model.ContentRoot;

public class DefaultContentRoot 
  implements ContentRoot 
{
  private URL                  url;
  private ContentRoot.Type     type;
  private String               path;
  /**
   * Lower-cased copy of path for file URLs when the local file system ignores case, otherwise path
   * itself; all comparisons use it. For example file:/C:/Src becomes file:/c:/src on such a
   * system, while a jar: URL keeps its case.
   */
  private String               normalizedPath;
  private String               label;
  private String               key;
  private boolean              canContainJavaSources;
  private IntersectedFilters   filters;
  
  /**
   * Sets only the URL-derived fields; type, key, label and filters stay null until the public
   * constructor fills them.
   */
  DefaultContentRoot(
    URL    url)
  {        
    super();
    this.url = url;    
    this.path = url.toString();
    this.normalizedPath =
      "file".equals(url.getProtocol()) && !URLFileSystem.isLocalFileSystemCaseSensitive()  ? path.toLowerCase()  : path;
  }

  public DefaultContentRoot(
    URL                 path,
    ContentRoot.Type    type,
    String              key,
    String              label,
    boolean             canContainJavaSources,
    IntersectedFilters  filters)
  {
    this(path);
    this.type = type;
    this.key = key;
    this.label = label;
    this.canContainJavaSources = canContainJavaSources;
    this.filters = filters;
  }

  public URL getUrl() 
  {
    return this.url;
  }

  public ContentRoot.Type getType() 
  {
    return this.type;
  }

  public String getPath() 
  {
    return this.path;
  }

  public String getNormalizedPath()
  {
    return this.normalizedPath;
  }
  
  public String getKey() 
  {
    return key;
  }

  public String getLabel() 
  {
    return label;
  }

  public boolean canContainJavaSources() 
  {
    return this.canContainJavaSources;
  }

  public IntersectedFilters getFilters() 
  {
    return this.filters;
  }

  public int compareTo(
    ContentRoot that) 
  {
    return normalizedPath.compareTo(that.getNormalizedPath());
  }  

  public boolean equals(
    Object that)
  {
    if (this == that)
    {
      return true;
    }
    
    if (!(that instanceof ContentRoot))
    {
      return false;
    }
    
    ContentRoot that2 = (ContentRoot)that;
    // Two roots for the same path with different keys or filters are unequal here, though
    // compareTo sees them as equal.
    return
      this.normalizedPath.equals(that2.getNormalizedPath())  
        &&
      this.key.equals(that2.getKey()) 
        &&
      this.filters.equals(that2.getFilters());
  }

  public int hashCode()
  {
    return 
      (((normalizedPath.hashCode() * 37) << 1 + key.hashCode()) * 37) << 1 + filters.hashCode();
  }

  @Override
  public boolean contains(
    ContentRoot that) 
  {
    // Plain string prefix test on normalized paths, so a root for file:/a/ contains
    // file:/a/b/x.java, and a root contains itself.
    return that.getNormalizedPath().startsWith(this.normalizedPath);
  }

  public String toString()
  {
    return "root [" + path + ", " + key + "]";
  }
}
