package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * The definition of a report against a rule.
 */
public interface IssueReport extends ViolationReport
{
  /**
   * Stores a parameter of a specified name with a specified value.
   *
   * @param name the parameter name
   * @param value the parameter value
   */
  public void addParameter( String name, Object value );

  /**
   * Stores a parameter of a specified name with a specified value.
   *
   * @param name the parameter name
   * @param value the parameter value
   */
  public void addConstructParameter(
    String name,
    Object value );

  /**
   * Stores a parameter of a specified name with a model and construct
   * specifier.
   *
   * @param name the parameter name
   * @param model the model
   * @param construct the construct
   */
  public void addConstructParameter(
    String       name,
    ModelAdapter model,
    Object       construct );

  /**
   * Defines the focus location within a document of the construct.
   *
   * @param construct the construct
   */
  public void setFocusLocation( Object construct );

  /**
   * Defines the focus location within a document.
   *
   * @param location a locator
   */
  public void setFocusLocation( Location location );

  /**
   * Specifies the variation of the issue report.
   *
   * @param variation the variation of the issue report
   */
  public void setVariation( String variation );


  /**
   * Hides all transformations, including the default transformation.
   */
  public void hideAllTransforms();

  /**
   * Shows a particular transformation.
   *
   * @param transform a transform
   */
  public void showTransform( Transform transform );

  /**
   * Hides a particular transformation.
   *
   * @param transform a transform
   */
  public void hideTransform( Transform transform );

  /**
   * Makes a transformation the default transformation.
   *
   * @param transform a transform
   */
  public void setDefaultTransform( Transform transform );


  /**
   * Returns the rule which the issue report will fulfill.
   *
   * @return the rule which the issue report will fulfill
   */
  public Rule getRule();

  /**
   * Returns an optional variation of the report.
   *
   * @return an optional variation of the report
   */
  public String getVariation();

  /**
   * Returns the construct location.
   *
   * @return the construct location
   */
  public Location getLocation();

  /**
   * Returns the focus location within a document of the construct.
   *
   * @return the focus location within a document of the construct
   */
  public Location getFocusLocation();

  /**
   * Returns the value of a parameter referenced by name.
   *
   * @param name the parameter name
   * @return the value of a parameter referenced by name
   */
  public Object getParameterValue( String name);


  /**
   * Cancels the report.
   */
  public void cancel();
}
