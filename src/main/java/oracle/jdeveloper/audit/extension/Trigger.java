package oracle.jdeveloper.audit.extension;

import java.util.Collections;
import java.util.Set;

/**
 * Group of definitions triggered by technologies known to an analyzer.
 */
public class Trigger extends Definition
  {
  /**
   * Rule match criteria, when multiple technologies are specified.
   */
  public enum Match
    {
    /**
     * Match technologies if any specified technology is known.
     */
    ANY,

    /**
     * Match technologies if all specified technologies are known.
     */
    ALL
    }

  /**
   * Creates a definition.
   * @param context definition context
   */
  public Trigger( DefinitionContext context )
    {
    super( context );
    }

  /**
   * Determines if the trigger applies to a set of known technologies.
   * @param technologies technologies
   * @return true if applicable
   */
  public boolean matches( Set<String> technologies )
    {
    // A null match cannot reach this switch because setMatch replaces null with ANY.
    switch ( match )
      {
      case ALL:
        // With ALL, an empty technology set for the trigger always matches.
        return technologies.containsAll( this.technologies );

      default:
      case ANY:
        // With ANY, an empty technology set for the trigger never matches.
        return !Collections.disjoint( technologies, this.technologies );
      }
    }

  /**
   * Sets technologies.
   * @param technologies technologies
   */
  void setTechnologies( Set<String> technologies )
    {
    this.technologies = technologies;
    }

  /**
   * Sets the match criteria, when multiple technologies are specified.  A
   *  null value is replaced by ANY.
   * @param match match criteria
   */
  void setMatch( Match match )
    {
    if ( match == null ) match = Match.ANY;
    this.match = match;
    }

  /**
   * Technologies.
   */
  private Set<String> technologies;

  /**
   * Rule match criteria, when multiple technologies are specified.  Defaults to
   *  "any".
   */
  private Match match = Match.ANY;
  }
