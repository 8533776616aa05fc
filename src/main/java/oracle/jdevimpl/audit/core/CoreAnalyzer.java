/*
 * Reports one issue through the unauditable-file rule for each unauditable element it enters,
 * passing the element's short label, the length of the audited URL and the auditor's maximum file
 * size.
 */
package oracle.jdevimpl.audit.core;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.IssueReport;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.ServiceAnalyzer;
import oracle.jdeveloper.audit.extension.ExtensionResource;
import oracle.jdevimpl.audit.model.UnauditableFileModelAdapter;

/**
 * Service analyzer to detect issues in non-auditable files.
 */
public class CoreAnalyzer extends Analyzer implements ServiceAnalyzer {
  public CoreAnalyzer() {}
  
  public void enter(AuditContext audit,
                    UnauditableFileModelAdapter.UnauditableElement construct) {
    IssueReport report = audit.report(UNAUDITABLE_RULE);
    report.addParameter("name", construct.getShortLabel());
    report.addParameter("size", URLFileSystem.getLength(audit.getUrl()));
    // The maximum is divided by one million as a float, so 2500000 becomes 2.5.
    report.addParameter("maximumSize", audit.getAuditor().getMaximumFileSize() / 1000000.f);
  }

  /**
   * Read by enter but never assigned in this class; the annotation carries the extension resource
   * id for this rule.
   */
  @ExtensionResource("oracle.ide.audit.unauditable-file")
  private Rule UNAUDITABLE_RULE;
}
