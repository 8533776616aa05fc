/*
 * Gives English locales a bundle whose table is the same as the base AuditARB table.
 */
package oracle.jdevimpl.audit.resource;

public class AuditARB_en extends AuditARB
{
}
