/*
 * Builds one issue at a time for an analyzer. open creates a DefaultIssue with the next serial
 * number, and the IssueReport methods forward to it while it is open. close runs the issue's
 * parameter checks and hands the issue back, leaving the report ready for the next open; cancel
 * discards it instead. While no issue is open, every forwarding method throws
 * IllegalStateException. Constructs given as parameters or focus are turned into Locations through
 * a model, which takes that model's read lock unless it is the context model from open.
 */
package oracle.jdevimpl.audit.core;

import java.net.URL;
import java.util.concurrent.CancellationException;

import oracle.ide.net.URLFactory;
import oracle.jdeveloper.audit.analyzer.IssueReport;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.transform.Transform;

class DefaultIssueReport
  implements IssueReport
{
  /**
   * Constructs in this model are located without taking a read lock.
   */
  private ModelAdapter  contextModel;
  private Object        construct;
  /**
   * Non-null exactly while an issue is open.
   */
  private DefaultIssue  issue;
  
  /**
   * Only grows, so serial numbers are unique among the issues from this report.
   */
  private int           lastSerialNumber;    


  boolean isClosed()
  {
    return this.issue == null;
  }

  void open(
    ModelAdapter                  contextModel,
    Rule                          rule,
    Location                      location,
    Object                        construct)
  {
    // Opening twice without close or cancel fails here when assertions are enabled.
    assert this.issue == null;
    this.contextModel = contextModel;
    this.construct = construct;
    this.issue = new DefaultIssue(rule, location, ++this.lastSerialNumber);
  }

  DefaultIssue close()
  {
    // suspend must run before clear, because clear drops the construct that suspend uses for the
    // focus location.
    this.issue.suspend(this.construct);
    DefaultIssue issue = this.issue;
    clear();
    return issue;
  }

  public void cancel()
  {
    // Does nothing when no issue is open, so repeated cancels are harmless.
    if (this.issue == null)
      return;
    clear();
  }

  void clear()
  {
    this.construct = null;
    this.contextModel = null;
    this.construct = null;
    this.issue = null;
  }

  public void addParameter(String name, Object value)
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");  
    // URLs are interned. Other values that aren't Locations are replaced by a Location when the
    // issue's model can locate them, and otherwise stored as given.
    if (value instanceof URL)
      value = URLFactory.intern((URL)value);
    else if (!(value instanceof Location))
    {
      Location location = getConstructLocation(this.issue.getModel(), value);
      if (location != null)
        value = location;
    }
    this.issue.addParameter(name, value);
  }

  public void addConstructParameter(String name, Object construct)
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");  
    addConstructParameter(name, this.issue.getModel(), construct);
  }

  public void addConstructParameter(
    String                        name,
    ModelAdapter                  model,
    Object                        construct)
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");  
    // Unlike addParameter, a construct the model can't locate is rejected with an exception.
    Location location = getConstructLocation(model, construct);
    if (location == null)
      throw new IllegalArgumentException(
                  "construct " + construct + " not in model " + model);
    addParameter(name, location);
  }

  public void setFocusLocation(
    Object                        construct)
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");
    // A null construct, or one the model can't locate, leaves the focus unchanged.
    if (construct == null)
      return;
    Location location = getConstructLocation(this.issue.getModel(), construct);
    if (location != null)
      setFocusLocation(location);
  }

  public void setFocusLocation(Location focusLocation)
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");
    this.issue.setFocusLocation(focusLocation);
  }

  public void setVariation(String variation)
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");
    this.issue.setVariation(variation);
  }

  public void hideAllTransforms()
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");
    this.issue.hideAllTransforms();
  }

  public void showTransform(Transform transform)
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");
    this.issue.showTransform(transform);
  }

  public void hideTransform(Transform transform)
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");
    this.issue.hideTransform(transform);
  }

  public void setDefaultTransform(Transform transform)
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");
    this.issue.setDefaultTransform(transform);
  }

  public Rule getRule()
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");
    return this.issue.getRule();
  }

  public String getVariation()
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");
    return this.issue.getVariation();
  }

  public Location getLocation()
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");
    return this.issue.getLocation();  
  }

  public Location getFocusLocation()
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");
    return this.issue.getFocusLocation();  
  }

  public Object getParameterValue(String name)
  {
    if (null == this.issue)
      throw new IllegalStateException("report closed");
    return this.issue.getParameterValue(name);
  }


  public String toString()
  {
    // A closed report prints as an empty issue.
    return this.issue != null ? this.issue.toString() : "Issue{}";
  }
  
  private Location getConstructLocation(
    ModelAdapter model, Object construct)
  {
    // The context model is read without locking.
    if (model == contextModel)
      return model.getLocation(construct);
    try
    {
      model.beginRead();
    }
    catch (InterruptedException e)
    {
      // An interrupted wait for the lock becomes an unchecked CancellationException, with the
      // interruption as its cause.
      CancellationException exception = 
        new CancellationException("audit interrupted");
      exception.initCause(e);
      throw exception;
    }
    try
    {
      return model.getLocation(construct);
    }
    finally
    {
      model.endRead();
    }
  }
}
