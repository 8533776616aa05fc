/*
 * Declares AuditExportDialog in the audit log package; it has no fields or methods.
 */
package oracle.jdevimpl.audit.log;

public class AuditExportDialog {


}
