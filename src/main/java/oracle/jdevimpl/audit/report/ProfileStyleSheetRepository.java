package oracle.jdevimpl.audit.report;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import oracle.ide.ExtensionRegistry;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ideri.util.Product;
import oracle.javatools.util.MultiMap;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.audit.AuditManager;

/**
 * Style sheets for profile reports, kept as .xsl files in the product's system directory and
 * looked up by upper-cased name.
 */
public class ProfileStyleSheetRepository extends StyleSheetRepository {
    private URL directory = null;
    private Map<String, StyleSheet> styleSheets;

    /**
     * Get all the style sheets installed within the audit subsystem
     * @return the style sheets
     */
    public List<StyleSheet> getStyleSheets() {
        scan();
        // A copy is returned, so callers cannot change the cached map.
        return new ArrayList<StyleSheet>( styleSheets.values());
    }

    /**
     * Get the specified style sheet
     * @param name the name of the style sheet
     * @return the style sheet
     */
    public StyleSheet getStyleSheet( String name ) {
        if ( name == null ) {
            return null;
        }

        scan();
        // Lookup is case-insensitive, because keys are stored upper-cased. Two sheets whose names
        // differ only in case collide, and the later one wins.
        return styleSheets.get( name.toUpperCase());
    }

    /**
     * Scan the audit subsystem for available style sheets
     */
    private void scan() {
        // directory doubles as the "already scanned" flag, so scanning and default installation
        // run only once per instance.
        if ( directory != null ) {
            return;
        }

        // Configure system directory
        ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
        URL system = registry.getSystemDirectory( Product.getProductID());
        directory = URLFactory.newDirURL( system, "audit/stylesheets/profile" );
        URLFileSystem.mkdirs( directory );
        // Defaults are copied into the directory before it is listed, so they appear in the scan.
        ensureDefaultStyleSheets();

        styleSheets = new HashMap<String, StyleSheet>();
        URL[] urls = URLFileSystem.list( directory );

        // When listing returns null the map stays empty but the scan is still marked done and is
        // not retried.
        if (urls == null)
          return;

        for ( URL url : urls ) {
            if ( ".xsl".equals( URLFileSystem.getSuffix( url ))) {
                StyleSheet styleSheet = new StyleSheet( url );
                styleSheets.put( styleSheet.getName().toUpperCase(), styleSheet );
            }
        }

        LOG.info( "scanned " + directory + " for " + styleSheets );
    }

    /**
     * Ensure that the specified default style sheet has been added to
     * the audit subsystem. This method is called once for each default
     * style sheet requested
     * @param name the name of the style information to ensure
     * @param url the URL of the style sheet to use to populate the
     *            specified name
     */
    protected void ensureDefaultStyleSheet( String name, URL url ) {
        URL toURL = URLFactory.newURL( directory, name + ".xsl" );

        try {
            // The copy runs on every first scan, so the installed default is overwritten with the
            // registered one each time.
            URLFileSystem.copy( url, toURL );
        }
        catch ( IOException e ) {
            throw new UnexpectedExceptionError( e );
        }
    }

    /**
     * Look up the default style sheets registered with the audit manager
     * and ensure that a single instance of that filename is installed in
     * the audit subsystem. If multiple versions of a default style
     * sheet is found, rename them in the audit subsystem.
     */
    protected void ensureDefaultStyleSheets() {
        MultiMap<String, URL> names = new MultiMap<String, URL>();

        for ( URL url :
            AuditManager.getAuditManager().getProfileStyleSheets()) {
            names.add( URLFileSystem.getName( url ), url );
        }

        Set<Map.Entry<String, Collection<URL>>> entries = names.entrySet();

        for ( Map.Entry<String, Collection<URL>> entry : entries ) {
            String name = entry.getKey();
            Collection<URL> list = entry.getValue();
            int index, size = list.size();

            if ( size == 1 ) {
                ensureDefaultStyleSheet( name, list.iterator().next());
            }
            else {
                index = 1;

                for ( URL url : list ) {
                    String uniqueName;

                    // Find a name not already taken by another style sheet
                    do {
                        uniqueName = name + " (" + index++ + ")";
                    }
                    while ( names.containsKey( uniqueName ));

                    ensureDefaultStyleSheet( uniqueName, url );
                }
            }
        }
    }

    private static final Logger LOG =
        Logger.getLogger( ProfileStyleSheetRepository.class.getName());
}
