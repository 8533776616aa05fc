package oracle.jdeveloper.audit.analyzer;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Map;

import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.RuleDefinition;
import oracle.jdeveloper.audit.extension.Value;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * The extension object corresponding to a rule.  The extension object holds
 * the {@linkplain #getSeverity severity} and {@linkplain #getStyle styling},
 * the enabled state, the default transform, if specified, and the list of
 * transforms.
 *
 * @see ExtensionBean
 * @see oracle.jdeveloper.audit.service.Violation
 */
public class Rule extends ExtensionBean
{
  /**
   * The default constructor for Rule.
   */
  public Rule()
  {
  }

  /**
   * Copies the internal state of this class to the specified extension bean.
   *
   * @param copy the instance to receive the internal state copy
   * @param context the copy context
   * @throws java.lang.reflect.InvocationTargetException
   *         if copying the source object fails
   */
  protected void copyInternalState(
    ExtensionBean                copy,
    Map<String, ExtensionBean>   context )
    throws InvocationTargetException
  {
    // The copy must be a Rule, or the cast throws ClassCastException.
    Rule rule = (Rule)copy;

    if (_category != null )
    {
      rule._category = (Category)_category.createCopy( context );
    }

    // The parameter array is shared with the copy, not duplicated.
    rule._parameters = _parameters;

    int               length     = _transforms.length;
    Transform lookup = _defaultTransform;

    if ( length > 0 )
    {
      rule._transforms = new Transform[length];

      for( int n = 0; n < length; n++ )
      {
        rule._transforms[n] =
          (Transform)_transforms[n].createCopy( null );

        // Identity match keeps the copy's default pointing at its own copied transform; a default
        // not in the array leaves the copy with no default.
        if ( _transforms[n] == lookup )
        {
          rule._defaultTransform = rule._transforms[n];
        }
      }
    }
    else
    {
      // An empty transform list shares the single empty array.
      rule._transforms = NO_TRANSFORMS;
    }
  }

  /**
   * Returns the rule's parsing and definition object.
   *
   * @return the rule's parsing and definition object
   */
  public RuleDefinition definition()
  {
    return (RuleDefinition)super.definition();
  }

  /**
   * Determines whether the rule's severity is fixed at error.
   *
   * @return true if the rule's severity is fixed at error
   */
  public final boolean mandatoryError()
  {
    return definition().isMandatoryError();
  }

  /**
   * Determines if the severity of this rule makes it suggestible.
   *
   * @return true if the severity of this rule makes it suggestible
   */
  public final boolean assist()
  {
    return getSeverity() == Severity.ASSIST;
  }

  /**
   * Returns the category to which this rule belongs.
   *
   * @return the category to which this rule belongs
   */
  public Category category()
  {
    return _category;
  }

  /**
   * The parameter list.
   */
  public Parameter[] parameters()
  {
    return _parameters;
  }

  /**
   * Returns the variations of this rule.
   *
   * @return the variations of this rule
   * @see #message
   */
  public Collection<String> variations()
  {
    return definition().getVariations();
  }

  /**
   * Returns the messages of this rule.
   *
   * @return the messages of this rule
   * @see #message
   */
  public String[] messages()
  {
    return definition().messages();
  }

  /**
   * Produces the violation message associated with the variation of the
   * specified violation, or a synthetic message if there is none.
   *
   * @param violation the violation
   * @return the violation message
   *
   * @see #messages
   */
  public String message( Violation violation )
  {
    RuleDefinition definition = definition();
    String        message    =
      definition.message( violation.getVariation() );

    // Without a message for the variation, a synthetic text is built from the label and
    // parameters.
    return ( message != null ) ? definition.bind( message, violation, false )
                               : syntheticMessage( violation );
  }

  /**
   * Produces the HTML violation message associated with the variation of the
   * specified violation, or a synthetic message if there is none.
   *
   * @param violation the violation
   * @return the HTML violation message
   *
   * @see #messages
   */
  public String htmlMessage( Violation violation )
  {
    RuleDefinition definition = definition();
    String        htmlMessage =
      definition.htmlMessage( violation.getVariation() );

    return ( htmlMessage != null ) ? definition.bind( htmlMessage, violation, false )
                                   : syntheticMessage( violation );
  }

  /**
   * For label L with parameters a=1 and b=2 this builds: Rule 'L' violated: a="1", b="2". With no
   * parameters it stops after "violated".
   */
  private String syntheticMessage( Violation violation )
  {
    StringBuilder message = new StringBuilder();

    message.append( "Rule '" );
    message.append( label() );
    message.append( "' violated" );

    int parameters = violation.getParameterCount();

    if (parameters > 0)
    {
      message.append( ": " );

      for ( int n = 0; n < parameters; n++ )
      {
        if ( n > 0 )
        {
          message.append( ", " );
        }

        message.append( violation.getParameterName( n ) );
        message.append( "=\"" );
        message.append( violation.getParameterValue( n ) );
        message.append( "\"" );
      }
    }

    return message.toString();
  }

  /**
   * Returns the default transform.
   *
   * @return the default transform or null if no transform has been specified
   */
  public final Transform getDefaultTransform()
  {
    return _defaultTransform;
  }

  /**
   * Sets the default transform by its ID or a deprecated ID.
   *
   * @param name the ID of the default transform
   * @see #getDefaultTransform
   */
  public void setDefaultTransformName( String name )
  {
    Transform oldTransform = _defaultTransform;
    Transform newTransform = null;

    if ( name != null )
    {
      // The first transform whose ID or deprecated ID matches wins; an unknown or null name clears
      // the default.
      for( Transform transform: _transforms )
      {
        if ( transform.id().equals( name ) ||
             transform.definition().getDeprecatedIds().contains( name ) )
        {
          newTransform = transform;
          break;
        }
      }
    }

    _defaultTransform = newTransform;

    // Listeners see transform IDs, not the deprecated name that was passed.
    firePropertyChange( "defaultTransformName",
                        ( oldTransform != null ) ? oldTransform.id() : null,
                        ( newTransform != null ) ? newTransform.id() : null );
  }

  /**
   * Returns the ID of the default transform.
   *
   * @return the ID of the default transform, or null if there is none
   */
  public String getDefaultTransformName()
  {
    return ( _defaultTransform != null ) ? _defaultTransform.id() : null;
  }

  /**
   * Determines the enabled state of this rule.
   *
   * @return the enabled state of this rule
   * @see #setEnabled
   */
  public final boolean isEnabled()
  {
    return _enabled;
  }

  /**
   * Sets the enabled state of this rule.
   *
   * @param newValue true if the rule is enabled
   * @see #isEnabled
   */
  public final void setEnabled( boolean newValue )
  {
    boolean oldValue = _enabled;

    _enabled = newValue;

    firePropertyChange( "enabled", oldValue, newValue );
  }

  /**
   * Returns the rule severity.
   *
   * @return the rule severity
   */
  public final Severity getSeverity()
  {
    // Falls back to the definition's severity, then to advisory.
    if ( _severity == null )
    {
      // The definition text is looked up only on first use and cached; an unrecognized text also
      // falls back to ADVISORY.
      Value value = definition().getValue( "severity" );

      if ( value != null )
      {
        _severity = Severity.valueOf( value.getText() );
      }

      if ( _severity == null )
      {
        _severity = Severity.ADVISORY;
      }
    }

    return _severity;
  }

  /**
   * Sets the rule severity.  A mandatory error rule accepts only
   * {@link Severity#ERROR}.
   *
   * @param newValue the new rule severity
   */
  public final void setSeverity( Severity newValue )
  {
    // A mandatory error rule silently ignores any other severity, with no event fired.
    if ( mandatoryError() && ( newValue != Severity.ERROR ) )
    {
      return;
    }

    Severity oldValue = _severity;

    _severity = newValue;

    firePropertyChange( "severity", oldValue, newValue );
  }

  /**
   * Returns the rule style which determines the appearance in the editor.
   *
   * @return the rule style which determines the appearance in the editor
   */
  public final StyleCategory getStyle()
  {
    StyleCategory style = _style;

    if ( style == null )
    {
      // Only ASSIST reaches the final branch, since getSeverity never returns null.
      Severity severity = getSeverity();

      if ( severity == Severity.ERROR )
      {
        style = StyleCategory.ERROR;
      }
      else if ( severity == Severity.WARNING )
      {
        style = StyleCategory.WARNING;
      }
      else if ( severity == Severity.INCOMPLETE )
      {
        style = StyleCategory.INCOMPLETE;
      }
      else if ( severity == Severity.ADVISORY )
      {
        style = StyleCategory.ADVISORY;
      }
      else
      {
        style = StyleCategory.ASSIST;
      }
    }

    return style;
  }

  /**
   * Overrides the rule style which determines the appearance in the editor.
   *
   * @param newValue the new rule style which determines the appearance in the
   *                 editor; NULL results in an <code>AssertionError</code>
   */
  public final void setStyle( StyleCategory newValue )
  {
    assert ( newValue != null );

    // Uses getStyle so the old value is the derived style even when none was set.
    StyleCategory oldValue = getStyle();

    // Setting the style already in force, as a copy does, leaves a derived style derived.
    if ( newValue == oldValue )
    {
      return;
    }

    _style = newValue;

    firePropertyChange( "style", oldValue, newValue );
  }

  /**
   * Returns the transforms of this rule.
   *
   * @return an array of the transforms of this rule
   */
  public final Transform[] getTransforms()
  {
    return _transforms;
  }

  public String toString()
  {
    if ( isEnabled() )
    {
      return "rule " + id();
    }
    else
    {
      return "rule " + id() + " (disabled)";
    }
  }

  // The collection of parameters.
  private Parameter[] _parameters;

  // The rule severity.
  private Severity _severity;

  // The rule style as set, or null while it is derived from the severity.
  private StyleCategory _style;

  // The collection of transforms.
  private Transform[] _transforms = NO_TRANSFORMS;

  // The enclosing category.
  private Category _category;

  // The default transform.
  private Transform _defaultTransform;

  // The rule enabled state.
  private boolean _enabled;

  /**
   * Shared empty array for rules without transforms, so copies never hold null.
   */
  private static final Transform[] NO_TRANSFORMS = new Transform[0];

  // The maximum number of transforms.
  public static final int MAX_TRANSFORM_COUNT = 15;
}
