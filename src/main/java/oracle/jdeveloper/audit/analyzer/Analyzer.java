package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.service.Violation;

/**
 * The superclass of all analyzers.
 *
 * @see oracle.jdeveloper.audit.service.Auditor
 */
public abstract class Analyzer
{
  /**
   * Creates an analyzer.
   */
  public Analyzer()
  {
  }

  /**
   * Reviews a document.
   *
   * @param context the current context
   * @param issue a violation or null
   * @see AuditContext#markSuppressionLimit()
   */
  public void review(
    AuditContext context,
    Violation  issue )
  {
  }

  /**
   * Analyzes a model and produces violations, if verified.
   *
   * @param context the context for starting a task
   * @return false to audit the resulting model in the same audit operation,
   *         true to execute this method at the start of the generated task
   */
  public boolean startTask( AuditTaskContext context )
  {
    // By default the resulting model is audited in the same operation.
    return false;
  }

  /**
   * Cancels this task.
   */
  public void cancel()
  {
    // Once set, the flag is never cleared, so a cancelled analyzer stays cancelled.
    _cancelled = true;
  }

  /**
   * Determines if the audit of the model has been cancelled.
   *
   * @return true if the audit of the model was cancelled
   */
  public boolean isCancelled()
  {
    return _cancelled;
  }

  // True if the audit of the model was cancelled.
  private volatile boolean _cancelled;

  /**
   * Determines whether auditors managing HTML content should include such
   * content in producing a profile.<p>
   *
   * By default, this method returns false.
   *
   * @return true if an auditor managing HTML content should include such
   *         content in producing a profile
   */
  public boolean isApplicationContentSupported()
  {
    return false;
  }

  /**
   * Returns the enabled state of this analyzer.  Disabled analyzers do not
   * participate in auditing.
   *
   * @return the enabled state of this analyzer
   */
  public boolean isEnabled()
  {
    return _enabled;
  }

  /**
   * Sets the enabled state of this analyzer.  Unlike the enabled state of a
   * rule or metric, this state fires no property change.
   *
   * @param newValue the new enabled state of this analyzer
   * @see #isEnabled
   */
  public void setEnabled( boolean newValue )
  {
    // Plain field write with no property change, unlike Rule and Metric.
    _enabled = newValue;
  }

  // If true, this analyzer participates in auditing.
  private boolean _enabled = true;
}
