/*
 * Stores audit values in the IDE's cache under keys prefixed with audit., and reads them back with
 * defaults. Booleans and integers go through typed cache calls, while objects and floats are
 * wrapped in a one-element list before being stored. get unwraps that list again. Every method
 * ignores a null key: puts do nothing, and gets return null or the default.
 */
package oracle.jdevimpl.audit.util;

import java.util.ArrayList;

import oracle.ide.Ide;
import oracle.jdevimpl.audit.core.Converters;

/**
 * This utility class stores audit data in the IDE top-level cache under keys prefixed by {@link #PREFIX}.
 * <p>Arbitrary objects are stored inside a {@link Wrapper}; loading the wrapper class registers the converters.</p>
 */
public class Cache
{
    /** PREFIX for all Cache data. */
    public final static String PREFIX = "audit.";

    public static class Wrapper extends ArrayList<Object> 
    {
        static {
          // Adds converters.
          Converters.register();
        }

        public Wrapper()
        {
          super(1);
        }

        public Wrapper(Object value)
        {
          this();
          this.add(value);
        }
    }
    
    static public void put(final String key, final Object value) {
      if (key == null) return;
      Ide.getDTCache().putData(PREFIX + key, new Wrapper(value));
    }

    static public void put(final String key, final boolean value) {
      if (key == null) return;
      Ide.getDTCache().putBoolean(PREFIX + key, value);
    }
    static public void put(final String key, final Boolean value) {
      if (key == null) return;
      Ide.getDTCache().putBoolean(PREFIX + key, value);
    }

    static public void put(final String key, final int value) {
      if (key == null) return;
      Ide.getDTCache().putInteger(PREFIX + key, value);
    }

    static public void put(final String key, final Integer value) {
      if (key == null) return;
      Ide.getDTCache().putInteger(PREFIX + key, value);
    }

    static public void put(final String key, final float value) {
      if (key == null) return;
      // Boxes the float and routes it through the Object overload, so floats are stored wrapped
      // rather than through a typed cache call.
      Cache.put(key, Float.valueOf(value));
    }

    static public void put(final String key, final Float value) {
      if (key == null) return;
      Cache.put(key, (Object)value);
    }

    /**
     * Fetches data that previously belong to IDE top-level cache.
     * @param key the data's key
     * @return the related data
     * @see DTCache
     */
    static public Object get(final String key) {
      if (key == null) return null;
      Object current = Ide.getDTCache().getData(PREFIX + key);
      if (current instanceof Wrapper) {
        current = ((Wrapper) current).get(0);
      }
      return current;
    }

    static public Object get(final String key, final Object defaultValue) {
      if (key == null)
        return defaultValue;
  
      Object value = Cache.get(key);
      if (value == null)
        value = defaultValue;
      return value;
    }

    static public boolean get(final String key, final boolean defaultValue) {
      if (key == null)
        return defaultValue;
      // A cached value of any other type makes this cast throw ClassCastException rather than
      // return the default.
      Boolean value = (Boolean)Cache.get(key);
      if (value == null)
        return defaultValue;
      return value.booleanValue();
    }

    static public int get(final String key, final int defaultValue) {
      if (key == null)
        return defaultValue;
      // Reading through Number lets any numeric value serve; a cached Float such as 2.7f yields 2
      // here.
      Number value = (Number)Cache.get(key);
      if (value == null)
        return defaultValue;
      return value.intValue();
    }

    static public float get(final String key, final float defaultValue) {
      if (key == null)
        return defaultValue;
      Number value = (Number)Cache.get(key);
      if (value == null)
        return defaultValue;
      return value.floatValue();
    }
}
