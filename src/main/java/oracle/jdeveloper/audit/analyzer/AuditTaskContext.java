package oracle.jdeveloper.audit.analyzer;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;

/**
 * An audit context for analyzers during the execution of an audit task.
 *
 * @see Analyzer#startTask
 */
public interface AuditTaskContext
{
  /**
   * Notifies the context of completion of the task.
   */
  public void taskCompleted();

  /**
   * Determines whether the audit task was cancelled.
   *
   * @return true if the audit task was cancelled
   */
  public boolean isCancelled();

  /**
   * Returns the model for a specified document.
   *
   * @param type the model adapter class
   * @param url the URL of a document
   * @param project a project
   * @param workspace a workspace
   * @return the model adapter for a document
   */
  public <T extends ModelAdapter> ModelAdapter getModel(
    Class<T> type,
    URL      url,
    Project  project,
    Workspace workspace);

  /**
   * Creates a report against a rule for an object defined within a model and a
   * construct.
   *
   * @param rule the rule enclosing an issue report
   * @param model a model adapter or null
   * @param construct the construct associated with the report
   * @return a report definition
   * @see #getModel
   */
  public IssueReport report(
    Rule         rule,
    ModelAdapter model,
    Object       construct );

  /**
   * Creates a report against a rule for a given location.
   *
   * @param rule the rule enclosing an issue report
   * @param location a location or null
   * @return a report definition
   * @see #getModel
   */
  public IssueReport report( Rule rule, Location location );

  /**
   * Returns the model adapter for a specified document.
   *
   * @param type the model adapter class or null
   * @param url the URL of a document
   * @param project a project
   * @param workspace a workspace
   * @return the model adapter for a document
   */
  public <T extends ModelAdapter> ModelAdapter getModelAdapter(
    Class<T> type,
    URL      url,
    Project  project,
    Workspace workspace);
}
