package oracle.jdeveloper.audit.extension;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.logging.Level;

import javax.ide.extension.ElementVisitor;

import oracle.ide.net.FileLocator;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.NullArgumentException;

/**
 * Extension resource bundle, lazily loaded, once only.
 * <p>
 * A failure to load the bundle is recorded and replaced by an empty bundle.
 */
public class ExtensionBundle extends Definition {
    /**
     * Creates a new, keyed bundle wrapping the given, already loaded bundle.
     * 
     * @param context       the definition context for this bundle
     * @param loader        the non-{@code null} extension's bundle class loader
     * @param bundleName    the non-{@code null} name of the extension's
     *                      resource bundle
     * @param bundle        the non-{@code null} loaded bundle
     * @throws NullArgumentException if {@code loader}, {@code bundleName}
     *                      or {@code bundle} is {@code null}
     */
    public ExtensionBundle(DefinitionContext context, ClassLoader loader, String bundleName, ResourceBundle bundle) {
        super(context);
        if (loader == null) {
            throw new NullArgumentException("loader null");
        }
        if (bundleName == null) {
            throw new NullArgumentException("bundleName null");
        }
        if (bundle == null) {
            throw new NullArgumentException("bundle null");
        }
        this.loader = loader;
        this.bundleName = bundleName;
        this.bundle = bundle;
        // A bundle already loaded always logs and never needs lazy loading.
        log = true;
        legacy = false;
    }

    /**
     * Creates a new, keyed bundle loader for the given bundle.
     * 
     * @param context       the definition context for this bundle
     * @param loader        the non-{@code null} extension's bundle class loader
     * @param bundleName    the non-{@code null} name of the extension's
     *                      resource bundle
     * @param log           the log flag of this bundle
     * @throws NullArgumentException if {@code loader} or {@code bundleName}
     *                      is {@code null}
     */
    public ExtensionBundle(DefinitionContext context, ClassLoader loader, String bundleName, boolean log) {
        super(context);
        if (loader == null) {
            throw new NullArgumentException("loader null");
        }
        if (bundleName == null) {
            throw new NullArgumentException("bundleName null");
        }
        this.loader = loader;
        this.bundleName = bundleName;
        // A null bundle marks the bundle as not yet loaded; getBundle loads it on first use.
        this.bundle = null;
        this.log = log;
        legacy = false;
    }

    /**
     * Creates a new, legacy, unkeyed bundle with no underlying bundle.
     * 
     * @param context       the definition context for this bundle
     */
    public ExtensionBundle(DefinitionContext context) {
        super(context);
        loader = null;
        bundleName = null;
        // Unkeyed bundles start with the shared empty bundle, so getBundle never tries to load
        // them.
        bundle = NULL_BUNDLE;
        log = true;
        legacy = true;
    }

    /**
     * Creates a new, non-legacy, unkeyed bundle with no underlying bundle.
     * 
     * @param context       the definition context for this bundle
     * @param log           the log flag of this bundle
     */
    public ExtensionBundle(DefinitionContext context, boolean log) {
        super(context);
        loader = null;
        bundleName = null;
        bundle = NULL_BUNDLE;
        this.log = log;
        legacy = false;
    }

    /**
     * Returns {@code true} if and only if keys should be used in extracting
     * strings from this bundle.
     * 
     * @return {@code true} if and only if keys should be used in extracting
     *                    strings from this bundle
     */
    public boolean isKeyed() {
        // A legacy bundle is never keyed, even with a bundle name.
        return bundleName != null && !legacy;
    }

    /**
     * Returns the log flag of this bundle.
     * 
     * @return the log flag of this bundle
     */
    public boolean isLog() {
        return log;
    }

    /**
     * Returns {@code true} if and only if this is a legacy bundle.
     * 
     * @return {@code true} if and only if this is a legacy bundle
     */
    public boolean isLegacy() {
        return legacy;
    }

    /**
     * Returns the resource bundle of the extension.
     * <p>
     * If needed, lazily loads the bundle. If the bundle is missing, the
     * failure is logged and an empty bundle is used instead.
     * 
     * @return the non-{@code null} resource bundle of the extension
     */
    public ResourceBundle getBundle() {
        if (bundle == null) {
            try {
                // Only MissingResourceException is caught; any other failure propagates and leaves
                // the bundle null, so the next call tries loading again.
                bundle = ElementVisitor.getResourceBundleProvider().getResourceBundle(bundleName, Locale.getDefault(), loader);
            } catch (MissingResourceException x) {
                error = x;
                // The empty bundle replaces a missing one, so the failure is logged once and later
                // calls do not retry.
                bundle = NULL_BUNDLE;
                log(Level.SEVERE, x, "Bundle {0} not found: {1}", bundleName, x); //NONLS
            }
        }
        return bundle;
    }

    /**
     * Returns the given string from the bundle, or the key itself if this
     * bundle has no bundle name.
     * 
     * @param key     the key of the string
     * @return the localized string, or {@code key} without a bundle name
     * @throws MissingResourceException if there is no string with the given
     *               key in the bundle
     */
    public String getString(String key) {
        // With no bundle name the key serves as the string itself; with a name, a key absent from
        // the empty fallback bundle throws MissingResourceException.
        return bundleName != null ? getBundle().getString(key) : key;
    }
    
    /**
     * Returns an informative string that can be logged to diagnose
     * bundle loading failures.
     * 
     * @return a non-{@code null}, informative string for use
     *         in failure messages and debugging
     */
    public String getDiagnostic() {
        // This is checked before the cache because the diagnostic changes once loading happens.
        if (bundle == null) {
            return "\"" + bundleName + "\" (not loaded)";
        }
        if (diagnostic != null) {
            return diagnostic;
        }
        if (bundle == NULL_BUNDLE) {
            if (error != null) {
                diagnostic = "\"" + bundleName + "\" (" + error.toString() + ")";
            } else {
                diagnostic = "null bundle";
            }
        } else {
            // The bundle may be a class or a properties file; the class form is tried first. For
            // "a.b.Res" the lookups are "/a/b/Res.class" and then "/a/b/Res.properties".
            String baseName = "/" + bundleName.replace('.', '/');
            URL url = loader.getResource(baseName + ".class");
            if (url == null) {
                url = loader.getResource(baseName + ".properties");
            }
            if (url != null) {
                try {
                    url = FileLocator.resolve(url);
                } catch (IOException x) {
                    // ignore resolution errors
                }
                // Climbs parents while the URL uses the jar protocol, so the reported path names
                // the archive holding the bundle rather than an entry inside it.
                for (; url != null && "jar".equals(url.getProtocol()); // NONLS
                        url = URLFileSystem.getParent(url)) {
                    // just keep going
                }
                diagnostic = "\"" + bundleName + "\" (path " + URLFileSystem.getPlatformPathName(url) + ")";
            } else {
                diagnostic = "\"" + bundleName + "\" (path unknown)";
            }
        }
        return diagnostic;
    }

    /**
     * Internal empty bundle used to recover from load errors.
     */
    private static class NullResourceBundle extends ResourceBundle implements Enumeration<String> {
        @Override
        protected Object handleGetObject(String key) {
            return null;
        }

        @Override
        public Enumeration<String> getKeys() {
            // The bundle serves as its own key enumeration, which is always empty.
            return this;
        }

        @Override
        public boolean hasMoreElements() {
            return false;
        }

        @Override
        public String nextElement() {
            throw new NoSuchElementException();
        }
    }
    
    @Override
    public String toString() {
        return "ExtensionBundle "
                + getDiagnostic()
                + (isKeyed() ? ", keyed" : ", unkeyed")
                + (isLog() ? ", logged" : ", unlogged")
                + (isLegacy() ? ", legacy" : "");
    }
    
    /**
     * Internal extension class loader.
     */
    private ClassLoader loader;
    /**
     * Internal bundle name. Null if no bundle is used.
     */
    private String bundleName;
    /**
     * Internal log mode.
     */
    private boolean log;
    /**
     * Internal legacy mode.
     */
    private boolean legacy;
    /**
     * Internally loaded bundle.
     */
    private ResourceBundle bundle;
    /**
     * Internally saved exception.
     */
    private MissingResourceException error;
    /**
     * Internally cached diagnostic string.
     */
    private String diagnostic;
    /**
     * Internal null bundle.
     */
    private static ResourceBundle NULL_BUNDLE = new NullResourceBundle();
}
