package oracle.jdeveloper.audit.extension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Value extends Definition implements Comparable<Value>
  {
  /**
   * Values may be free text or compound values.
   */
  public enum Kind
    {
    /**
     * Text or other simple value.
     */
    TEXT,

    /**
     * Object containing named values.
     */
    OBJECT,

    /**
     * Array containing unnamed values.
     */
    ARRAY
    }

  /**
   * Creates a value.
   * @param name value name, or null
   * @param kind the value's kind
   * @param context definition context
   */
  public Value( String name, Kind kind, DefinitionContext context )
    {
    super( context );

    this.name = name;
    this.kind = kind;

    // Only an ARRAY value gets a list at construction; an OBJECT value gets its list on its first
    // named value.
    if ( kind == Kind.ARRAY ) values = new ArrayList<>();
    }

  /**
   * Creates a value and sets its text.
   * @param name key or null
   * @param text text
   * @param context definition context
   */
  public Value( String name, String text, DefinitionContext context )
    {
    super( context );

    this.name = name;
    setText( text );
    }

  /**
   * Sets kind to text and sets the text's value.
   * @param text text
   */
  public void setText( String text )
    {
    assert kind == null || kind == Kind.TEXT;
    assert values == null;

    this.kind = Kind.TEXT;
    // Comparing with literals and assigning them keeps boolean text as the canonical literal
    // strings.
    if ( "true".equals( text ) ) text = "true";
    if ( "false".equals( text ) ) text = "false";
    this.text = text;
    }

  /**
   * Adds a named value, if not already set, and sets kind to object, if it is
   *  not already a different kind.
   * @param value named value
   * @return false if already set
   */
  public boolean addNamedValue( Value value )
    {
    assert kind == null || kind == Kind.OBJECT;
    assert text == null;
    assert value.name != null;

    if ( values == null )
      {
      kind = Kind.OBJECT;
      values = new ArrayList<>();
      values.add( value );
      return true;
      }

    // always sort nodes by name, at least for diagnostics
    assert !values.isEmpty();
    for ( int i = 0; i < values.size(); ++i )
      {
      // The list is kept sorted by name through insertion, so a duplicate name is found at its
      // sorted position and rejected.
      int comparison = value.compareTo( values.get( i ) );
      if ( comparison <= 0 )
        {
        if ( comparison == 0 ) return false;
        values.add( i, value );
        return true;
        }
      }

    // all existing nodes precede the specified one
    assert value.compareTo( values.get( values.size() - 1 ) ) > 0;

    values.add( value );
    return true;
    }

  /**
   * Adds an unnamed value and sets kind to array, if it is not already a
   *  different kind.
   * @param value unnamed value
   */
  public void addUnnamedValue( Value value )
    {
    assert kind == null || kind == Kind.ARRAY;
    assert text == null;
    assert value.name == null;

    if ( values == null )
      {
      kind = Kind.ARRAY;
      values = new ArrayList<>();
      }

    values.add( value );
    }

  /**
   * Returns the name of the value.
   * @return value's name, or null
   */
  public String getName()
    {
    return name;
    }

  /**
   * Returns the kind of value.
   * @return value's kind
   */
  public Kind getKind()
    {
    return kind;
    }

  /**
   * Returns the text, if kind is text.
   * @return text, if kind is text, or null, otherwise
   */
  public String getText()
    {
    return text;
    }

  /**
   * Returns the contained values.
   * @return named values, if kind is object, or unnamed values, if kind is array
   */
  public Collection<Value> getValues()
    {
    return values;
    }

  /**
   * Compares values by name.
   * @param that value to test
   * @return negative, zero or positive result of lexicographic ordering
   */
  @Override
  public int compareTo( Value that )
    {
    // Throws for unnamed array elements, so only named values may be compared.
    return name.compareTo( that.name );
    }

  /**
   * Determines if the specified value is a value with the same name.
   * @param that value to test
   * @return true if value is equal
   */
  @Override
  public boolean equals( Object that )
    {
    // Equality and hashing use the name only, so text and nested values are ignored.
    return that instanceof Value && name.equals( ( (Value)that ).name );
    }

  /**
   * Returns a hash code based on the name.
   * @return hash code
   */
  @Override
  public int hashCode()
    {
    return name.hashCode();
    }

  /**
   * Returns the string representation of the name in quotes preceded by
   *  a descriptive token and followed by the text and the source location.
   * @return string representation
   */
  @Override
  public String toString()
    {
    return getClass().getSimpleName() + "\"" + name + "\" = " +
      ( values == null ? text : "{}" ) + " (" + getSystemId() + ":" +
      getLineNumber() + ")";
    }

  /**
   * Value name, which is null for array elements.
   */
  private final String name;

  /**
   * The value's kind.
   */
  private Kind kind;

  /**
   * Text of a text value.
   */
  private String text;

  /**
   * Named or unnamed values, if value is compound.
   */
  private List<Value> values;
  }
