/*
 * Audits the sample workspace through the audit API and reads the resulting model directly: each
 * long-line violation with its file, line and message, the visible warning and error counts, one
 * file row's metric value and ancestor labels, and the unauditable-file violation that a size
 * limit produces. A second test raises the line-count metric's sensitivity in a fresh profile and
 * counts visible out-of-band values in a model that has a HierarchyFilter. Two helpers search the
 * model: find walks the tree depth first by label, and metric looks a column up by id.
 */
package example.audit;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.ProfileTransaction;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.log.HierarchyFilter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An extension audits the sample folder through the API and reads the model.
 */
public class AuditSampleTest
{
    @Test
    public void auditsTheSampleFolder() throws Exception
    {
        SampleWorkspace sample = new SampleWorkspace();
        AuditModel model = sample.audit(null);
        Object root = model.getRoot();

        List<Violation> violations = SampleWorkspace.violations(model, root, "example.audit.long-line");
        List<String> found = new ArrayList<>();
        for (Violation violation : violations)
        {
            // The violation's file as a URL path; the part after "/sample/", which is 8 characters
            // long, is that file's path relative to sample.dir.
            String file = violation.getLocation().getModel().getUrl().getPath();
            String text = Files.readString(sample.dir.resolve(file.substring(file.indexOf("/sample/") + 8)));
            // The line number is the count of newlines before the offset plus one; limit -1 keeps
            // a trailing empty piece, so for "abc\n" and an offset of 4 the split gives ["abc",
            // ""] and the line is 2.
            int line = text.substring(0, violation.getLocation().getOffset()).split("\n", -1).length;
            // Builds entries such as "guide.txt:2 Line is 71 characters long, more than 60" from
            // the file name, the line and the rule's formatted message.
            found.add(file.substring(file.lastIndexOf('/') + 1) + ":" + line + " " + violation.getRule().message(violation));
        }
        assertEquals(List.of("guide.txt:2 Line is 71 characters long, more than 60",
                             "guide.txt:4 Line is 66 characters long, more than 60",
                             "todo.txt:2 Line is 66 characters long, more than 60"), found);
        // All three long lines are warnings; nothing in the sample is an error.
        assertEquals(3, model.getCount(root, AuditModel.Count.VISIBLE_WARNINGS));
        assertEquals(0, model.getCount(root, AuditModel.Count.VISIBLE_ERRORS));

        // the rows: workspace > project > folders > file, the metric on each file
        List<String> path = new ArrayList<>();
        Object node = find(model, root, "guide.txt");
        assertTrue(node != null);
        // guide.txt has four lines, so its Lines cell holds 4.
        assertEquals(4, model.getValue(node, model.getColumnIndex(metric("example.audit.lines", model))));
        // Walks up to the root, inserting each label at the front so the list runs from the
        // outermost node down to the file's folder.
        for (Object parent = model.getParent(node); parent != null; parent = model.getParent(parent))
        {
            path.add(0, model.getLabel(parent));
        }
        assertEquals(List.of("app.jws", "p.jpr", "Project Content", "docs"), path);

        // a file above the maximum size is reported instead of audited
        Auditor auditor = AuditManager.getAuditManager().createAuditor();
        // With this limit exactly one file is too large: it gets one unauditable-file violation
        // instead of its long-line ones. Only guide.txt, with two of the three long lines, leaves
        // one long-line violation when it drops out.
        auditor.setMaximumFileSize(100);
        model = sample.audit(auditor);
        assertEquals(1, SampleWorkspace.violations(model, model.getRoot(), "oracle.ide.audit.unauditable-file").size());
        assertEquals(1, SampleWorkspace.violations(model, model.getRoot(), "example.audit.long-line").size());
    }

    /** Files shown for their out-of-band line count alone count among the visible out-of-band values. */
    @Test
    public void countsFilesShownOutOfBand() throws Exception
    {
        SampleWorkspace sample = new SampleWorkspace();
        AuditManager manager = AuditManager.getAuditManager();
        Profile profile = manager.createProfile("test");
        ProfileTransaction transaction = profile.createTransaction();
        ((Metric) transaction.getBean("example.audit.lines", true)).setThreshold(1);
        // The threshold set on the metric bean reaches the profile only once the transaction is
        // applied, before the audit uses the profile.
        transaction.apply();
        AuditModel model = manager.createModel();
        // The filter goes onto the model before the audit fills it, and the count of 3 is taken
        // through it.
        model.addFilter(new HierarchyFilter());
        sample.audit(null, profile, model);
        assertEquals(3, model.getCount(model.getRoot(), AuditModel.Count.VISIBLE_OUT_OF_BANDS));
    }

    /**
     * Depth-first, pre-order search for the first node whose label equals label; returns null when
     * no node in the subtree matches.
     */
    private static Object find(AuditModel model, Object node, String label)
    {
        if (label.equals(model.getLabel(node)))
        {
            return node;
        }
        for (Object child : model.getChildren(node))
        {
            Object found = find(model, child, label);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the metric of the column with the given id. Columns without a metric come back null
     * and are skipped; an absent id fails the test with an AssertionError.
     */
    private static oracle.jdeveloper.audit.analyzer.Metric metric(String id, AuditModel model)
    {
        for (int i = 0; i < model.getColumnCount(); i++)
        {
            if (model.getColumn(i) != null && model.getColumn(i).id().equals(id))
            {
                return model.getColumn(i);
            }
        }
        throw new AssertionError(id + " not a column");
    }
}
