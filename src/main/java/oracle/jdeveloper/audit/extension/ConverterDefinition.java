package oracle.jdeveloper.audit.extension;

import java.lang.invoke.MethodType;

import oracle.jdeveloper.audit.service.Converter;

/**
 * Definition of a converter between the values of a type and their
 * string representations in profiles.
 */
public class ConverterDefinition
  extends Definition
{
  private final TypeDefinition<Converter> converterClass;

  private final TypeDefinition<?> valueType;

  /**
   * Create a converter definition.
   * @param converterClass the converter implementation class.
   * @param valueType the type of the converted values.
   * @param context the definition context.
   */
  public ConverterDefinition(TypeDefinition<Converter> converterClass, TypeDefinition<?> valueType,
                             DefinitionContext context)
  {
    super(context);
    this.converterClass = converterClass;
    this.valueType = valueType;
  }

  /**
   * @return a new converter, or <code>null</code> if it cannot be created.
   */
  public Converter getConverter()
  {
    return converterClass.getInstance();
  }

  /**
   * @return the value type, or <code>null</code> if it cannot be loaded.
   */
  public Class<?> getValueType()
  {
    return valueType.getType();
  }

  /**
   * @return the primitive type of a wrapper value type, for example
   * <code>int</code> for <code>Integer</code>, else <code>null</code>.
   */
  public Class<?> getPrimitiveValueType()
  {
    Class<?> type = getValueType();
    // The type could not be loaded, so there is no primitive to report.
    if (type == null)
    {
      return null;
    }
    // unwrap swaps a wrapper for its primitive, such as Integer to int. Any other type comes back
    // unchanged, so the identity test on the next line returns null for it.
    Class<?> primitive = MethodType.methodType(type).unwrap().returnType();
    // A primitive value type such as int also maps to itself, so it gives null as well.
    return primitive != type ? primitive : null;
  }

  @Override
  public String toString()
  {
    return "Converter " + converterClass + " of " + valueType;
  }
}
