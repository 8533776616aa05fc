package oracle.jdeveloper.audit.service;

/**
 * A converter for string and string values.
 */
public class StringConverter extends Converter {
    /**
     * Convert a string to a string value.
     * @param string            the string to convert
     * @param type              the (string) class to return
     * @return                  the string value represented by the string,
     *                          which is of course exactly the string
     */
    @Override
    public String toValue(String string, Class<?> type) {
        // Returns the input as is, so null stays null.
        return string;
    }

    /**
     * Convert a string to a string.
     * @param value             the value to convert
     * @return the string represented by the value,
     *                          which is of course exactly the string
     */
    @Override
    public String toString(Object value) {
        // Throws ClassCastException if the value is not a String; null is returned as null.
        return (String) value;
    }
    
}
