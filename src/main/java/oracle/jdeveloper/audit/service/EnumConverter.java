/*
 * Converts between constant names and constants of the target enum class, matching names without
 * regard to case.
 */
package oracle.jdeveloper.audit.service;

/**
 * An enumeration constant name converter.
 */
public class EnumConverter extends Converter {
  /**
   * Create an converter.
   */
  public EnumConverter() {
  }

  @Override
  public Enum toValue(String string, Class<?> target) {
    // The target must be an enum class, since getEnumConstants returns null for any other class.
    Enum[] values = (Enum[]) target.getEnumConstants();

    for (Enum enumeration : values) {
      String name = enumeration.name();

      if (string.equalsIgnoreCase(name)) {
        return enumeration;
      }
    }

    String description;

    // The error lists the accepted names in lower case; for constants A and B it reads: expected
    // one of "a", "b".
    if (values.length == 1) {
      description = "\"" + values[0].name().toLowerCase() + "\"";
    }
    else {
      // An enum with no constants also takes this branch, so its message ends after "one of".
      StringBuilder buffer = new StringBuilder("one of ");
      String separator = "";

      for (Object enumeration : values) {
        buffer.append(separator).append('"').
          append(((Enum) enumeration).name().toLowerCase()).append('"');
        separator = ", ";
      }

      description = buffer.toString();
    }

    throw new IllegalArgumentException("expected " + description);
  }

  @Override
  public String toString(Object object) {
    if (object.getClass().isEnum()) {
      // Writes the constant's name, so toValue can read it back.
      return ((Enum) object).name();
    }
    else {
      throw new ClassCastException(object.getClass().getName());
    }
  }
}
