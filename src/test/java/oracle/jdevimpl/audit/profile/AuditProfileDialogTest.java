/*
 * Drives the Audit Profile dialog as a user would, one test per scenario, and checks both the
 * dialog's model and what the repository holds afterwards. Before each test the host starts, the
 * profiles named "Mine" and "Imported" are removed from the default repository, and the dialog is
 * opened without blocking; the test thread then finds components by type or by bundle label and
 * acts on them through the Gui helpers. The fields hold the repository, the open dialog and the
 * future that yields the dialog's result. After each test the dialog is closed if it is still
 * open, and the two test profiles are removed again.
 */
package oracle.jdevimpl.audit.profile;

import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.awt.event.InputEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import example.audit.LineLengthRule;

import oracle.javatools.ui.search.SearchField;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.ProfileRepository;
import oracle.jdeveloper.audit.service.ProfileTransaction;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.Gui;
import oracle.jdevimpl.audit.TestHost;
import oracle.jdevimpl.audit.bean.BeanPanel;
import oracle.jdevimpl.audit.swing.CheckBoxTree;
import oracle.jdevimpl.audit.swing.CheckBoxTreeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Audit Profile dialog, driven as a user edits profiles.
 */
public class AuditProfileDialogTest
{
    /**
     * Id of a rule whose description contains "metrics disabled"; the tests filter on it, change
     * its severity and toggle its check box.
     */
    private static final String RULE = "oracle.ide.audit.disabled-metrics";
    /**
     * Id of the example LineLengthRule, whose maximum length is an integer parameter edited
     * through a text field.
     */
    private static final String LONG_LINE = "example.audit.long-line";

    /**
     * The default repository, shared by setup, the tests and cleanup; the tests read saved
     * profiles back through a newly made repository instead.
     */
    private ProfileRepository repository;
    private JDialog dialog;
    /**
     * Result of the dialog; judging by the tests, OK yields the selected profile and Cancel yields
     * null.
     */
    private CompletableFuture<Profile> result;

    /**
     * The host must be started before the default repository is fetched; stale test profiles are
     * deleted first so that the Save As of "Mine" does not meet an unexpected overwrite question.
     */
    @Before
    public void openDialog() throws Exception
    {
        TestHost.start();
        repository = ProfileRepository.getDefaultRepository();
        deleteProfiles();
        AuditProfileDialog profiles = new AuditProfileDialog(new ProfileModel(repository));
        // The dialog is shown through Gui.open so the test thread is not blocked while the dialog
        // is up.
        result = Gui.open(profiles::show);
        dialog = Gui.dialog(ProfileBundle.get("audit.title"));
    }

    @Test
    public void editsAProfileAndSavesItAs() throws Exception
    {
        Container pane = dialog.getContentPane();
        JComboBox<?> selector = Gui.find(pane, ProfileComboBox.class);
        Profile audit = repository.getProfile(null, ProfileRepository.AUDIT_RULES);
        Gui.run(() -> selector.setSelectedItem(audit));

        // every tab shows its tree
        JTabbedPane tabs = Gui.find(pane, JTabbedPane.class);
        // Walks the tabs from last to first so that the loop ends on tab 0, whose tree is the one
        // looked up next.
        for (int i = 3; i >= 0; i--)
        {
            int tab = i;
            Gui.run(() -> tabs.setSelectedIndex(tab));
            assertNotNull(Gui.find(pane, CheckBoxTree.class));
        }
        CheckBoxTree tree = Gui.find(pane, CheckBoxTree.class);
        Gui.click(button("expand-all.label"));
        // The fully expanded row count is kept so that, once the search filter is cleared, the
        // test can show that every row came back.
        int rows = Gui.edt(tree::getRowCount);
        assertTrue(rows > 2);
        Gui.click(button("collapse-all.label"));
        // After Collapse All, only the root's children remain as rows.
        assertEquals(Gui.edt(() -> tree.getModel().getChildCount(tree.getModel().getRoot())),
                     Gui.edt(tree::getRowCount));

        // the search field filters by label, description or message
        SearchField search = Gui.find(pane, SearchField.class);
        Gui.type(search.getTextField(), "metrics disabled");
        assertEquals(2, (int) Gui.edt(tree::getRowCount));
        Gui.type(search.getTextField(), "");
        Gui.click(button("expand-all.label"));
        assertEquals(rows, (int) Gui.edt(tree::getRowCount));

        // a rule shows its description and properties; an edit changes the profile
        int row = row(tree, RULE);
        Gui.run(() -> tree.setSelectionRow(row));
        JEditorPane description = Gui.find(pane, AuditProfilePane.DescriptionPane.class);
        assertTrue(Gui.edt(description::getText).contains("metrics disabled"));
        BeanPanel properties = Gui.find(pane, BeanPanel.class);
        // the details scroll by the arrows, the track and the wheel
        JScrollBar bar = ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, properties)).getVerticalScrollBar();
        // Both increments must be positive, otherwise the arrows and the track would not move the
        // details pane.
        assertTrue(Gui.edt(() -> bar.getUnitIncrement(1) > 0 && bar.getBlockIncrement(1) > 0));
        // The severity editor is taken to be the first combo box in the rule's property panel.
        JComboBox<?> severity = Gui.find(properties, JComboBox.class);
        ProfileModel model = (ProfileModel) selector.getModel();
        Severity before = Gui.edt(() -> ((Rule) model.getBean(RULE)).getSeverity());
        // Flips between indexes 0 and 1, so the new choice always differs from the current one: 0
        // becomes 1, and any other index becomes 0.
        Gui.run(() -> severity.setSelectedIndex(severity.getSelectedIndex() == 0 ? 1 : 0));
        Severity chosen = Gui.edt(() -> ((Rule) model.getBean(RULE)).getSeverity());
        assertNotEquals(before, chosen);
        // A rule's style is expected to follow its severity, compared here by their string forms.
        assertEquals(chosen.toString(), Gui.edt(() -> ((Rule) model.getBean(RULE)).getStyle()).toString());
        assertTrue(Gui.edt(() -> model.isModified(audit)));

        // the example rule's parameter: a bad number is refused on OK, a good one applied
        int longLine = row(tree, LONG_LINE);
        Gui.run(() -> tree.setSelectionRow(longLine));
        JTextField maximum = Gui.find(properties, JTextField.class);
        // "7x" is not a number. OK is clicked later because that click brings up an error dialog,
        // which the next line looks up.
        Gui.type(maximum, "7x");
        Gui.clickLater(Gui.button(pane, "OK"));
        JDialog warning = Gui.dialog(AuditBundle.get("inspector.apply.exception.title"));
        Gui.click(Gui.button(warning.getContentPane(), "Close"));
        // The refused value keeps the dialog open, so the result must still be pending.
        assertFalse(result.isDone());
        Gui.type(maximum, "72");
        // Posting the field's action event commits the typed text, as pressing Enter would.
        Gui.run(maximum::postActionEvent);
        assertEquals(72, (int) Gui.edt(() -> ((LineLengthRule) model.getBean(LONG_LINE)).getMaximumLength()));

        // check boxes: a click unchecks the rule, Ctrl+click its siblings too; Select All and
        // Deselect All the whole tree
        Gui.clickCheckBox(tree, row, 0);
        assertEquals(false, state(tree, row));
        assertNull(state(tree, 0));
        Gui.clickCheckBox(tree, row, 0);
        Gui.clickCheckBox(tree, row, InputEvent.CTRL_DOWN_MASK);
        assertEquals(false, state(tree, 0));
        Gui.click(button("select-all.label"));
        assertEquals(true, state(tree, row));
        Gui.click(button("deselect-all.label"));
        assertEquals(false, state(tree, 1));
        // Ticks the rule again, so the saved profile has it enabled while the rule checked below
        // stays off after Deselect All.
        Gui.clickCheckBox(tree, row, 0);

        // Save As: a blank name is refused, the new profile is selected
        Gui.clickLater(button("saveas.label"));
        JDialog saveAs = Gui.dialog(ProfileBundle.get("saveas.dialog.title"));
        AbstractButton save = Gui.button(saveAs.getContentPane(),
                                         ProfileBundle.get("saveas.dialog.ok.label"));
        JTextField name = Gui.find(saveAs.getContentPane(), JTextField.class);
        // A name of blanks only must keep the save button disabled; the padded " Mine " is stored
        // trimmed, as the next check shows.
        Gui.type(name, "  ");
        assertFalse(Gui.edt(save::isEnabled));
        Gui.type(name, " Mine ");
        Gui.click(save);
        assertEquals("Mine", Gui.edt(() -> ((Profile) selector.getSelectedItem()).getName()));
        // Once the edits move to the new profile, the original audit profile no longer counts as
        // modified.
        assertFalse(Gui.edt(() -> model.isModified(audit)));

        // OK saves: the profile read anew has the edits
        Gui.click(Gui.button(pane, "OK"));
        assertEquals("Mine", Gui.closed(result).getName());
        // A newly made repository reads the profile back from storage, so these checks prove the
        // edits were written and are not merely held by the dialog's model.
        Profile mine = new ProfileRepository(null, null, null).getProfile("Mine");
        assertTrue(mine.isEnabled(RULE));
        assertFalse(mine.isEnabled("oracle.ide.audit.model-error"));
        ProfileTransaction read = mine.createTransaction();
        assertEquals(chosen, ((Rule) read.getBean(RULE, true)).getSeverity());
        assertEquals(72, ((LineLengthRule) read.getBean(LONG_LINE, true)).getMaximumLength());
    }

    @Test
    public void confirmsOverwriteAndDeleteAndCancelDiscards() throws Exception
    {
        Container pane = dialog.getContentPane();
        JComboBox<?> selector = Gui.find(pane, ProfileComboBox.class);
        ProfileModel model = (ProfileModel) selector.getModel();
        Profile audit = repository.getProfile(null, ProfileRepository.AUDIT_RULES);
        Gui.run(() -> selector.setSelectedItem(audit));
        // "Mine" does not exist yet, so no overwrite question is expected and no answer is passed.
        saveAs("Mine", null);

        // a changed profile saved over another: No keeps both, Yes overwrites
        Gui.run(() -> selector.setSelectedItem(audit));
        // Toggling the sealed option marks the audit profile modified, which is needed for the
        // Save As that follows.
        Gui.click(button("sealed.label"));
        assertTrue(Gui.edt(() -> model.isModified(audit)));
        // Answering with cancel keeps the audit profile selected and leaves the existing "Mine"
        // unsealed.
        saveAs("Mine", "saveas.confirm.dialog.cancel.label");
        assertEquals(audit, Gui.edt(selector::getSelectedItem));
        assertFalse(repository.getProfile("Mine").isSealed());
        saveAs("Mine", "saveas.confirm.dialog.ok.label");
        assertEquals("Mine", Gui.edt(() -> ((Profile) selector.getSelectedItem()).getName()));
        assertTrue(repository.getProfile("Mine").isSealed());

        // Revert and Restore Defaults undo edits; Delete asks first
        Gui.run(() -> selector.setSelectedItem(audit));
        Gui.click(button("sealed.label"));
        AbstractButton more = button("more.label");
        Gui.menu(more, label("revert.label"));
        // An empty task on the event thread lets the menu action finish before the state is
        // checked.
        Gui.run(() -> { });
        assertFalse(Gui.edt(() -> model.isModified(audit) || model.isSealed()));
        Gui.click(button("select-all.label"));
        Gui.menu(more, label("reset.label"));
        Gui.run(() -> { });
        assertFalse(Gui.edt(() -> model.isModified(audit)));
        // Delete acts on the selected profile, so "Mine" is selected first.
        Gui.run(() -> selector.setSelectedItem(model.getProfile("Mine")));
        Gui.menu(more, label("delete.label"));
        answer("delete.confirm.dialog.title", "delete.confirm.dialog.ok.label");
        assertNull(Gui.edt(() -> model.getProfile("Mine")));

        // Cancel discards: the deleted profile stays in the repository
        Gui.click(Gui.button(pane, "Cancel"));
        assertNull(Gui.closed(result));
        assertTrue(new ProfileRepository(null, null, null).exists("Mine"));
    }

    /** Revert and Restore Defaults show the profile's values, not the field's edit; OK writes those. */
    @Test
    public void revertAndRestoreDefaultsShowTheProfilesValues() throws Exception
    {
        Container pane = dialog.getContentPane();
        JComboBox<?> selector = Gui.find(pane, ProfileComboBox.class);
        ProfileModel model = (ProfileModel) selector.getModel();
        Gui.run(() -> selector.setSelectedItem(repository.getProfile(null, ProfileRepository.AUDIT_RULES)));
        CheckBoxTree tree = Gui.find(pane, CheckBoxTree.class);
        Gui.click(button("expand-all.label"));
        int row = row(tree, LONG_LINE);
        Gui.run(() -> tree.setSelectionRow(row));
        BeanPanel properties = Gui.find(pane, BeanPanel.class);
        // The field is looked up again on each call, since the property panel can replace it; held
        // is the model's value as text, so the two can be compared directly.
        Callable<String> shown = () -> Gui.find(properties, JTextField.class).getText();
        Callable<String> held = () -> "" + ((LineLengthRule) model.getBean(LONG_LINE)).getMaximumLength();

        // Revert after an edit not entered and the rule unticked; Restore Defaults after an entered edit
        Gui.type(Gui.find(properties, JTextField.class), "40");
        // Unticking the rule gives Revert a second change to undo besides the field edit.
        Gui.clickCheckBox(tree, row, 0);
        Gui.menu(button("more.label"), label("revert.label"));
        assertEquals(Gui.edt(held), Gui.edt(shown));
        JTextField maximum = Gui.find(properties, JTextField.class);
        Gui.type(maximum, "45");
        // This edit is committed, so Restore Defaults has a model value to replace.
        Gui.run(maximum::postActionEvent);
        Gui.menu(button("more.label"), label("reset.label"));
        assertEquals(Gui.edt(held), Gui.edt(shown));

        // The restored value is captured before OK, then compared with the profile read anew from
        // storage.
        String restored = Gui.edt(held);
        Gui.click(Gui.button(pane, "OK"));
        Gui.closed(result);
        ProfileTransaction saved = new ProfileRepository(null, null, null)
            .getProfile(null, ProfileRepository.AUDIT_RULES).createTransaction();
        assertEquals(restored, "" + ((LineLengthRule) saved.getBean(LONG_LINE, true)).getMaximumLength());
    }

    @Test
    public void exportsAndImports() throws Exception
    {
        Container pane = dialog.getContentPane();
        JComboBox<?> selector = Gui.find(pane, ProfileComboBox.class);
        Profile audit = repository.getProfile(null, ProfileRepository.AUDIT_RULES);
        Gui.run(() -> selector.setSelectedItem(audit));
        CheckBoxTree tree = Gui.find(pane, CheckBoxTree.class);
        Gui.click(button("expand-all.label"));
        // Unticking the rule gives the exported profile a change, which the imported copy must
        // keep.
        Gui.clickCheckBox(tree, row(tree, RULE), 0);

        // Export writes the profile with its edit; Import reads it back under a new name
        File file = new File(Files.createTempDirectory("export").toFile(), "exported");
        AbstractButton more = button("more.label");
        Gui.menu(more, label("export.label"));
        choose("export.dialog.title", file);
        file = new File(file.getPath() + ".xml");
        assertTrue(file.isFile());
        Gui.menu(more, label("import.label"));
        choose("import.dialog.title", file);
        JDialog importAs = Gui.dialog(ProfileBundle.get("importas.dialog.title"));
        JTextField name = Gui.find(importAs.getContentPane(), JTextField.class);
        // The import-as dialog offers the exported profile's name by default.
        assertEquals(audit.getName(), Gui.edt(name::getText));
        Gui.type(name, "Imported");
        Gui.click(Gui.button(importAs.getContentPane(), ProfileBundle.get("importas.dialog.ok.label")));
        // Lets the import and the reselection finish before the selection is read.
        Gui.run(() -> { });
        assertEquals("Imported", Gui.edt(() -> ((Profile) selector.getSelectedItem()).getName()));
        assertFalse(repository.getProfile("Imported").isEnabled(RULE));
    }

    /** Chooses the file in the file chooser of the title. */
    private static void choose(String titleKey, File file) throws Exception
    {
        // Looks up the chooser dialog by its bundle title, selects the file and approves it on the
        // event thread, then waits for the work that approval queued.
        JDialog chooser = Gui.dialog(ProfileBundle.get(titleKey));
        JFileChooser files = Gui.find(chooser.getContentPane(), JFileChooser.class);
        Gui.run(() ->
        {
            files.setSelectedFile(file);
            files.approveSelection();
        });
        Gui.run(() -> { });
    }

    /** Saves the selected profile as the name, answering an overwrite question if asked. */
    private void saveAs(String name, String answer) throws Exception
    {
        Gui.clickLater(button("saveas.label"));
        JDialog saveAs = Gui.dialog(ProfileBundle.get("saveas.dialog.title"));
        Gui.type(Gui.find(saveAs.getContentPane(), JTextField.class), name);
        // Clicked later because the click may bring up the overwrite question, which answer then
        // looks up.
        Gui.clickLater(Gui.button(saveAs.getContentPane(), ProfileBundle.get("saveas.dialog.ok.label")));
        if (answer != null)
        {
            answer("saveas.confirm.dialog.title", answer);
        }
        Gui.run(() -> { });
    }

    /** Clicks the answer in the question dialog of the title. */
    private static void answer(String titleKey, String answerKey) throws Exception
    {
        // Looks up the question dialog by its bundle title, clicks the button with the given
        // label, then waits for the event thread.
        JDialog question = Gui.dialog(ProfileBundle.get(titleKey));
        Gui.clickLater(Gui.button(question.getContentPane(), ProfileBundle.get(answerKey)));
        Gui.run(() -> { });
    }

    /**
     * If a test ended with the dialog still open, a window-closing event is sent to it; the test
     * profiles are then deleted so the next test starts from the same repository.
     */
    @After
    public void closeDialog() throws Exception
    {
        if (!result.isDone())
        {
            Gui.run(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
        }
        deleteProfiles();
    }

    /**
     * Only these two names are created by the tests; each profile is deleted only if it exists, so
     * cleanup works whether or not a test got that far.
     */
    private void deleteProfiles()
    {
        for (String name : new String[] { "Mine", "Imported" })
        {
            if (repository.exists(name))
            {
                repository.delete(repository.getProfile(name));
            }
        }
    }

    /**
     * Finds a dialog button by the visible form of its bundle label.
     */
    private AbstractButton button(String key)
    {
        return Gui.button(dialog.getContentPane(), label(key));
    }

    /** The text shown for the bundle's label: no mnemonic mark, no dots. */
    private static String label(String key)
    {
        // Removes the mnemonic mark and trailing dots, so a label such as "&Export..." is matched
        // as "Export".
        return ProfileBundle.get(key).replace("&", "").replace("...", "");
    }

    /** The row of the tree showing the definition with the id. */
    private static int row(CheckBoxTree tree, String id) throws Exception
    {
        // Matches String.valueOf of each visible row's node against the id, so the nodes must
        // print as their definition id; a missing row fails the test with an AssertionError.
        return Gui.edt(() ->
        {
            for (int i = 0; i < tree.getRowCount(); i++)
            {
                if (id.equals(String.valueOf(tree.getPathForRow(i).getLastPathComponent())))
                {
                    return i;
                }
            }
            throw new AssertionError("no row " + id);
        });
    }

    /**
     * Reads the tri-state check value of a row's node from the tree's CheckBoxTreeModel on the
     * event thread.
     */
    private static Boolean state(CheckBoxTree tree, int row) throws Exception
    {
        return Gui.edt(() -> ((CheckBoxTreeModel) tree.getModel()).getState(
            tree.getPathForRow(row).getLastPathComponent()));
    }
}
