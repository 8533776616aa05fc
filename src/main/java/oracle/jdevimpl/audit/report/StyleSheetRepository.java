/*
 * Keeps the XSL style sheets offered for audit reports, held in an audit/stylesheets folder under
 * the product's system directory. The first call to either getter runs scan, which creates the
 * folder, copies in the style sheets the AuditManager supplies, then indexes every .xsl file there
 * by upper-cased name. Later calls reuse that index, so files added to the folder afterwards are
 * not seen by this instance.
 */
package oracle.jdevimpl.audit.report;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.ExtensionRegistry;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ideri.util.Product;
import oracle.javatools.util.Log;
import oracle.javatools.util.MultiMap;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.audit.AuditManager;

//
// Repository class for style sheets.  This class searches
// for style sheets as well as scanning and registering
// built-in style sheets as well.
//
public class StyleSheetRepository
{
  public List<StyleSheet> getStyleSheets()
  {
    scan();

    // A new list each call, so callers may change it without touching the index; its order is the
    // HashMap's.
    return new ArrayList<StyleSheet>(this.styleSheets.values());
  }


  public StyleSheet getStyleSheet(String name)
  {
    if (name == null)
    {
      return null;
    }
    scan();
    // Lookup ignores case: "Audit" and "AUDIT" both find the entry stored under "AUDIT".
    return this.styleSheets.get(name.toUpperCase());
  }


  // Method that performs the scan of resource URLs and populates
  // the map of resources-
  private void scan()
  {
    // A non-null directory marks that the scan has already run; it is set before the copying and
    // listing below.
    if (this.directory != null)
    {
      // We have already scanned for our style sheet URLs
      return;
    }

    ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
    URL system = registry.getSystemDirectory(Product.getProductID());
    this.directory = URLFactory.newDirURL(system, "audit/stylesheets");
    URLFileSystem.mkdirs(this.directory);

    ensureDefaultStyleSheets();

    this.styleSheets = new HashMap<String, StyleSheet>();
    URL[] urls = URLFileSystem.list(this.directory);
    // If the folder cannot be listed, the map stays empty rather than null.
    if (urls == null)
    {
      return;
    }

    for (URL url : urls)
    {
      if (".xsl".equals(URLFileSystem.getSuffix(url)))
      {
        // Files whose names differ only in case share one key, so the one listed later replaces
        // the earlier.
        StyleSheet styleSheet = new StyleSheet(url);
        // We cache the name in uppercase for consistent indexing
        this.styleSheets.put(styleSheet.getName().toUpperCase(), styleSheet);
      }
    }

    LOG.trace("scanned {0} for {1}", this.directory, this.styleSheets);
  }


  protected void ensureDefaultStyleSheets()
  {
    LOG.trace("ensuring default style sheets");

    MultiMap<String, URL> names = new MultiMap<String, URL>();
    for (URL url : AuditManager.getAuditManager().getStyleSheets())
    {
      names.add(URLFileSystem.getName(url), url);
    }

    Set<Map.Entry<String, Collection<URL>>> entries = names.entrySet();
    for (Map.Entry<String, Collection<URL>> entry : entries)
    {
      String name = entry.getKey();
      Collection<URL> list = entry.getValue();
      if (list.size() == 1)
      {
        ensureDefaultStyleSheet(name, list.iterator().next());
      }
      else
      {
        int index = 1;
        for (URL url : list)
        {
          // Find the next numbered name not already in use
          while (true)
          {
            // Example: two defaults both named audit become "audit (1)" and "audit (2)"; if "audit
            // (1)" were itself a default's name, they would become "audit (2)" and "audit (3)",
            // since index keeps climbing across the URLs of one name.
            String uniqueName = name + " (" + index++ + ")";
            if (!names.containsKey(uniqueName))
            {
              ensureDefaultStyleSheet(uniqueName, url);
              break;
            }
          }
        }
      }
    }
  }


  protected void ensureDefaultStyleSheet(String name, URL url)
  {
    URL toURL = URLFactory.newURL(this.directory, name + ".xsl");
    try
    {
      URLFileSystem.copy(url, toURL);
    }
    catch (IOException e)
    {
      // A failed copy is rethrown unchecked, which ends the scan.
      throw new UnexpectedExceptionError(e);
    }
  }


  private URL directory;
  private Map<String, StyleSheet> styleSheets;

  private static final Log LOG = new Log("stylesheet");
}
