/*
 * Holds one audit violation for a rule at a location: its named parameters, its suppressions, and
 * which of the rule's transforms are offered, kept as a bit mask over the rule's transform array.
 * A report builds it with the package-private calls: addParameter, setVariation, focus and
 * transform visibility. suspend then checks the parameters against the rule's declared ones and
 * fills the focus location. close stores the suppressions and evaluates each transform's setters
 * and condition, clearing mask bits for transforms that don't apply. After that the public
 * Violation getters read the settled state, and the rule renders messages from this object.
 */
package oracle.jdevimpl.audit.core;

import java.util.List;
import java.util.Map;

import javax.el.PropertyNotFoundException;
import javax.swing.Action;

import oracle.javatools.status.Severity;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.Parameter;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.extension.DeferredExpression;
import oracle.jdeveloper.audit.extension.DeferredSetter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAccessError;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.Suppression;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;

class DefaultIssue
  implements Violation
{
  // rule
  private final Rule              rule;
  /**
   * Null, or the rule's own instance of one of its variations, as stored by setVariation.
   */
  private String                  variation;

  // construct context
  private final Location          location;
  /**
   * Set directly by the report, or computed in suspend when still null and a construct is known.
   */
  private Location                focusLocation;

  // parameters
  private Object[]                parameters      = NO_PARAMETERS;

  // transforms
  private Transform               defaultTransform;
  /**
   * Bit i set means rule.getTransforms()[i] is offered. close and hideTransform clear single bits,
   * hideAllTransforms clears all, and showTransform sets one.
   */
  private int                     transformMask;

  /**
   * Comes from the report's counter, which increments on each open, so issues from one report are
   * numbered 1, 2, 3 and so on.
   */
  private final int               serialNumber;
  /**
   * Replaced once in close.
   */
  private Suppression[]           suppressions    = NO_SUPPRESSIONS;

  /**
   * Shared empty arrays mean issues without parameters or suppressions allocate nothing.
   */
  private static final Object[]       NO_PARAMETERS   = new Object[0];
  private static final Suppression[]  NO_SUPPRESSIONS = new Suppression[0];

  DefaultIssue(
    Rule                          rule,
    Location                      location,
    int                           serialNumber)
  {
    this.rule = rule;
    this.location = location;
    // One bit per rule transform, all visible at first: three transforms give (1 << 3) - 1 = 7,
    // binary 111.
    this.transformMask = (1 << rule.getTransforms().length) - 1;
    // Starts as the rule's default and becomes null when close finds it inapplicable or
    // hideAllTransforms runs.
    this.defaultTransform = rule.getDefaultTransform();
    this.serialNumber = serialNumber;
  }


  // ==================================================
  // Object protocol
  // ==================================================

  @Override
  public String toString()
  {
    StringBuilder buffer = new StringBuilder();
    buffer.append("Issue@");
    // The identity hash rather than hashCode gives each object a distinct tag in the text.
    buffer.append(Integer.toHexString(System.identityHashCode(this)));
    buffer.append("{");
    buffer.append(rule.id());
    if (this.variation != null)
      buffer.append('(').append(this.variation).append(')');
    buffer.append('@').append(this.location);
    buffer.append('[');
    // Prints parameters as name=value, then the suppressions, then the ids of the visible
    // transforms, each group in its own brackets.
    for (int i = 0; i < getParameterCount(); i++)
    {
      if (i > 0)
        buffer.append(',');
      buffer.append(getParameterName(i));
      buffer.append('=');
      buffer.append(getParameterValue(i));
    }
    buffer.append("][");    
    for (int i = 0; i < getSuppressionCount(); i++)
    {
      if (i > 0)
        buffer.append(',');
      buffer.append(getSuppression(i));
    }
    buffer.append("][");
    for (int i = 0; i < getTransformCount(); i++)
    {
      if (i > 0)
        buffer.append(',');
      buffer.append(getTransform(i).id());
    }
    buffer.append("]}");
    return buffer.toString();
  }


  // ==================================================
  // Violation contract
  // ==================================================

  public String getHtmlMessage()
  {
    // The rule builds the text from this issue, so it can read the parameters and variation
    // through the getters below.
    return this.rule.htmlMessage(this);
  }

  public boolean hasTransforms()
  {
    // True while any mask bit is set, whatever defaultTransform holds.
    return this.transformMask != 0;
  }
  
  /**
   * Get the transforms for auto-fixing this violation.
   * The transform subclass-specific settings have been applied.
   * The context-specific transform options have not been applied.
   * 
   * @return list of actions wrapping the {@code Transform}s
   */
  public List<? extends Action> getTransforms()
  {
    // Each call gets a new transformer and builds new actions. The raw List cast only retypes the
    // returned list.
    Transformer transformer = 
      AuditManager.getAuditManager().createTransformer();
    return (List<? extends Action>)(List)transformer.createTransformActions(this, null, null);
  }

  public Rule getRule()
  {
    return this.rule;
  }

  public String getVariation()
  {
    return this.variation;
  }

  public Severity getSeverity()
  {
    return this.rule.getSeverity().getIssueSeverity();
  }

  public String getMessage()
  {
    return this.rule.message(this);
  }
  
  public Object getConstruct()
  {
    ModelAdapter model = this.location.getModel();
    boolean locked = false;
    try
    {
      // The construct is read under the model's read lock. locked records whether beginRead
      // succeeded, so finally calls endRead only in that case.
      model.beginRead();
      locked = true;
      return model.getConstruct(this.location);
    }
    catch (ModelAccessError e)
    {
      // A model access failure gives null instead of propagating.
      return null;
    }
    catch (InterruptedException e)
    {
      // Restores the interrupt status so callers can still see the interruption.
      Thread.currentThread().interrupt();
      return null;
    }
    finally
    {
      if (locked)
        model.endRead();
    }
  }

  public int getOffset()
  {
    return this.location.getOffset();
  }

  public int getLength()
  {
    return this.location.getLength();
  }

  public ModelAdapter getModel()
  {
    return location.getModel();
  }

  public Location getLocation()
  {
    return this.location;
  }

  public Location getFocusLocation()
  {
    return this.focusLocation;
  }

  public int getParameterCount()
  {
    // Parameters are stored flat as name, value, name, value, so a length of four means two
    // parameters.
    return this.parameters.length / 2;
  }

  public String getParameterName(
    int index)
  {
    // Parameter i's name is at slot 2i and its value at slot 2i+1.
    return (String)this.parameters[index * 2];
  }

  public Object getParameterValue(
    int index)
  {
    return this.parameters[index * 2 + 1];
  }

  public Object getParameterValue(
    String                        name)
  {
    // Scans only the name slots. When a name was added twice the first pair wins, and an unknown
    // name gives null.
    for (int i = 0; i < this.parameters.length; i += 2)
      if (name.equals(this.parameters[i]))
        return this.parameters[i + 1];
    return null;
  }

  public int getTransformCount()
  {
    int count = 0;
    // Counts the set bits among the low 15 positions.
    for (int i = 0; i < 15; i++)
      if ((this.transformMask & (1 << i)) != 0)
        count++;
    return count;
  }

  public Transform getTransform(
    int                           index)
  {
    // Maps a visible index to a position in the rule's array: with mask binary 101, index 0 gives
    // transform 0 and index 1 gives transform 2.
    for (int i = 0; i < 15; i++)
      if ((this.transformMask & (1 << i)) != 0)
        if (index-- == 0)
          return this.rule.getTransforms()[i];
    throw new IndexOutOfBoundsException(index + " of " + getTransformCount());
  }

  public Transform getDefaultTransform()
  {
    // Returns the default only if it sits in the rule's array at a position whose bit is set. A
    // hidden default, or one outside the array, gives null.
    Transform[] transforms = this.rule.getTransforms();
    for (int i = 0; i < transforms.length; i++)
      if (((this.transformMask & (1 << i)) != 0) &&
          transforms[i] == this.defaultTransform)
        return this.defaultTransform;
    return null;
  }
  
  public int getTransformMask()
  {
    return this.transformMask;
  }

  public int getSuppressionCount()
  {
    return this.suppressions.length;
  }

  public Suppression getSuppression(
    int                           index)
  {
    return this.suppressions[index];
  }

  public int getSerialNumber()
  {
    return this.serialNumber;
  }


  // ==================================================
  // Internal contract
  // ==================================================

  /**
   * Postconditions:
   *   {@code this.focusLocation} is assigned;
   *   every {@code Parameter} check has been performed
   */
  void suspend(
    Object                        construct)
  {
    // The model computes a focus only when none was set and a construct is available.
    if (this.focusLocation == null && construct != null)
      this.focusLocation =
        this.location.getModel().getFocusLocation(construct, this.location);
    // Checks each declared parameter. A null value logs a warning, a value not of the declared
    // type logs an error, and a required parameter that was never added logs an error. Nothing is
    // thrown, so the issue is kept either way.
    for (Parameter parameter : this.rule.parameters())
    {
      boolean found = false;
      String name = parameter.getName();
      for (int i = 0; i < this.parameters.length; i += 2)
      {
        if (!name.equals(this.parameters[i]))
          continue;
        found = true;
        Object value = this.parameters[i + 1];
        if (value == null)
          this.rule.logWarning("Parameter ''{0}'' null", name);
        else if (!parameter.getType().isInstance(value))
          this.rule.logError(
            "Parameter ''{0}'' type ''{1}'' not convertible to expected type ''{2}''",
            name, value.getClass().getName(), parameter.getType().getName());
        // Only the first pair with this name is checked.
        break;
      }
      if (!found && parameter.isRequired())
        this.rule.logError("Required parameter ''{0}'' not added", name);
    }
  }

  /**
   * Postconditions:
   *   {@code this.suppressions} is assigned;
   *   unassigned {@code DeferredExpression}s hide their {@code Transform}s;
   *   {@code Transform.condition} false hides its {@code Transform}
   */
  void close(
    List<Suppression> suppressions,
    AuditELContext expressionContext)
  {
    // Copies the list into an array. An empty list shares NO_SUPPRESSIONS.
    this.suppressions = suppressions.isEmpty() ? NO_SUPPRESSIONS 
                          : suppressions.toArray(new Suppression[suppressions.size()]);
    Transform[] transforms = this.rule.getTransforms();
    if (transforms != null)
    {
      for (int i = 0; i < transforms.length; i++)
      {
        Transform transform = transforms[i];
        // Binds this transform, the rule and this issue in the context, so setters and the
        // condition evaluate against this issue.
        expressionContext.setBean(transform, this.rule, this);
        boolean applicable = true;
        // evaluate setters
        for (Map.Entry<String,DeferredSetter> entry : transform.setters().entrySet())
        {
          DeferredSetter setter = entry.getValue();
          try
          {
            Object value = setter.set(transform, expressionContext);
            // A required setter that yields null makes the transform inapplicable and skips its
            // remaining setters.
            if (setter.isRequired() && value == null)
            {
              applicable = false;
              break;
            }
          }
          catch (Throwable e)
          {
            // Any other setter failure is only logged, and the transform stays applicable.
            setter.log(
              "property ''{0}'' of ''{1}'' not set to \"{2}\": {3}", 
              entry.getKey(), transform, setter.getText(), e);
          }
        }
        // evaluate condition expression
        if (applicable)
        {
          DeferredExpression condition = transform.condition();
          if (condition != null)
          {
            try
            {
              Boolean value = (Boolean)condition.evaluate(expressionContext);
              // A null condition result counts as false.
              if (value == null)
                value = false;
              applicable = value;
            }
            catch (PropertyNotFoundException e)
            {
              // A missing property hides the transform and logs only the message. Other exceptions
              // also hide it but log the whole exception.
              applicable = false;
              condition.log("evaluating \"{0}\" failed: {1}", 
                            condition.getText(), e.getMessage());
            }
            catch (Exception e)
            {
              applicable = false;
              condition.log("evaluating \"{0}\" failed: {1}", condition.getText(), e);            
            }          
          }
        }
        if (!applicable)
        {
          // Clearing bit i hides transform i. The default is dropped too if it was this transform.
          this.transformMask &= ~(1 << i);
          if (transform == this.defaultTransform)
            this.defaultTransform = null;
        }
      }
      // The context is cleared once after the loop, so no bean binding outlives close.
      expressionContext.clear();
    }
  }

  void addParameter(
    String                        name,
    Object                        value)
  {
    // Each add copies into an array two slots longer, which keeps insertion order: adding a then b
    // gives a, va, b, vb.
    if (this.parameters.length == 0)
      this.parameters = new Object[]{name, value};
    else
    {
      int index = this.parameters.length;
      Object[] newParameters = new Object[index + 2];
      System.arraycopy(this.parameters, 0, newParameters, 0, index);
      this.parameters = newParameters;
      this.parameters[index++] = name;
      this.parameters[index++] = value;
    }
  }

  void setFocusLocation(
    Location                      focusLocation)
  {
    this.focusLocation = focusLocation;
  }

  void setVariation(
    String                        variation)
  {
    if (variation != null)
    {
      // Matches by equals and stores the rule's own string. A null argument clears the variation.
      for (String instance : this.rule.variations())
        if (instance.equals(variation))
        {
          this.variation = instance;
          return;
        }
      // A name the rule doesn't define is rejected and the current variation is kept.
      throw new IllegalArgumentException("No variation \"" + variation + 
                  "\" defined for rule " + this.rule.id());
    }
    this.variation = null;
  }

  void hideAllTransforms()
  {
    // After this, showTransform can re-enable single transforms, but the default stays cleared.
    this.transformMask = 0;
    this.defaultTransform = null;
  }

  public void showTransform(Transform transform)
  {
    Transform[] transforms = this.rule.getTransforms();
    // Matches by identity against the rule's array. An unknown transform leaves the mask
    // unchanged.
    for (int i = 0; i < transforms.length; i++)
      if (transform == transforms[i])
      {
        this.transformMask |= (1 << i);
        return;
      }
  }

  public void hideTransform(Transform transform)
  {
    Transform[] transforms = this.rule.getTransforms();
    // Matches by identity and clears that transform's bit.
    for (int i = 0; i < transforms.length; i++)
      if (transform == transforms[i])
      {
        this.transformMask &= ~(1 << i);
        return;
      }
    if (transform == this.defaultTransform)
      this.defaultTransform = null;
  }

  public void setDefaultTransform(Transform transform)
  {
    // Accepts any transform, but getDefaultTransform returns it only while it is visible in the
    // rule's array.
    this.defaultTransform = transform;
  }
}
