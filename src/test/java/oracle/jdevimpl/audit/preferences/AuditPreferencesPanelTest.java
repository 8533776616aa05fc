/*
 * Runs the Audit preferences page through one onEntry and onExit cycle on the Swing event thread,
 * finding its fields through the bundle text of their labels. The test checks that entry shows the
 * stored values, that edits reach AuditPreferences only at onExit, and that the profile button
 * opens the profile dialog. The global preferences are snapshotted before the test changes them
 * and copied back in finally, so later tests see their earlier values.
 */
package oracle.jdevimpl.audit.preferences;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.config.Preferences;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.ProfileRepository;
import oracle.jdevimpl.audit.Gui;
import oracle.jdevimpl.audit.TestHost;
import oracle.jdevimpl.audit.profile.ProfileBundle;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Audit preferences page, entered and left as the host's preferences dialog does.
 */
public class AuditPreferencesPanelTest
{
    @Test
    public void showsAndStoresThePreferences() throws Exception
    {
        TestHost.start();
        AuditPreferences stored = AuditPreferences.getAuditPreferences();
        // This is the snapshot the finally block copies back into stored.
        Object before = stored.copyTo(null);
        stored.setMaximumFileSize(3.5f);
        stored.setEditorDelay(500);
        stored.setAuditWhileEditing(true);
        stored.setAuditDuringCompile(false);
        // No assist profile is stored, yet the check below expects the combo to show
        // CODE_ASSIST_RULES, so that profile is what the page shows when none is set.
        stored.setAssistProfile(null);
        TraversableContext context = new TraversableContext(Preferences.getPreferences());
        AuditPreferencesPanel page = new AuditPreferencesPanel();
        // onEntry fills the page before the frame is packed, and all of it runs on the event
        // thread, which returns the window.
        JFrame frame = Gui.edt(() ->
        {
            page.onEntry(context);
            JFrame window = new JFrame();
            window.add(page.getComponent());
            window.pack();
            window.setVisible(true);
            return window;
        });
        try
        {
            // onEntry shows the stored values
            Container pane = frame.getContentPane();
            // labelled returns the component its label is set for, so each cast fails if
            // setLabelFor points at a different kind of component.
            JTextField size = (JTextField) labelled(pane, "maximum-file-size.label");
            JTextField delay = (JTextField) labelled(pane, "editor-delay.label");
            JComboBox<?> assist = (JComboBox<?>) labelled(pane, "editor-profile.label");
            JComboBox<?> compile = (JComboBox<?>) labelled(pane, "compile-profile.label");
            assertEquals("3.5", Gui.edt(size::getText));
            assertEquals("500", Gui.edt(delay::getText));
            assertEquals(ProfileRepository.CODE_ASSIST_RULES,
                         Gui.edt(() -> ((Profile) assist.getSelectedItem()).getId()));
            // The compile profile combo must be disabled because audit during compile was set to
            // false above.
            assertFalse(Gui.edt(compile::isEnabled));

            // edits are stored by onExit only
            Gui.type(size, "2.5");
            Gui.type(delay, "1200");
            // Turning audit during compile on must enable the compile profile combo right away,
            // before onExit runs.
            Gui.click(button(pane, "audit-during-compile.label"));
            assertTrue(Gui.edt(compile::isEnabled));
            Profile audit = ProfileRepository.getDefaultRepository()
                                             .getProfile(null, ProfileRepository.AUDIT_RULES);
            Gui.run(() -> assist.setSelectedItem(audit));
            // The stored size is still 3.5 after typing 2.5, which shows the page does not write
            // edits through as they are made.
            assertEquals(3.5f, stored.getMaximumFileSize(), 0);
            Gui.run(() ->
            {
                try
                {
                    // onExit throws checked exceptions, which a Runnable cannot, so any exception
                    // is wrapped in AssertionError to fail the test.
                    page.onExit(context);
                }
                catch (Exception e)
                {
                    throw new AssertionError(e);
                }
            });
            assertEquals(2.5f, stored.getMaximumFileSize(), 0);
            assertEquals(1200, stored.getEditorDelay());
            assertTrue(stored.isAuditDuringCompile());
            // The assist profile is stored by its name, not by its id.
            assertEquals(audit.getName(), stored.getAssistProfile());

            // Manage Profiles... opens the profile dialog
            Gui.clickLater(button(pane, "edit-profiles.label"));
            Gui.click(Gui.button(Gui.dialog(ProfileBundle.get("audit.title")).getContentPane(), "Cancel"));
        }
        finally
        {
            // The frame is disposed before the stored values are restored.
            Gui.run(frame::dispose);
            ((AuditPreferences) before).copyTo(stored);
        }
    }

    private static AbstractButton button(Container pane, String key)
    {
        // Mnemonic markers and a trailing ellipsis are removed to match the button's text, so a
        // text such as "&Edit..." becomes "Edit".
        return Gui.button(pane, PreferencesBundle.res(key).replace("&", "").replace("...", ""));
    }

    /** The component a label of the bundle's text is for. */
    private static Component labelled(Container pane, String key)
    {
        // Only the mnemonic marker is removed here, because label texts are compared whole.
        String text = PreferencesBundle.res(key).replace("&", "");
        return Gui.find(pane, JLabel.class, label -> text.equals(label.getText())).getLabelFor();
    }
}
