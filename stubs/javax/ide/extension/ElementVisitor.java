// Stand-in for the javax.ide API's javax.ide.extension.ElementVisitor: gives the provider of extension resource bundles.
package javax.ide.extension;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Visits manifest elements; here only the resource bundle provider is used.
 */
public abstract class ElementVisitor
{
    /** Loads resource bundles for extensions. */
    public interface ResourceBundleProvider
    {
        ResourceBundle getResourceBundle(String name, Locale locale, ClassLoader loader);
    }

    private static final ResourceBundleProvider PROVIDER = ResourceBundle::getBundle;

    public static ResourceBundleProvider getResourceBundleProvider()
    {
        return PROVIDER;
    }
}
