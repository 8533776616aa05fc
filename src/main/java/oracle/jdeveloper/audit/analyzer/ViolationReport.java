package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.transform.Transform;

/** Describes a rule violation that can be used to report problems in source code.
 */
public interface ViolationReport
{
  /** Adds a parameter to the report.
    * Call this for each interesting parameter (for example, variable name).
    * @deprecated Use addConstructParameter instead.
    */
  public void addParameter( String id, Object parameter );

  /** Adds a construct parameter to the report.
    * Call this for each interesting parameter (for example, variable name).
    * @param id The attribute identifier as returned by the audit meta attribute definition.
    * @param value The value of the parameter.
    */
  public void addConstructParameter( String id, Object value );

  /** Adds a construct parameter to the report.
    * Call this for each interesting parameter (for example, variable name).
    * @param id The attribute identifier as returned by the audit meta attribute definition.
    * @param adapter The model adapter used to adapt the construct.
    * @param value The value of the parameter.
    */
  public void addConstructParameter( String id, ModelAdapter adapter, Object value );

  /** Tells where the ruleviolation occurs.
    * @param construct The construct that identifies the location of the ruleviolation.
    */
  public void setFocusLocation( Object construct );

  /** Tells where the ruleviolation occurs.
    * @param location The location that identifies where the ruleviolation occurs.
    */
  public void setFocusLocation( Location location );

  /** Tells the variation (if any) that applies to the ruleviolation.
    */
  public void setVariation( String variation );

  /** Hides all transforms defined for this violation.
   *  @see #showTransform
   *  @see #hideTransform
   *  @see #setDefaultTransform
   */
  public void hideAllTransforms();

  /** Shows a specific transform by cancelling any previous hiding of that transform.
   *  @see #hideAllTransforms
   *  @see #hideTransform
   *  @see #setDefaultTransform
   */
  public void showTransform( Transform transform );

  /** Hides a specific transform on the violation.
   *  @see #hideAllTransforms
   *  @see #showTransform
   *  @see #setDefaultTransform
   */
  public void hideTransform( Transform transform );

  /** Specifies a default transform to be applied if the default action is executed.
   *  @see #hideAllTransforms
   *  @see #showTransform
   *  @see #hideTransform
   */
  public void setDefaultTransform( Transform transform );

  /** Provides access to the rule of the ruleviolation.
    * @return The rule that corresponds to the ruleviolation.
    */
  public Rule getRule();

  /** Provides access to the variation of the ruleviolation.
    * @return The variation that applies to the ruleviolation.
    */
  public String getVariation();

  /** Provides access to the location of the ruleviolation.
    * @return The location of the ruleviolation.
    */
  public Location getLocation();

  /** Provides access to the focus location of the ruleviolation.
    * @return The focus location for the ruleviolation.
    */
  public Location getFocusLocation();

  /** Access the value of a previously added parameter for this ruleviolation.
    * @param id The attribute identifier.
    * @return The value for this parameter for this ruleviolation or null
    */
  public Object getParameterValue( String id );

  /** Cancels the ruleviolation.
    */
  public void cancel();
}
