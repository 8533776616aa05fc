// Stand-in for the host library's oracle.javatools.util.NullResourceBundle: a resource bundle with no keys.
package oracle.javatools.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * An empty resource bundle: every lookup is missing.
 */
public class NullResourceBundle extends ResourceBundle
{
    private static final NullResourceBundle INSTANCE = new NullResourceBundle();

    public static NullResourceBundle instance()
    {
        return INSTANCE;
    }

    @Override
    protected Object handleGetObject(String key)
    {
        return null;
    }

    @Override
    public Enumeration<String> getKeys()
    {
        return Collections.emptyEnumeration();
    }
}
