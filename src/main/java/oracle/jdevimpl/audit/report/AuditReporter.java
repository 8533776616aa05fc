/*
 * Defines a single-method reporting contract whose failures surface wrapped in an
 * InvocationTargetException.
 */
package oracle.jdevimpl.audit.report;

import java.lang.reflect.InvocationTargetException;

public interface AuditReporter {
    
    void report()
        throws InvocationTargetException;
    
}
