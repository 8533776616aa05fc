/*
 * Starts the launcher once for the class over example/sample and checks the audit action, the
 * first item of the first menu, against the navigator's selection. The static fields hold the
 * navigator tree, the menu and that item, and both tests share them and the running IDE. Before
 * reading the item, each test selects and deselects the menu on the event thread, as a user
 * opening it would. One test runs the audit through the run dialog and polls the log pages for
 * results. The other clears the selection and expects the action disabled.
 */
package example.host;

import java.awt.Container;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.jdevimpl.audit.Gui;
import oracle.jdevimpl.audit.log.AuditLogPage;
import oracle.jdevimpl.audit.profile.ProfileBundle;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Starts the launcher over the sample folder and drives Build > Audit as a user would.
 */
public class LauncherTest
{
    private static JTree tree;
    private static JMenu build;
    private static JMenuItem audit;

    @BeforeClass
    public static void start() throws Exception
    {
        Launcher.main(new String[] { "example/sample" });
        // The predicate accepts any tree, so this is simply the first JTree under the main window
        // in component order.
        tree = Gui.find(Ide.getMainWindow(), JTree.class, t -> true);
        // Found by position: moving the menu or its item breaks both tests.
        build = Ide.getMainWindow().getJMenuBar().getMenu(0);
        audit = build.getItem(0);
    }

    /** Selecting a file and choosing Audit, then Run, shows the results in the log page. */
    @Test
    public void auditsTheSelectionIntoTheLogPage() throws Exception
    {
        // Runs on the event thread and waits up to 30 seconds for the label.
        String label = Gui.edt(() ->
        {
            tree.setSelectionPath(pathTo("guide.txt"));
            build.setSelected(true);
            build.setSelected(false);
            return audit.getText();
        });
        // The label is the failure message, so a wrong label shows up in the report.
        assertTrue(label, label.contains("guide.txt") && audit.isEnabled());

        // Gui.click would block until doClick returns, but doClick opens a modal dialog; queuing
        // the click leaves the test thread free to find the dialog.
        SwingUtilities.invokeLater(audit::doClick);
        // Waits up to 30 seconds for a showing dialog whose title starts with the formatted run
        // title.
        JDialog run = Gui.dialog(ProfileBundle.format("run.audit.title", "guide.txt"));
        Gui.click(Gui.button(run.getContentPane(), ProfileBundle.get("run.ok.label")));

        // Returns null until an audit log page has a table with rows and the page reports
        // guide.txt as ready, so waitFor keeps polling.
        JTable table = waitFor(() ->
        {
            for (LogPage page : LogManager.getLogManager().getPages())
            {
                List<JTable> rows = page instanceof AuditLogPage
                    ? Gui.all((Container) page.getGUI(), JTable.class, t -> t.getRowCount() > 0) : List.of();
                if (!rows.isEmpty() && AuditLogPage.isReady("guide.txt"))
                {
                    return rows.get(0);
                }
            }
            return null;
        });
        assertTrue(table.getRowCount() > 0);
    }

    /** With nothing selected there is nothing to audit: the action is disabled. */
    @Test
    public void nothingSelectedLeavesTheActionDisabled() throws Exception
    {
        // Clearing the selection first means the item's enabled state reflects an empty selection.
        boolean enabled = Gui.edt(() ->
        {
            tree.clearSelection();
            build.setSelected(true);
            build.setSelected(false);
            return audit.isEnabled();
        });
        assertFalse(enabled);
    }

    /**
     * Only rows the tree currently shows are searched, so guide.txt must be visible without
     * expanding anything. A missing label fails the test.
     */
    private static TreePath pathTo(String label)
    {
        for (int row = 0; row < tree.getRowCount(); row++)
        {
            TreePath path = tree.getPathForRow(row);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
            // Compares the text the tree itself renders for the row, not the node's object.
            if (label.equals(tree.convertValueToText(node, false, false, false, row, false)))
            {
                return path;
            }
        }
        throw new AssertionError(label + " not in the navigator");
    }

    /** Polls on the event thread until the callable gives a value (at most 30 seconds). */
    private static <T> T waitFor(Callable<T> callable) throws Exception
    {
        // 300 tries 100 ms apart give about 30 seconds, plus any time each event-thread call
        // takes.
        for (int i = 0; i < 300; i++)
        {
            T value = Gui.edt(callable);
            if (value != null)
            {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }
}
