package oracle.jdeveloper.audit.service;

import java.util.EventListener;
import java.util.List;

import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;

/**
 * A listener on audit events.
 */
public interface AuditListener extends EventListener {
  /**
   * Fired when the auditor is cleared.
   * @param auditor the auditor
   */
  public void auditorCleared(Auditor auditor);

  /**
   * Fired when an audit starts.  This event provides the auditor's resolved
   * metrics list and its resolved locations list, along with an earmark
   * location and class.
   *
   * @param auditor the auditor
   * @param calculations the resolved metrics
   * @param locations the resolved locations
   * @param locationEarmark the earmark location
   * @param classEarmark the earmark class
   */
  public void auditStarted(
    Auditor auditor,
    List<Metric> calculations,
    List<Location> locations,
    Location locationEarmark,
    Class<?> classEarmark);

  /**
   * Fired when an audit phase starts.
   * @param auditor the auditor
   * @param phase the phase
   */
  public void phaseStarted(Auditor auditor, String phase);

  /**
   * Fired when the audit or cancellation completes.
   * @param auditor the auditor
   * @param cancelled true when the audit was cancelled
   */
  public void auditStopped(Auditor auditor, boolean cancelled);

  /**
   * Fired when the audit enters a model.
   * @param auditor the auditor
   * @param model the model being audited
   */
  public void modelEntered(Auditor auditor, ModelAdapter model);

  /**
   * Fired when the audit exits a model.
   * @param auditor the auditor
   * @param model the model having been audited
   */
  public void modelExited(Auditor auditor, ModelAdapter model);

  /**
   * Fired when the audit enters a location.
   * @param auditor the auditor
   * @param location the location under audit
   * @param type the optional element type
   */
  public void locationEntered(Auditor auditor, Location location, Class<?> type);

  /**
   * Fired when the audit exits a location.
   * @param auditor the auditor
   * @param location the location under audit
   */
  public void locationExited(Auditor auditor, Location location);

  /**
   * Fired when an issue is reported.
   *
   * @param auditor the auditor
   * @param violation the event's violation
   * @param count the count
   */
  public void issueReported(Auditor auditor, Violation violation, int count);

  /**
   * Fired when a metric value is reported.
   * @param auditor the auditor
   * @param location the audited location
   * @param metric the metric under calculation
   * @param value the metric's value
   */
  public void valueReported(
    Auditor auditor, Location location, Metric metric, Object value);
}
