/*
 * English variant that serves AuditBundle's base rows unchanged by inheriting them.
 */
package oracle.ide.audit;

public class AuditBundle_en extends AuditBundle {

    public AuditBundle_en() {
        super();
    }
}
