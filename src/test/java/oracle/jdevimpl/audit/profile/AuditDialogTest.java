/*
 * Drives the Run Audit dialog two ways: through an IdeAction with an AuditController on a
 * workspace and project made in a temporary directory, and directly through AuditDialog.show. Each
 * blocking call is wrapped by Gui.open in a future, which Gui.closed waits on after the dialog is
 * dismissed, and dialogs are found by their bundle titles. The test checks that Edit opens the
 * profile dialog on the picked profile, that cancelling both dialogs runs nothing, that Run
 * returns the picked profile, that the next dialog opens with it selected, and that Cancel returns
 * null.
 */
package oracle.jdevimpl.audit.profile;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.ProfileRepository;
import oracle.jdevimpl.audit.Gui;
import oracle.jdevimpl.audit.TestHost;
import oracle.jdevimpl.audit.core.AuditController;
import oracle.jdevimpl.audit.log.AuditLogPage;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Run Audit dialog, as the audit action opens it.
 */
public class AuditDialogTest
{
    @BeforeClass
    public static void startHost()
    {
        TestHost.start();
    }

    @Test
    public void picksEditsRunsAndCancels() throws Exception
    {
        // the audit action on a project: the dialog opens; Edit... shows the profile dialog on
        // the profile picked; Cancel there and here runs nothing
        File dir = Files.createTempDirectory("run-audit").toFile();
        URL folder = URLFactory.newDirURL(dir);
        Workspace workspace = new Workspace(URLFactory.newURL(folder, "w.jws"));
        Project project = new Project(URLFactory.newURL(folder, "p.jpr"), folder);
        // The project is added to its workspace and the workspace to the IDE's list, and a.txt
        // gives the project a file.
        workspace.add(project);
        Ide.getWorkspaces().add(workspace);
        Files.writeString(new File(dir, "a.txt").toPath(), "text\n");
        Context context = new Context(null, workspace, project, project);
        IdeAction action = IdeAction.get(9901, null, "Audit", null, null, null, null, true);
        action.addController(new AuditController());
        // updateAction lets the added controller decide whether the action is enabled for this
        // context, and it must enable it.
        action.updateAction(context);
        assertTrue(action.isEnabled());

        CompletableFuture<Object> handled = Gui.open(() ->
        {
            action.performAction(context);
            return null;
        });
        // The title is formatted with the project's file name, p.jpr.
        JDialog run = Gui.dialog(ProfileBundle.format("run.audit.title", "p.jpr"));
        JComboBox<?> selector = Gui.find(run.getContentPane(), ProfileComboBox.class);
        Profile audit = pick(selector, ProfileRepository.AUDIT_RULES);
        // Edit opens a second dialog, so it is clicked with clickLater and the test thread goes on
        // to find that dialog.
        Gui.clickLater(Gui.button(run.getContentPane(), ProfileBundle.get("run.edit.label")));
        JDialog edit = Gui.dialog(ProfileBundle.get("audit.title"));
        JComboBox<?> editSelector = Gui.find(edit.getContentPane(), ProfileComboBox.class);
        // The profile dialog must open with the profile picked in the Run Audit dialog.
        assertEquals(audit, Gui.edt(editSelector::getSelectedItem));
        Gui.click(Gui.button(edit.getContentPane(), "Cancel"));
        Gui.click(Gui.button(run.getContentPane(), "Cancel"));
        // The test waits until performAction has returned after both dialogs were cancelled.
        Gui.closed(handled);
        assertTrue(AuditLogPage.isReady("p.jpr"));

        // Run returns the profile picked, and the next dialog opens with it
        CompletableFuture<Profile> chosen = Gui.open(() -> new AuditDialog("x").show());
        run = Gui.dialog(ProfileBundle.format("run.audit.title", "x"));
        Profile assist = pick(Gui.find(run.getContentPane(), ProfileComboBox.class),
                              ProfileRepository.CODE_ASSIST_RULES);
        Gui.click(Gui.button(run.getContentPane(), ProfileBundle.get("run.ok.label")));
        assertEquals(assist, Gui.closed(chosen));

        chosen = Gui.open(() -> new AuditDialog("x").show());
        run = Gui.dialog(ProfileBundle.format("run.audit.title", "x"));
        selector = Gui.find(run.getContentPane(), ProfileComboBox.class);
        // A new dialog instance must start on the profile the previous Run returned, so the choice
        // is kept between instances.
        assertEquals(assist, Gui.edt(selector::getSelectedItem));
        Gui.click(Gui.button(run.getContentPane(), "Cancel"));
        assertNull(Gui.closed(chosen));
    }

    /** Chooses the profile of the id in the combo box, as from its list. */
    private static Profile pick(JComboBox<?> selector, String id) throws Exception
    {
        // The items are scanned on the event thread and the match is selected by index, as a pick
        // from the list would be. The profile is then read back as the selected item, and an id
        // not in the list fails with AssertionError.
        return Gui.edt(() ->
        {
            for (int i = 0; i < selector.getItemCount(); i++)
            {
                if (id.equals(((Profile) selector.getItemAt(i)).getId()))
                {
                    selector.setSelectedIndex(i);
                    return (Profile) selector.getSelectedItem();
                }
            }
            throw new AssertionError("no profile " + id);
        });
    }
}
