/*
 * Checks that an analyzer's background task can report from another thread after startTask
 * returns, and that its report still reaches the audit model as a formatted long-line violation.
 * TaskAnalyzer reads the static sample field, so the test assigns it before starting the audit.
 */
package example.audit;

import java.util.List;

import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditTaskContext;
import oracle.jdeveloper.audit.analyzer.IssueReport;
import oracle.jdeveloper.audit.extension.ExtensionResource;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Violation;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * An analyzer's background task runs after the traversal and its reports reach the model.
 */
public class BackgroundTaskTest
{
    /**
     * Static because the auditor builds TaskAnalyzer from its class, and this field is the
     * analyzer's only route to the workspace.
     */
    private static SampleWorkspace sample;

    /** Reports one violation on readme.txt from a thread of its own. */
    public static class TaskAnalyzer
        extends Analyzer
    {
        /**
         * The long-line rule is injected by its id, so the task's report becomes an ordinary
         * long-line violation.
         */
        @ExtensionResource("example.audit.long-line")
        private LineLengthRule rule;

        /**
         * Returning true tells the audit that a task has started; the thread signals its end with
         * taskCompleted after reporting.
         */
        @Override
        public boolean startTask(AuditTaskContext context)
        {
            new Thread(() ->
            {
                ModelAdapter model = context.getModel(TextModelAdapter.class, sample.url("readme.txt"),
                                                      sample.project, sample.workspace);
                IssueReport report = context.report(rule, model.getLocation());
                // These parameters fill in the rule's message, giving "Line is 999 characters
                // long, more than 60".
                report.addParameter("length", 999);
                report.addParameter("maximum", rule.getMaximumLength());
                context.taskCompleted();
            }).start();
            return true;
        }
    }

    @Test
    public void reportsOfTheTaskArrive() throws Exception
    {
        sample = new SampleWorkspace();
        AuditModel model = sample.audit(AuditManager.getAuditManager().createAuditor(TaskAnalyzer.class));
        List<Violation> violations = SampleWorkspace.violations(model, model.getRoot(), "example.audit.long-line");
        assertEquals(1, violations.size());
        assertEquals("Line is 999 characters long, more than 60",
                     violations.get(0).getRule().message(violations.get(0)));
    }
}
