/*
 * Checks how audit violations become editor markers. It audits a sample workspace once and picks
 * one long-line violation. It then asks the marker factory and the adapter manager for the marker,
 * its navigation point, a task label and the problem attributes. All tests share the static
 * violation and file, so a test that changes them must restore them.
 */
package example.audit;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.adapters.AdapterManager;
import oracle.ide.ceditor.LineNavigationPoint;
import oracle.ide.ceditor.OffsetNavigationPoint;
import oracle.ide.markers.Marker;
import oracle.ide.markers.MarkerAttributesHandler;
import oracle.ide.markers.ProblemMarker;
import oracle.ide.markers.TaskMarker;
import oracle.ide.markers.annotations.MarkerType;
import oracle.ide.model.LabelProvider;
import oracle.ide.model.NodeFactory;
import oracle.ide.navigation.NavigationPoint;
import oracle.javatools.status.Issue;
import oracle.javatools.status.Severity;
import oracle.jdeveloper.audit.markers.AuditMarker;
import oracle.jdeveloper.audit.markers.AuditMarkerFactory;
import oracle.jdeveloper.audit.markers.AuditProblemMarker;
import oracle.jdeveloper.audit.markers.AuditTaskMarker;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Violation;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Markers of audit violations, their navigation points, labels and attributes.
 */
public class AuditMarkerTest
{
    private static final AdapterManager ADAPTERS = AdapterManager.Factory.getAdapterManager();
    private static SampleWorkspace sample;
    private static Violation violation;
    private static URL file;

    @BeforeClass
    public static void audit() throws Exception
    {
        sample = new SampleWorkspace();
        AuditModel model = sample.audit(null);
        // Index 1 picks the second long-line violation found under the root.
        violation = SampleWorkspace.violations(model, model.getRoot(), "example.audit.long-line").get(1);
        // The marked file is the one holding that violation, which the tests expect to be
        // guide.txt.
        file = violation.getLocation().getModel().getUrl();
    }

    private static Context context(URL url) throws Exception
    {
        Context context = new Context(sample.workspace, sample.project);
        // The node for the URL is created if none exists yet, so the context always names a node.
        context.setNode(NodeFactory.findOrCreate(url));
        return context;
    }

    /** The 1-based line of an offset in the file. */
    private static int line(URL url, int offset) throws Exception
    {
        return Files.readString(Path.of(url.toURI())).substring(0, offset).split("\n", -1).length;
    }

    @Test
    public void marksAViolation() throws Exception
    {
        AuditMarker marker = AuditMarkerFactory.getMarker(context(file), violation);
        // The cast fails the test if a warning violation yields another marker class.
        AuditProblemMarker problem = (AuditProblemMarker) marker;
        assertEquals(ProblemMarker.Severity.WARNING.value, problem.severity());
        assertEquals(file, problem.markable().getUrl());
        assertTrue(file.getPath().endsWith("guide.txt"));
        assertEquals(4, line(file, problem.offset() - 1));
        assertEquals(violation.getMessage(), problem.description());
        assertSame(violation, ADAPTERS.adapt(marker, Issue.class));

        // an assist's severity has no marker
        oracle.jdeveloper.audit.analyzer.Severity severity = violation.getRule().getSeverity();
        violation.getRule().setSeverity(oracle.jdeveloper.audit.analyzer.Severity.ASSIST);
        try
        {
            assertNull(AuditMarkerFactory.getMarker(context(file), violation));
        }
        finally
        {
            // The rule is shared with the other tests, so its severity is restored even when the
            // assertion fails.
            violation.getRule().setSeverity(severity);
        }
    }

    @Test
    public void navigatesFromAMarker() throws Exception
    {
        AuditMarker marker = AuditMarkerFactory.getMarker(context(file), violation);
        // For a violation the adapter gives an offset point, and the cast checks that kind.
        OffsetNavigationPoint point = (OffsetNavigationPoint) ADAPTERS.adapt(marker, NavigationPoint.class);
        assertEquals(file, point.getURL());
        assertEquals(4, line(file, point.getOffset()));

        // an issue that is no violation goes to the line of the marker's offset
        Issue issue = new Issue()
        {
            public Severity getSeverity()
            {
                return Severity.ERROR;
            }

            public String getMessage()
            {
                return "not a violation";
            }

            public int getOffset()
            {
                // Reusing the violation's offset lets the result be compared with a known
                // position.
                return violation.getOffset();
            }

            public int getLength()
            {
                return 1;
            }
        };
        // A plain issue yields a line point, whose offset is expected to equal the issue's offset.
        LineNavigationPoint line = (LineNavigationPoint) ADAPTERS.adapt(AuditMarkerFactory.getMarker(context(file), issue),
                                                                       NavigationPoint.class);
        assertEquals(file, line.getURL());
        assertEquals(violation.getOffset(), line.getOffset());
    }

    @Test
    public void labelsATaskAndGivesProblemAttributes() throws Exception
    {
        AuditTaskMarker task = (AuditTaskMarker) Marker.Factory.newMarker(AuditTaskMarker.class, context(file));
        task.description("wrap the long lines");
        task.tag("TODO");
        task.priority(TaskMarker.Priority.HIGH.value);
        LabelProvider labels = (LabelProvider) ADAPTERS.adapt(task, LabelProvider.class);
        // The label is expected to begin with a mark for the high priority, followed by the tag
        // and then the description.
        assertEquals("!!! - TODO wrap the long lines", labels.labelFor(task, "description"));

        AuditMarker problem = AuditMarkerFactory.getMarker(context(file), violation);
        // The attribute handler is the class named by the marker type annotation, built through
        // its public no-argument constructor.
        @SuppressWarnings("unchecked")
        MarkerAttributesHandler<AuditMarker> handler = (MarkerAttributesHandler<AuditMarker>)
            AuditProblemMarker.class.getAnnotation(MarkerType.class).handler().getConstructor().newInstance();
        assertEquals("NOTHING", handler.getAttribute(problem, "notification"));
        assertNull(handler.getAttribute(problem, "severity"));
        assertTrue(handler.getAttributes(problem).isEmpty());
    }
}
