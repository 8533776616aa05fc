/*
 * Checks that one analyzer can suppress another analyzer's violations through a suppression
 * scheme, both by naming a suppression while entering a document and by suppressing an already
 * found violation during review. The test registers the hook from suppression-hook.xml and audits
 * a fresh sample workspace with LineLengthAnalyzer and SuppressingAnalyzer, under a profile of
 * every registered bean. It then collects the long-line violations from the model and checks the
 * suppression each one carries.
 */
package example.audit;

import java.util.List;

import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.ExtensionResource;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Suppression;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.TestHost;
import oracle.xml.parser.v2.SAXParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * A suppression scheme suppresses violations by name (guide.txt) and in review (todo.txt).
 */
public class SuppressionTest
{
    /** Suppresses "line-length" in guide.txt, and reviews away the violations of todo.txt. */
    public static class SuppressingAnalyzer
        extends Analyzer
    {
        /**
         * Never assigned here, yet every report below passes it; the test expects
         * "test.suppress.marker" as the scheme id of each suppression.
         */
        @ExtensionResource("test.suppress.marker")
        private SuppressionScheme scheme;

        /**
         * Reports the named suppression "line-length" for each guide.txt document, so guide.txt
         * violations come out with type NAME.
         */
        public void enter(AuditContext context, TextModelAdapter.Document document)
        {
            if (context.getUrl().getPath().endsWith("guide.txt"))
            {
                context.report(scheme, "line-length", document);
            }
        }

        @Override
        public void review(AuditContext context, Violation violation)
        {
            if (violation != null && context.getUrl().getPath().endsWith("todo.txt"))
            {
                context.report(scheme, violation);
            }
        }
    }

    @Test
    public void suppressesByNameAndInReview() throws Exception
    {
        // The host must be running before the hook and audit manager are used.
        TestHost.start();
        AuditHook hook = AuditHook.getAuditHook();
        SAXParser parser = new SAXParser();
        // The handler registers the hook's definitions under "test.suppress" and resolves them
        // with the test's class loader.
        parser.setContentHandler(hook.createHandler("test.suppress", null, getClass().getClassLoader()));
        parser.parse(getClass().getResourceAsStream("/suppression-hook.xml"));
        AuditManager manager = AuditManager.getAuditManager();

        SampleWorkspace sample = new SampleWorkspace();
        // The profile is built from every bean the hook registered by id.
        AuditModel model = sample.audit(manager.createAuditor(LineLengthAnalyzer.class, SuppressingAnalyzer.class),
                                        manager.createProfile("test", hook.getBeansById().values()
                                                                          .toArray(new BeanDefinition<?>[0])));
        // Walks the whole model depth first from its root and keeps only long-line violations.
        List<Violation> violations = SampleWorkspace.violations(model, model.getRoot(), "example.audit.long-line");
        assertEquals(3, violations.size());
        for (Violation violation : violations)
        {
            assertEquals(1, violation.getSuppressionCount());
            Suppression suppression = violation.getSuppression(0);
            assertEquals("test.suppress.marker", suppression.getScheme().id());
            boolean guide = violation.getLocation().getModel().getUrl().getPath().endsWith("guide.txt");
            assertEquals(guide ? Suppression.Type.NAME : Suppression.Type.REVIEW, suppression.getType());
        }
    }
}
