// Stand-in for the host library's oracle.javatools.data.ChangeInfo: one changed value of a structure.
package oracle.javatools.data;

/**
 * One change of a structure: its type, the property's full and local names, old and new values.
 */
public class ChangeInfo
{
    /** A value was replaced. */
    public static final int MODIFIED = 0;
    /** A value was added (a new key, or a list element). */
    public static final int ADDED = 1;
    /** A nested structure was created. */
    public static final int STRUCTURE_ADDED = 2;
    /** A value was removed (a key, or a list element). */
    public static final int REMOVED = 3;

    private final int type;
    private final String name;
    private final String localName;
    private final Object oldValue;
    private final Object newValue;

    public ChangeInfo(int type, String name, String localName, Object oldValue, Object newValue)
    {
        this.type = type;
        this.name = name;
        this.localName = localName;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public int getChangeType()
    {
        return type;
    }

    /** The property's name, prefixed by the full name of its structure and '/'. */
    public String getPropertyName()
    {
        return name;
    }

    public String getPropertyLocalName()
    {
        return localName;
    }

    public String getOldValueAsString()
    {
        return oldValue == null ? null : oldValue.toString();
    }

    public String getNewValueAsString()
    {
        return newValue == null ? null : newValue.toString();
    }

    public Boolean getOldValueAsBoolean()
    {
        return toBoolean(oldValue);
    }

    public Boolean getNewValueAsBoolean()
    {
        return toBoolean(newValue);
    }

    public Integer getOldValueAsInt()
    {
        return toInteger(oldValue);
    }

    public Integer getNewValueAsInt()
    {
        return toInteger(newValue);
    }

    public Float getOldValueAsFloat()
    {
        return toFloat(oldValue);
    }

    public Float getNewValueAsFloat()
    {
        return toFloat(newValue);
    }

    static Boolean toBoolean(Object value)
    {
        return value == null || value instanceof Boolean ? (Boolean) value
                                                         : Boolean.valueOf(value.toString().trim());
    }

    static Integer toInteger(Object value)
    {
        return value == null ? null : value instanceof Number ? ((Number) value).intValue()
                                                              : Integer.valueOf(value.toString().trim());
    }

    static Float toFloat(Object value)
    {
        return value == null ? null : value instanceof Number ? ((Number) value).floatValue()
                                                              : Float.valueOf(value.toString().trim());
    }

    @Override
    public String toString()
    {
        return type + " " + name + ": " + oldValue + " -> " + newValue;
    }
}
