package oracle.jdeveloper.audit.service;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.javatools.util.NullResourceBundle;
import oracle.javatools.util.UnexpectedExceptionError;

/**
 * A factory for obtaining type-safe enumeration values from their tags,
 * and the tags and labels from the values, at runtime.
 * <p>
 * The values of an enumeration class are its distinct
 * <code>public static final</code> field values;
 * the tag of each value is its <code>String.valueOf()</code>.&nbsp;
 * Tags are matched ignoring case, hyphens and underscores.
 * <p>
 * Labels are read from the resource bundle
 * <code><i>enumeration-class-name</i>Bundle</code>, keyed by tag.&nbsp;
 * If a label is not defined for a tag, the tag is used,
 * with hyphens replaced by spaces, each word capitalized,
 * and a space inserted before an upper-case letter
 * that follows a lower-case letter.
 * <p>
 * A substitution mechanism, <code>addSubstitution()</code>,
 * maps old tags to new tags, so that old data can still be read.
 */
public class TypeSafeEnumerationFactory
{
    /**
     * Create a type-safe enumeration factory for an enumeration value class,
     * collecting its tags and values.
     * @param type              the class for which to get the factory
     */
    private TypeSafeEnumerationFactory(Class type)
    {
        assert 
          TypeSafeEnumeration.class.isAssignableFrom(type);
        this.type = type;
        
        // the enumeration class must have no public constructors
        Constructor[] constructors = type.getConstructors();
        // Checked only with assertions enabled; type.getConstructors lists only public
        // constructors, so this passes only when there are none.
        for (int i = 0;  i < constructors.length;  i++)
            assert Modifier.isPrivate
              (constructors[i].getModifiers());

        // extract all public static
        // final values of the enumeration class
        Field[] fields = type.getFields();
        for (int i = 0;  i < fields.length;  i++)
        {
            try
            {
                // discover public static final values
                if (fields[i].getModifiers() == PSF)
                {
                    Object value = fields[i].get(null);
                    assert value != null;
                    // Fields that refer to the same value are recorded once, under the first
                    // field's tag.
                    if (values.indexOf(value) < 0)
                    {
                        values.add(value);
                        tags.add(String.valueOf(value));
                    }
                }
            }
            catch (IllegalAccessException iae)
            {
                throw new UnexpectedExceptionError(iae);
            }
        }
    }
    
    
    /**
     * Return the factory for the given type-safe enumeration,
     * creating it on first use.
     * @param type              the class for which to get the factory
     * @return          the corresponding instance for the enumeration class
     */
    public static TypeSafeEnumerationFactory factory(Class type)
    {
        // The instances map is not synchronized, so concurrent first calls may build two
        // factories; one replaces the other.
        TypeSafeEnumerationFactory factory = instances.get(type);
        if (factory == null)
        {
            factory = new TypeSafeEnumerationFactory(type);
            instances.put(type, factory);
        }
        return factory;
    }
    
    
    /**
     * Add a substitution of an old tag by a new tag
     * for the specified enumeration class.
     * The old tag is matched ignoring case.
     * @param type              the enumeration class
     * @param oldTag            an old tag that will map to the new tag
     * @param newTag            the tag that will be mapped to
     */
    public static void addSubstitution(Class type, String oldTag, String newTag)
    {
        Map<String, String> tags = substitutions.get(type);
        if (tags == null)
        {
            tags = new HashMap<String, String>();
            substitutions.put(type, tags);
        }
        // Only the old tag is lower-cased; the new tag is stored as given and normalized at
        // lookup.
        tags.put(oldTag.toLowerCase(), newTag);
    }
    

    /**
     * Return an enumeration value for a string.&nbsp;
     * @param type              the class whose value to return
     * @param tag               the enumeration tag whose value to return
     * @return                  <code>null</code> if the tag is <code>null</code>
     *                          or empty;
     *                          otherwise, an enumeration value for the tag
     */
    public static Object value(Class type, String tag)
    {
        TypeSafeEnumerationFactory factory = factory(type);
        // factory(type) never returns null, so this branch is not taken.
        if (factory == null)
            return null;
        else
            return factory.value(tag);
    }


    /** 
     * Get an enumeration value for a tag.&nbsp; Before finding a matching value,
     * a defined substitution tag is substituted for a given tag 
     * and the tag is <em>normalized</em> by dropping 
     * hyphens, underscores, and capitalization.
     * @param tag the enumeration tag whose value should be returned
     * @return  the enumeration value for the tag,
     *          or null if the tag is null or empty
     * @exception IllegalArgumentException if the tag does not match any enumeration value
     */
    public Object value(String tag)
    {
        if (tag == null || tag.isEmpty())
            return null;
        else
        {
            String t = tag.toLowerCase();
            Map<String, String> map = substitutions.get(type);
            if (map != null)
            {
                String substitution = map.get(t);
                if (substitution != null)
                    t = substitution;
            }
            // Both sides are normalized, so "NO_VALUE", "no-value" and "novalue" all match.
            String s = normalize(t);
            for (int i = 0;  i < tags.size();  i++)
            {
                // A linear search that normalizes every tag on each call; the first matching tag
                // wins.
                if (s.equals(normalize(tags.get(i))))
                    return values.get(i);
            }
            throw new IllegalArgumentException
                ("unrecognized tag " + tag);
        }
    }
    
    // normalize to lower case, and drop hyphens and underscores
    private String normalize(String s)
    {
        StringBuilder builder = new StringBuilder(s.length());
        for (int i = 0;  i < s.length();  i++)
        {
            char c = s.charAt(i);
            if (c != '-' &&
                c != '_')
            {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }


    /**
     * Return the enumeration tag for a value.
     * @param value the enumeration value
     * @return  null if the value is null or
     *          not an enumeration value; otherwise, the tag for the value
     */
    public String tag(Object value)
    {
        if (value == null)
            return null;
        else
        {
            // Uses equals, so a value equal to an enumeration value also finds its tag.
            int index = values.indexOf(value);
            if (index < 0)
                return null;
            return tags.get(index);
        }
    }


    /**
     * Return a label for an enumeration value to display in a user interface.
     * If no label is defined in the bundle,
     * the tag is capitalized and separated.
     * @param value the enumeration value
     * @return  null if the value has no tag; otherwise, an enumeration label
     *          for the value
     */
    public String label(Object value)
    {
        String tag = tag(value);
        if (tag == null)
            return null;
        else
        {
            try
            {
                // The bundle is looked up by the raw tag, not the normalized one.
                return getBundle().getString
                    (tag);
            }
            catch (MissingResourceException mre)
            {
                // no label defined, derive one from the tag
                return capitalizeAndSeparateAll
                  (tag.replace('-', ' '));
            }
        }
    }


    /**
     * Capitalize the first letter of each word, and insert a space
     * before each upper-case letter that follows a lower-case letter.
     * @param string a string containing spaces
     * @return  the capitalized and separated string
     */
    private static String capitalizeAndSeparateAll(String string)
    {
        int count = string.length();
        StringBuffer buffer = new StringBuffer(count << 1);
        // Both flags start true, so the first character is capitalized and no space is placed in
        // front of it.
        boolean wasWhiteSpace = true;
        boolean wasUpperCase = true;
        char c;
        for (int i = 0;  i < count;  ++i)
        {
            c = string.charAt(i);
            if (Character.isUpperCase(c))
            {
                // A space is inserted only on a lower-to-upper change: "camelCase" becomes "Camel
                // Case", while "ABC" stays as one word.
                if (!wasUpperCase)
                    buffer.append(' ');
                wasUpperCase = true;
            }
            else
            {
                if (wasWhiteSpace)
                    c = Character.toUpperCase(c);
                wasUpperCase = false;
            }
            wasWhiteSpace = Character.isWhitespace(c);
            buffer.append(c);
        }
        return buffer.toString();
    }


    /**
     * Return a new array of the tags in the enumeration,
     * in the order the values were found.
     * @return an array of tag strings.
     */
    public String[] getTags()
    {
      // Returns a new array, so callers cannot change the factory's tags.
      return tags.toArray(new String[tags.size()]);
    }


    /**
     * Return a new array of labels for the enumeration values.&nbsp;
     * The labels are those returned by the method <code>label()</code>.
     * @return an array of label strings.
     */
    public String[] getLabels()
    {
        String[] labels = new String[tags.size()];
        // The labels line up with the tags by index, since values and tags grow together.
        for (int i = 0;  i < values.size();  i++)
            labels[i] = label(values.get(i));
        return labels;
    }


    /**
     * Return a new array of the values in the enumeration,
     * in the order they were found.
     * @return an array of enumeration values.
     */
    public Object[] getValues()
    {
        return values.toArray();
    }
    
    
    /** Return a resource bundle for this enumeration. */
    protected ResourceBundle getBundle()
    {
        if (bundle == null)
        {
            String name = type.getName() + "Bundle";
            try 
            {
                Locale locale = Locale.getDefault();
                // The locale is fixed at the first call; later changes to the default locale do
                // not affect this bundle.
                bundle = ResourceBundle.getBundle
                  (name, locale);
            } 
            catch (MissingResourceException mre) 
            {
                // A missing bundle is remembered as the null bundle, so lookups later fall back to
                // the derived labels without reloading.
                bundle = NullResourceBundle.instance();
            }
        }
        return bundle;
    }

    
    /** The class for this property enumeration. */
    private Class type;
    /** Enumeration tags. */
    private List<String> tags = new ArrayList<String>();
    /** Enumeration values (parallel to the tags list). */
    private List<Object> values = new ArrayList<Object>();
    /** The resource bundle with the localized labels. */
    private ResourceBundle bundle;
    /** A table of current type-safe enumeration factories. */
    private final static Map<Class, TypeSafeEnumerationFactory> instances =
        new HashMap<Class, TypeSafeEnumerationFactory>();
    /** A table of tag substitutions. 
      * enumeration class -> (lower-case old tag -> new tag) **/
    private static final Map<Class, Map<String, String>> substitutions = new HashMap<Class, Map<String, String>>();
    /** The modifiers of public static final fields. */
    private final static int PSF = Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL; 
}
