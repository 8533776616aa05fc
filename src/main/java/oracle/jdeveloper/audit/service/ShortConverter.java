package oracle.jdeveloper.audit.service;

/**
 * A converter for string and short values.
 */
public class ShortConverter extends Converter {
    /**
     * Convert a string to a short value.
     * @param string            the string to convert
     * @param type              the (short) class to return
     * @return                  the short value represented by the string
     */
    @Override
    public Short toValue(String string, Class<?> type) {
        // Throws NumberFormatException for null, empty, non-numeric or out-of-range text such as
        // "40000".
        return Short.valueOf(string);
    }
    
    /**
     * Convert a short to a string.
     * @param value             the value to convert
     * @return the string represented by the value
     */
    @Override
    public String toString(Object value) {
        // Throws ClassCastException for a non-Short value and NullPointerException for null.
        return Short.toString(((Short) value).shortValue());
    }
    
}
