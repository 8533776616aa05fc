/*
 * Applies the long-line rule's default fix to the sample in three ways: as an action over listed
 * violations, as the auditor's combined audit and fix, and as the transformer's fix of a whole
 * model. Each is followed by a re-audit that must find no long-line violations. A last test pins
 * how TextBufferCommand combines an insertion and a removal at the same offset.
 */
package example.audit;

import java.nio.file.Files;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.DefaultTransformsAction;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.TextBufferCommand;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The rule's default fix, applied as the log's "apply default fixes" does, changes the text,
 * saves it, and a re-audit no longer reports the lines.
 */
public class FixSampleTest
{
    @Test
    public void appliesTheDefaultFix() throws Exception
    {
        SampleWorkspace sample = new SampleWorkspace();
        AuditModel model = sample.audit(null);
        List<Violation> violations = SampleWorkspace.violations(model, model.getRoot(), "example.audit.long-line");
        assertEquals(3, violations.size());

        // Built over the three violations as they are; the action counts one applicable default
        // fix for each.
        DefaultTransformsAction action = AuditManager.getAuditManager().createTransformer()
            .createDefaultTransformsAction("fix", violations, null, model);
        assertEquals(3, action.getApplicableTransformCount());
        // A null result is what this test expects from a successful apply; the fixed text has been
        // saved to disk by the time the file is read below.
        assertNull(action.apply());

        assertEquals("- write the example\n- keep each line of a text file within the maximum length of\nsixty\n",
                     Files.readString(sample.dir.resolve("docs/notes/todo.txt")));
        model = sample.audit(null);
        assertEquals(0, SampleWorkspace.violations(model, model.getRoot(), "example.audit.long-line").size());
    }

    /** The auditor's own "audit, then apply the default fixes", as a batch run calls it. */
    @Test
    public void auditsAndAppliesTheDefaultFixes() throws Exception
    {
        SampleWorkspace sample = new SampleWorkspace();
        Auditor auditor = AuditManager.getAuditManager().createAuditor();
        auditor.setProfile(AuditManager.getAuditManager().createProfile("test"));
        // The auditor audits the whole workspace node, then applyDefaultTransforms fixes what it
        // finds.
        auditor.addNode(sample.workspace, null, sample.workspace);
        assertNull(auditor.applyDefaultTransforms("fix"));

        AuditModel model = sample.audit(null);
        assertEquals(0, SampleWorkspace.violations(model, model.getRoot(), "example.audit.long-line").size());
    }

    /** Null items stand for all the model's violations. */
    @Test
    public void appliesTheDefaultFixesToTheWholeModel() throws Exception
    {
        SampleWorkspace sample = new SampleWorkspace();
        AuditModel model = sample.audit(null);
        assertNull(AuditManager.getAuditManager().createTransformer().applyDefaultTransforms("fix", model, null, null));

        model = sample.audit(null);
        assertEquals(0, SampleWorkspace.violations(model, model.getRoot(), "example.audit.long-line").size());
    }

    /** A removal and an insertion at one offset replace the text there. */
    @Test
    public void replacesTextAtOneOffset() throws Exception
    {
        TextBuffer buffer = new TextBuffer("abcdef");
        TextBufferCommand command = new TextBufferCommand("replace", buffer);
        // Both edits refer to offsets in the original text: "cd" at offset 2 is removed and "XY"
        // is inserted there, so "abcdef" becomes "abXYef" even though the insertion is recorded
        // first.
        command.insert(2, "XY");
        command.remove(2, 2);
        command.doit();
        assertEquals("abXYef", buffer.getString(0, buffer.getLength()));
    }
}
