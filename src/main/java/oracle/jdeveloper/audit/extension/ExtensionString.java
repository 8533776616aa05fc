package oracle.jdeveloper.audit.extension;

import java.util.MissingResourceException;

public class ExtensionString {
    private ExtensionBundle bundle;
    private String key;
    private String value;

    /**
     * Shared instance whose value is null, since it is built with no key.
     */
    private static final ExtensionString NULL_STRING = new ExtensionString((String)null);
    
    public static ExtensionString getNullValue() {
        return NULL_STRING;    
    }
    
    /**
     * Creates a new extension bundle string using the java resource key.
     * @param bundle the resource bundle container
     * @param key the java resource key for the string
     */
    public ExtensionString(ExtensionBundle bundle,
                           String key) {
        super();
        if (key == null) {
            throw new IllegalArgumentException("key == null");
        }
        this.bundle = bundle;
        this.key = key;
    }

    /**
     * Creates a new extension string using the string value directly. The 
     * value itself will be returned by <code>getValue()</code>.
     * @param value the value for the string
     */
    public ExtensionString(String value) {
        super();
        this.value = value;
    }

    /**
     * Returns the string value. This will be equal to the contents of the 
     * resource bundle entry for the key if the string wasn't created using a 
     * specific value, or the value provided to the constructor if it was created
     * using a specific value.
     * @return the string value.
     */
    public String getValue() {
        if (key != null) {
            try {
                value = bundle.getBundle().getString(key);
            } catch (MissingResourceException e) {
                value = key;
            }
            // The lookup is resolved once; clearing the key caches the result, and a missing
            // resource falls back to the key itself.
            key = null;
        }
        return value;
    }
}
