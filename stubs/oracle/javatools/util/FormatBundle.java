// Stand-in for the host library's oracle.javatools.util.FormatBundle: reads and formats the texts of a resource bundle.
package oracle.javatools.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the texts of a resource bundle, formatted with {@link MessageFormat} when arguments are
 * given. A missing key gives the key itself.
 */
public class FormatBundle
{
    private final String name;
    private final ClassLoader loader;
    private ResourceBundle bundle;

    /**
     * @param bundleClass the bundle class; its name is the bundle's base name
     */
    public FormatBundle(Class<?> bundleClass)
    {
        this.name = bundleClass.getName();
        this.loader = bundleClass.getClassLoader();
    }

    /** Returns the text of the key, unformatted. */
    public String get(String key)
    {
        try
        {
            return getBundle().getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }

    /** Returns the text of the key formatted with the arguments. */
    public String get(String key, Object... arguments)
    {
        return MessageFormat.format(get(key), arguments);
    }

    private synchronized ResourceBundle getBundle()
    {
        if (bundle == null)
        {
            bundle = ResourceBundle.getBundle(name, java.util.Locale.getDefault(), loader);
        }
        return bundle;
    }
}
