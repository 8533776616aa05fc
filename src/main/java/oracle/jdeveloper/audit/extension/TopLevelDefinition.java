package oracle.jdeveloper.audit.extension;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.logging.Level;

import oracle.jdeveloper.audit.service.TypeSafeEnumeration;
import oracle.jdeveloper.audit.service.TypeSafeEnumerationFactory;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.TransformContext;
import oracle.jdevimpl.audit.util.Strings;

/**
 * Base of all extension definitions with an identifier and strings.
 */
public abstract class TopLevelDefinition extends Definition
  {
  /**
   * The default key for the localized label string, when not otherwise resolved.
   */
  public static final String LABEL_KEY = "label";

  /**
   * The default key for the localized description string, when not otherwise
   *   resolved.
   */
  public static final String DESCRIPTION_KEY = "description";

  /**
   * Creates a definition.
   * @param id identifier
   * @param bundle extension bundle
   * @param context definition context
   */
  TopLevelDefinition( String id, ExtensionBundle bundle, DefinitionContext context )
    {
    super( context );
    if ( id == null ) throw new IllegalArgumentException( "id == null" );
    // An id ending in ".null" is rejected, presumably because such an id came from a null name
    // being concatenated.
    if ( id.endsWith( ".null" ) )
      {
      throw new IllegalArgumentException( "id.endsWith(\".null\")" );
      }
    this.id = id;
    this.bundle = bundle;
    }

  /**
   * Returns the extension bundle.
   * @return extension bundle
   */
  public ExtensionBundle getExtensionBundle()
    {
    return bundle;
    }

  /**
   * Returns the definition identifier.
   * @return identifier
   */
  public String getId()
    {
    return id;
    }

  /**
   * Returns the unqualified name, the last dot-separated token of the
   *  identifier.
   * @return unqualified name
   */
  public String getName()
    {
    return Strings.lastToken( id, '.' );
    }

  /**
   * Returns prior deprecated identifiers.
   * @return prior deprecated identifiers
   */
  public List<String> getDeprecatedIds()
    {
    if ( deprecatedIds != null ) return deprecatedIds;
    return Collections.emptyList();
    }

  /**
   * Adds a prior deprecated identifier.  
   * @param id prior deprecated identifier
   */
  public void addDeprecatedId( String id )
    {
    if ( deprecatedIds == null ) deprecatedIds = new ArrayList<>();
    deprecatedIds.add( id );
    }

  /**
   * Returns a map associating keys with property strings defined in the
   *  extension bundle.
   * @return map associating keys with property strings
   */
  public Map<String,String> getStrings()
    {
    return strings;
    }

  /**
   * Sets the map associating keys with property strings.
   * @param strings map associating keys with strings
   */
  public void setStrings( Map<String,String> strings )
    {
    // The identity test against NO_STRINGS, not emptiness, decides whether strings were already
    // set.
    if ( this.strings != NO_STRINGS )
      {
      throw new IllegalStateException( "strings already set" );
      }
    // A null or empty map leaves the shared NO_STRINGS in place, so a later call is still allowed;
    // only a non-empty map locks the strings.
    if ( strings != null && !strings.isEmpty() ) this.strings = strings;
    }

  /**
   * Returns a localized label or a label derived from the definition if the
   *  string is not defined, as obtained using the value of the "label" key,
   *  if any, or using the name as the base key, if not.
   * @return localized label or fallback
   */
  public String label()
    {
    String label = string( LABEL_KEY );
    if ( label == null ) label = defaultLabelString();
    return label;
    }

  /**
   * Returns localized description or a standard, although uninformative
   *  string if none is defined, as obtained using the value of the
   *  "description" key.
   * @return localized description or fallback
   */
  public String description()
    {
    String description = string( DESCRIPTION_KEY );
    if ( description == null )
      {
      reportMissingString( DESCRIPTION_KEY );
      description = DefinitionBundle.get( "no-description" );
      }
    else if ( description.trim().isEmpty() )
      {
      description = DefinitionBundle.get( "no-description" );
      }
    return description;
    }

  /**
   * Returns the localized label of a parameter property.
   * <p>
   * Labels are obtained using the relative key "*NAME*.label".
   * @param propertyName property name
   * @return localized label or null
   */
  public String propertyLabel( String propertyName )
    {
    return propertyString( propertyName, LABEL_KEY );
    }

  /**
   * Returns the localized description of a parameter property.
   * <p>
   * Descriptions are obtained using the relative key "*NAME*.description".
   * @param propertyName property name
   * @return localized description or null
   */
  public String propertyDescription( String propertyName )
    {
    return propertyString( propertyName, DESCRIPTION_KEY );
    }

  /**
   * Return a property string for a specific kind of string, such as
   *  "label" or "description".
   * @param relativeKey relative key identifying the kind of property
   * @return string
   */
  public String string( String relativeKey )
    {
    String fullKey = getStrings().get( relativeKey );
    try
      {
      // An explicit key mapping wins; otherwise a default key "name.relativeKey" is tried only for
      // keyed bundles, e.g. name "foo" and key "label" gives "foo.label".
      if ( fullKey != null ) return bundle.getString( fullKey );
      if ( !bundle.isKeyed() ) return null;
      return bundle.getString( getName() + "." + relativeKey );
      }
    catch ( MissingResourceException e )
      {
      return null;
      }
    }

  /**
   * Returns a label derived from the definition's name.
   * @return label
   */
  protected String defaultLabelString()
    {
    reportMissingString( LABEL_KEY );
    return bundle.isLegacy() ? id : Strings.capitalizeAndSeparateAll( getName().
      replace( '-', ' ' ).replace( '_', ' ' ) );
    }

  /**
   * Reports missing resources.
   * <p>
   * This is only done if logging was enabled for the bundle in which the
   *  resource was searched for.  Furthermore, a warning is logged only once
   *  per definition identifier and relative key.
   * @param relativeKey relative key identifying the missing string
   */
  protected void reportMissingString( String relativeKey )
    {
    if ( !bundle.isLog() ) return;
    String qualifiedName = id + "#" + relativeKey;
    // The missingStrings set is static and shared by all definitions, so each id and key pair is
    // logged at most once per process.
    if ( missingStrings.contains( qualifiedName ) ) return;

    String fullKey = getStrings().get( relativeKey );
    String keyType;
    if ( fullKey == null )
      {
      keyType = "default";
      fullKey = getName() + "." + relativeKey;
      }
    else
      {
      keyType = "supplied";
      }

    // Turns the class name into a readable noun, e.g. "TransformDefinition" becomes "transform".
    String what = Strings.separateCamelCase( Strings.removeSuffix(
      getClass().getSimpleName(), "Definition" ), ' ' ).toLowerCase();
    log( Level.WARNING,
      "No \"{0}\" resource found for {1} \"{2}\": {3} key is \"{4}\"; bundle is {5}",
      relativeKey, what, id, keyType, fullKey, bundle.getDiagnostic() );

    missingStrings.add( qualifiedName );
    }

  /**
   * Returns a string of the specified kind, where variable text is resolved
   *  in the context of an audit definition or another object.
   * <p>
   * The delegate calls {@linkplain #formattedString(String,Object,boolean)}
   *  passing false for the <tt>erase</tt> parameter, therefore string text
   *  that cannot be resolved in the context of the specified object is
   *  preserved in place.
   * @param relativeKey relative key identifying the kind of string
   * @param context contextual object
   * @return string
   */
  public String formattedString( String relativeKey, Object context )
    {
    return formattedString( relativeKey, context, false );
    }

  /**
   * Returns a string of the specified kind, where variable text is resolved
   *  in the context of an audit definition or another object, and is
   *  optionally erased if any reference cannot be resolved in the specified
   *  context.
   * @param relativeKey relative key identifying the kind of string
   * @param context contextual object
   * @param erase true to erase unresolved references, false to preserve
   *  them in place
   * @return string
   */
  public String formattedString( String relativeKey, Object context,
    boolean erase )
    {
    String formatted = string( relativeKey );
    return bind( formatted, context, erase );
    }

  /**
   * Returns the localized value of a parameter property kind of string, such
   *  as "label" or "description".
   * @param propertyName property name
   * @param relativeKey relative key identifying the kind of property
   * @return string
   */
  public String propertyString( String propertyName, String relativeKey )
    {
    return string( propertyName + "." + relativeKey );
    }

  /**
   * Evaluates bindings in the specified string that reference values in the
   *  specified context.
   * @param message string with potential bindings
   * @param context contextual object
   * @param erase true to erase unresolved references, false to preserve
   *  them in place
   * @return string
   */
  public String bind( String message, Object context, boolean erase )
    {
    if ( message == null ) return null;
    int length = message.length();
    // Doubling the capacity leaves room for bound values that are longer than their references.
    StringBuffer buffer = new StringBuffer( length * 2 );

    int i = 0;
    outer: for ( ;; )
      {
      int start = i;

      for ( ;; ++i )
        {
        if ( i == length )
          {
          // No further '{' is found, so the rest of the message is copied as is.
          buffer.append( message, start, length );
          return buffer.toString();
          }
        if ( message.charAt( i ) == '{' ) break;
        }

      buffer.append( message, start, i );
      int brace = i++;
      start = i;

      for ( ;; ++i )
        {
        if ( i == length )
          {
          // A '{' with no closing '}' is copied literally through to the end of the message.
          buffer.append( message, brace, length );
          return buffer.toString();
          }
        if ( message.charAt( i ) == '}' ) break;
        }

      // After this call, i points just past the '}'.
      Object value = resolveReference( message, start, i++, context );
      boolean missing = false;
      boolean empty = false;

      // Array values are joined with ", "; an empty array counts as an empty value for the spacing
      // rule below.
      if ( value instanceof Object[] elements )
        {
        if ( elements.length > 0 )
          {
          buffer.append( elements[ 0 ] );
          for ( int n = 1; n < elements.length; ++n )
            buffer.append( ", " ).append( elements[ n ] );
          }
        else
          empty = true;
        }
      else if ( value instanceof TypeSafeEnumeration )
        {
        TypeSafeEnumerationFactory factory = TypeSafeEnumerationFactory.factory(
          value.getClass() );
        buffer.append( factory.label( value ) );
        }
      else if ( value != null )
        {
        String text = String.valueOf( value );
        buffer.append( text );
        empty = text.isEmpty();
        }
      else
        missing = true;

      if ( missing )
        {
        if ( erase )
          {
          // drop quotes or apostrophes that enclosed the erased reference,
          //  and one of two spaces that surrounded it
          int bufferLength = buffer.length();
          if ( bufferLength > 0 && i < length )
            {
            // Packs the character before the reference and the one after it into a single int so
            // they can be compared with the pair constants, e.g. ' ' and ' ' gives SPACES.
            int pair = (int)buffer.charAt( bufferLength - 1 ) << 16 |
              (int)message.charAt( i );
            if ( pair == QUOTES || pair == APOSTROPHES )
              {
              ++i;
              --bufferLength;
              buffer.setLength( bufferLength );
              if ( bufferLength > 0 && i < length )
                pair = (int)buffer.charAt( bufferLength - 1 ) << 16 |
                  (int)message.charAt( i );
              }
            // Skipping one of the two spaces avoids a double space where the reference was erased,
            // e.g. "a {x} b" becomes "a b".
            if ( pair == SPACES ) ++i;
            }
          }
        else
          buffer.append( message, start - 1, i );
        continue outer;
        }

      if ( empty )
        {
        // drop one of two spaces that surrounded an empty value
        int bufferLength = buffer.length();
        if ( bufferLength > 0 && i < length &&
          ( (int)buffer.charAt( bufferLength - 1 ) << 16 |
          (int)message.charAt( i ) ) == SPACES ) ++i;
        }
      }
    }

  /**
   * Resolves a binding reference relative to a context object.
   * <p>
   * Use dots to separate nested properties.
   * <p>
   * Use the "@" character as the first in the reference to bind another
   *  string by its relative key.  A "#" in such a key is followed by a
   *  nested reference; if it resolves, its value replaces the nested
   *  reference in the key, otherwise the whole key is used as written.
   * @param string string with a binding reference
   * @param first starting position in string sequence, including "@" if used
   * @param last index after the last character in the sequence
   * @param bean contextual bean or collection
   * @return value
   */
  private Object resolveReference( String string, int first, int last,
    Object bean )
    {
    // resolve a reference to another string
    if ( string.charAt( first ) == '@' )
      {
      ++first;
      for ( int i = first; i < last; ++i )
        {
        if ( string.charAt( i ) != '#' ) continue;
        // The text after '#' is resolved as a nested reference; if it resolves, its value replaces
        // that text in the key, e.g. "@msg#kind" with kind "x" looks up "msg#x".
        Object value = resolveReference( string, i + 1, last, bean );
        if ( value != null )
          {
          String boundString = formattedString( string.substring( first, i ) +
            "#" + value, bean, false );
          if ( boundString != null ) return boundString;
          }
        break;
        }

      // If there is no '#', or the bound key gave nothing, the whole key is used as written.
      return formattedString( string.substring( first, last ), bean, false );
      }

    // use transform context method for base property
    if ( bean instanceof TransformContext )
      {
      int dot = string.indexOf( '.', first );
      // A dot past the end of this reference belongs to later text, so the name ends at last.
      if ( dot < 0 || dot > last ) dot = last;
      int nameLength = dot - first;
      StringBuffer methodName = new StringBuffer( 3 + nameLength );
      methodName.append( "get" );
      // A one-character name is used without capitalizing, so "x" gives getter "getx".
      if ( nameLength <= 1 )
        methodName.append( string.charAt( first ) );
      else
        methodName.
          append( Character.toUpperCase( string.charAt( first ) ) ).
          append( string.substring( first + 1, dot ) );
      try
        {
        Method method = bean.getClass().getMethod(
          methodName.toString() );
        bean = method.invoke( bean );
        first = dot + 1;
        }
      catch ( Throwable t )
        {
        // If the context has no such getter, resolution falls through to the context's violation
        // using the same reference.
        bean = ( (TransformContext)bean ).getViolation();
        }
      }

    // treat violation as a list of named parameter values
    if ( bean instanceof Violation context )
      {
      int dot = string.indexOf( '.', first );
      if ( dot < 0 || dot > last ) dot = last;
      // A single-digit name selects a parameter by position, which limits positional access to
      // indexes 0 to 9.
      if ( dot - first == 1 )
        {
        char c = string.charAt( first );
        if ( Character.isDigit( c ) )
          {
          int index = c - '0';
          if ( index >= context.getParameterCount() ) return null;
          return context.getParameterValue( index );
          }
        }

      bean = context.getParameterValue( string.substring( first, dot ) );
      if ( bean == null ) return null;
      first = dot + 1;
      }

    // resolve (nested) base property or further nested properties of a
    //  collected property
    while ( first < last && bean != null )
      {
      int dot = string.indexOf( '.', first );
      if ( dot < 0 || dot > last ) dot = last;
      int nameLength = dot - first;

      if ( bean instanceof Map )
        {
        bean = ( (Map)bean ).get( string.substring( first, dot ) );
        }
      else
        {
        StringBuffer methodName = new StringBuffer( 3 + nameLength );
        methodName.append( "get" );
        if ( nameLength <= 1 )
          methodName.append( string.charAt( first ) );
        else
          methodName.
            append( Character.toUpperCase( string.charAt( first ) ) ).
            append( string.substring( first + 1, dot ) );

        try
          {
          if ( bean instanceof Object[] )
            {
            // apply the component type's getter to each element
            Method method = bean.getClass().getComponentType().
              getMethod( methodName.toString() );
            Object[] elements = (Object[])bean;
            // The result array takes the getter's return type so that later elements of the path
            // resolve against that type.
            Object[] collected = (Object[])Array.newInstance(
              method.getReturnType(), elements.length );
            for ( int i = 0; i < elements.length; ++i )
              collected[ i ] = method.invoke( elements[ i ] );
            bean = collected;
            }
          else
            {
            Method method = bean.getClass().getMethod( methodName.toString() );
            bean = method.invoke( bean );
            }
          }
        catch ( Throwable t )
          {
          return null;
          }
        }

      first = dot + 1;
      }
    return bean;
    }

  /**
   * Returns the name of the corresponding XML element.
   */
  public String getElementName()
    {
    String name = getClass().getSimpleName();
    // Assumes the class name ends in "Definition", e.g. "TransformDefinition" gives
    // "transform-definition".
    return name.substring( 0, name.length() - "Definition".length() ).
      toLowerCase() + "-definition";
    }
  /**
   * Determines if the specified value is a top-level definition with an
   *  identical identifier.
   * @param that value to test
   * @return true if value is equal
   */
  @Override
  public boolean equals( Object that )
    {
    // Identity is the id alone, so definitions of different subclasses with the same id are equal.
    return that instanceof TopLevelDefinition &&
      ((TopLevelDefinition)that).id.equals( id );
    }

  /**
   * Returns a hash code based on the identifier.
   * @return hash code
   */
  @Override
  public int hashCode()
    {
    return id.hashCode();
    }

  /**
   * Returns the string representation of the identifier in quotes preceded by
   *   a descriptive token.
   * @return string representation
   */
  @Override
  public String toString()
    {
    String name = getClass().getSimpleName();
    return name.substring( 0, name.length() - "Definition".length() ).toLowerCase()
      + " \"" + id + "\" definition";
    }

  /**
   * Definition identifier.
   */
  private final String id;

  /**
   * Extension bundle.
   */
  private final ExtensionBundle bundle;

  /**
   * Deprecated identifiers.
   */
  private List<String> deprecatedIds;

  /**
   * Localized strings.
   */
  private Map<String,String> strings = NO_STRINGS;

  /**
   * Empty map of localized strings.
   */
  private static final Map<String,String> NO_STRINGS =
    Collections.emptyMap();

  /**
   * Missing resource tracking.
   */
  private static Set<String> missingStrings = new HashSet<>();

  /**
   * Character pairs checked around references when binding messages.
   */
  private static final int SPACES = ' ' << 16 | ' ',
    QUOTES = '\"' << 16 | '\"', APOSTROPHES = '\'' << 16 | '\'';
}
