package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.model.Location;

/**
 * The report methods returning {@code ViolationReport}s, superseded by the
 * equivalent methods in {@code AuditContext}.
 */
public interface AuditContextCompatibility
{
  /**
   * Superseded by the IssueReport-returning report on AuditContext.
   */
  public ViolationReport report( Rule rule );

  public ViolationReport report( Rule rule, Object construct );

  public ViolationReport report( Rule rule, Location location );
}
