/*
 * Chooses a PropertyField class for a property's Java type and returns a new instance of it on
 * each call. Wrapper and primitive forms of a type share one field class; array types and
 * TypeSafeEnumeration subtypes are recognized on first request and cached in the same static
 * registry. Unrecognized types give null, and a field class that cannot be instantiated gives an
 * ExceptionField showing the failure.
 */
package oracle.jdevimpl.audit.bean;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.bean.PropertyField;
import oracle.jdeveloper.audit.service.TypeSafeEnumeration;

public class BeanFieldFactory {
  private static Map registry = new HashMap();
  
  private static final Log LOG = new Log("field");
  
  static {
    registry.put(Boolean.class, BooleanField.class);
    registry.put(Boolean.TYPE, BooleanField.class);
    registry.put(String.class, StringField.class);
    registry.put(Byte.class, ByteField.class);
    registry.put(Byte.TYPE, ByteField.class);
    registry.put(Short.class, ShortField.class);
    registry.put(Short.TYPE, ShortField.class);
    registry.put(Integer.class, IntegerField.class);
    registry.put(Integer.TYPE, IntegerField.class);
    registry.put(Long.class, LongField.class);
    registry.put(Long.TYPE, LongField.class);
    registry.put(Float.class, FloatField.class);
    registry.put(Float.TYPE, FloatField.class);
    registry.put(Double.class, DoubleField.class);
    registry.put(Double.TYPE, DoubleField.class);
    registry.put(Pattern.class, PatternField.class);
  }
  
  public static PropertyField createField(Class type) {
    Class fieldClass = (Class)registry.get(type);
    
    // Checked after the lookup, so any array type maps to ArrayField, even one already in the
    // registry.
    if (type.isArray()) {
      fieldClass = ArrayField.class;
      registry.put(type, fieldClass);
    } else if (fieldClass == null) {
      if (!TypeSafeEnumeration.class.isAssignableFrom(type)) {
        LOG.trace("no field found for {0}", type);
        return null;
      }
      fieldClass = TypeSafeEnumerationField.class;
      registry.put(type, fieldClass);
    }
    LOG.trace("found field {0} for {1}", fieldClass, type);
    PropertyField field; try {
      // Needs a public no-argument constructor; reflective failures are caught below.
      field = (PropertyField)fieldClass.newInstance();
    } catch (Exception e) {
      field = new ExceptionField(e);
    } 
    LOG.trace("returning field {0}", field);
    return field;
  }
}
