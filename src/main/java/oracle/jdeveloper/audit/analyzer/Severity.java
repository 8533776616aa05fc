package oracle.jdeveloper.audit.analyzer;

import javax.swing.Icon;

import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.audit.service.TypeSafeEnumeration;
import oracle.jdeveloper.audit.service.TypeSafeEnumerationFactory;

/**
 * The severity of audit rules.
 */
public class Severity implements Comparable, TypeSafeEnumeration
{
  /**
   * A comparable error.
   */
  public static final Severity ERROR =
    new Severity( "error", "error.png", oracle.javatools.status.Severity.ERROR );

  /**
   * A comparable warning.
   */
  public static final Severity WARNING =
    new Severity( "warning", "warning.png", oracle.javatools.status.Severity.WARNING );

  /**
   * A comparable incomplete status.
   */
  public static final Severity INCOMPLETE =
    new Severity( "incomplete", "incompletestatus.png",
                  oracle.javatools.status.Severity.INCOMPLETE );

  /**
   * A comparable advisory.
   */
  public static final Severity ADVISORY =
    new Severity( "advisory", "info.png", oracle.javatools.status.Severity.ADVISORY );

  /**
   * An assistance hint.
   */
  public static final Severity ASSIST =
    new Severity( "assist", "assist.png", oracle.javatools.status.Severity.OK );

  // Former severities, now mapped to ADVISORY.
  public static final Severity VIOLATION = Severity.ADVISORY;
  /**
   * Aliases share identity with ADVISORY, so equality and comparison treat them as the same
   * severity.
   */
  public static final Severity CONVENTION = Severity.ADVISORY;
  public static final Severity SUGGESTION = Severity.ADVISORY;

  /**
   * Stored text using the former names resolves to advisory when read through the enumeration
   * factory.
   */
  static
  {
    TypeSafeEnumerationFactory.addSubstitution( Severity.class, "violation",
                                                "advisory" );

    TypeSafeEnumerationFactory.addSubstitution( Severity.class, "convention",
                                                "advisory" );

    TypeSafeEnumerationFactory.addSubstitution( Severity.class, "suggestion",
                                                "advisory" );
  }

  private Severity( String name, String iconName,
                    oracle.javatools.status.Severity issueSeverity )
  {
    // Ordinals follow declaration order: ERROR 0, WARNING 1, INCOMPLETE 2, ADVISORY 3, ASSIST 4.
    // Lower is worse, so reordering the constants changes comparisons.
    _severity      = _next++;
    _name          = name;
    _iconName      = iconName;
    _issueSeverity = issueSeverity;
  }

  /**
   * Returns a hash code for this comparable.
   *
   * @return a hash code for this comparable
   */
  public int hashCode()
  {
    // The ordinal is unique per constant, so it serves as both hash and equality key.
    return _severity;
  }

  /**
   * Determines whether severity objects are equal or not.
   *
   * @param value the value to compare with
   * @return true if the specified value is equal to this value; false,
   *         otherwise
   */
  public boolean equals( Object value )
  {
    return ( value instanceof Severity ) &&
           ( _severity == ( (Severity)value )._severity );
  }

  /**
   * The comparison method.  Worse severities compare lower.
   *
   * @param rh the right-hand severity
   * @return a negative value, zero, or a positive value as the left-hand
   *         severity is less than, equal to, or greater than the right-hand
   *         severity
   */
  public int compareTo( Object rh)
  {
    // Subtracting small ordinals cannot overflow; ERROR against ADVISORY gives 0 - 3 = -3. A
    // non-Severity argument throws ClassCastException.
    return _severity - ( (Severity)rh )._severity;
  }

  /**
   * Comparative method that returns true if this severity is worse than
   * the specified severity.
   *
   * @param comparable the severity to compare with, or null
   * @return true if this severity is worse than the specified one, or the
   *         specified one is null
   */
  public boolean isWorseThan( Severity comparable )
  {
    // A null argument counts as better than any severity.
    return ( comparable == null ) || ( compareTo( comparable ) < 0 );
  }

  /**
   * The issue severity associated with the audit violation severity.
   *
   * @return the issue severity associated with the audit violation severity
   */
  public oracle.javatools.status.Severity getIssueSeverity()
  {
    return _issueSeverity;
  }

  /**
   * Returns the icon associated with the severity.
   *
   * @return the icon associated with the severity.
   */
  public Icon getIcon()
  {
    if ( _icon == null )
    {
      // Icon loaded lazily on first request and then cached.
      _icon = OracleIcons.getIcon( _iconName );
    }

    return _icon;
  }

  /**
   * Returns a text representation of the severity.
   *
   * @return a text representation of the severity
   */
  public String toString()
  {
    return _name;
  }

  /**
   * Converts the given text to a severity.
   *
   * @return the given text converted to a severity, or null if it names none
   */
  public static Severity valueOf( String text )
  {
    // Only the current names match; former names such as "violation" return null here, unlike the
    // factory substitution.
    if ( ERROR._name.equals( text ) )
    {
      return ERROR;
    }
    else if ( WARNING._name.equals( text ) )
    {
      return WARNING;
    }
    else if ( ADVISORY._name.equals( text ) )
    {
      return ADVISORY;
    }
    else if ( INCOMPLETE._name.equals( text ) )
    {
      return INCOMPLETE;
    }
    else if ( ASSIST._name.equals( text ) )
    {
      return ASSIST;
    }
    else
    {
      return null;
    }
  }

  private int _severity;
  private String _name;
  private String _iconName;
  private Icon _icon;
  private oracle.javatools.status.Severity _issueSeverity;

  /**
   * Incremented once per constant in static initialization, which runs on a single thread.
   */
  private static int _next = 0;
}
