/*
 * Registers two converters: PatternConverter with ToStringManager, turning Pattern values into
 * their source text and back, and TypeSafeEnumerationConverter with Object2Dom, which writes a
 * type-safe enumeration as its factory tag in an element's text and reads it back through the same
 * factory. A static flag makes calls after the first return without registering again.
 */
package oracle.jdevimpl.audit.core;

import java.util.regex.Pattern;

import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.marshal.xml.ObjectWrapper;
import oracle.ide.marshal.xml.ToDomConverter;
import oracle.javatools.marshal.ToStringManager;
import oracle.jdeveloper.audit.service.TypeSafeEnumeration;
import oracle.jdeveloper.audit.service.TypeSafeEnumerationFactory;

import org.w3c.dom.Element;

/**
 * Marshalling support for {@link Pattern patterns} and {@link TypeSafeEnumeration type-safe enumerations}.
 */
public class Converters {
  
  public static void register() {
    if (_registered) {
      return;
    }
    _registered = true;
    
    // Pattern <-> string
    ToStringManager.registerCustomConverter(PatternConverter.class);

    // Type-safe enumeration <-> string
    Object2Dom.registerConverter(new TypeSafeEnumerationConverter());
  }
  private static boolean _registered = false;
  
  /**
   * Converts {@link Pattern} instances to strings and back.
   */
  public static class PatternConverter {
    /**
     * The converter is registered as a class, and every member it offers is static; this one names
     * the type it handles.
     */
    public static Class supportedClass() {
      return Pattern.class;
    }

    public static String toString(Pattern object) {
      // Only the source text is kept, so flags given to Pattern.compile do not survive the round
      // trip through fromString, which throws PatternSyntaxException on invalid text.
      return object.pattern();
    }

    public static Pattern fromString(String string) {
      return Pattern.compile(string);
    }
  }
  
  /**
   * Converts between {@link TypeSafeEnumeration type-safe enumerations}
   * and strings, storing them by tag.
   */
  public static class TypeSafeEnumerationConverter implements ToDomConverter {
    public boolean toElement(ObjectWrapper wrapper,
                             Element element,
                             Class classObject,
                             Object2Dom o2d) {
      // Any other class returns false and leaves the element untouched.
      if (TypeSafeEnumeration.class.isAssignableFrom(classObject)) {
        TypeSafeEnumerationFactory descriptor =
          TypeSafeEnumerationFactory.factory(classObject);
        String text = descriptor.tag(wrapper.getObject());
        element.appendChild(element.getOwnerDocument().createTextNode(text));
        return true;
      }
      return false;
    }

    public boolean toObject(ObjectWrapper wrapper,
                            Element element,
                            Class classObject,
                            Object2Dom o2d) {
      if (TypeSafeEnumeration.class.isAssignableFrom(classObject)) {
        TypeSafeEnumerationFactory descriptor =
          TypeSafeEnumerationFactory.factory(classObject);
        // Reads the first child node, which is the text node toElement appends, so an element with
        // no children cannot be read back.
        wrapper.setObject(descriptor.value(element.getFirstChild().getNodeValue()));
        return true;
      }
      return false;
    }
  }
}
