/*
 * Declares no strings of its own, so lookups resolve through superclass AuditBundle.
 */
package oracle.jdevimpl.audit;

public class AuditBundle_en extends AuditBundle {}
