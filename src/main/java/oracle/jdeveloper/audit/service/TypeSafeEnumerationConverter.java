package oracle.jdeveloper.audit.service;

/**
 * A converter for string and TypeSafeEnumeration values.
 * A string is converted to the type-safe enumeration value
 * returned by <code>TypeSafeEnumerationFactory.value(String)</code>.
 * @see TypeSafeEnumeration
 */
public class TypeSafeEnumerationConverter extends Converter 
{
    /**
     * Convert a string to a type-safe enumeration.
     * Uses the factory from
     * <code>TypeSafeEnumerationFactory.factory(Class)</code> to determine the value.
     * @param string            the string to convert
     * @param type              the type-safe enumeration class
     * @return                  the enumeration represented by the string
     */
    @Override
    public TypeSafeEnumeration toValue(String string, Class<?> type) 
    {
        // Throws IllegalArgumentException for an unknown tag and returns null for a null or empty
        // string.
        return (TypeSafeEnumeration) 
          TypeSafeEnumerationFactory.factory(type).value(string);
    }
    
    /**
     * Convert a type-safe enumeration to a String.
     * @param   value           the enumeration value whose string to return
     * @return  the string representing the value
     * @throws  ClassCastException if value is not a type-safe enumeration
     */
    @Override
    public String toString(Object value) 
    {
        // Throws NullPointerException rather than ClassCastException when value is null.
        if (!(value instanceof TypeSafeEnumeration))
            throw new ClassCastException(value.getClass().getName());
        // The tag is the value's string form, matching how the factory collects tags.
        return String.valueOf(value);
    }
    
}
