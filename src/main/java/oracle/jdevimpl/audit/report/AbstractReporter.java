package oracle.jdevimpl.audit.report;

import java.lang.reflect.InvocationTargetException;

import oracle.jdeveloper.audit.service.AuditModel;

/**
 * AbstractReporter specifies an interface for objects that generate
 * reports of audit results.
 */
public interface AbstractReporter {

    /**
     * Sets the model for this reporter.
     */
    public void setModel(AuditModel model);

    /**
     * Generates the report.
     */
    public void report() throws InvocationTargetException;

}
