package example.host;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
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
        tree = (JTree) find(Ide.getMainWindow(), JTree.class::isInstance);
        build = Ide.getMainWindow().getJMenuBar().getMenu(0);
        audit = build.getItem(0);
    }

    /** Selecting a file and choosing Audit, then Run, shows the results in the log page. */
    @Test
    public void auditsTheSelectionIntoTheLogPage() throws Exception
    {
        String label = onEdt(() ->
        {
            tree.setSelectionPath(pathTo("guide.txt"));
            build.setSelected(true);
            build.setSelected(false);
            return audit.getText();
        });
        assertTrue(label, label.contains("guide.txt") && audit.isEnabled());

        String runLabel = ProfileBundle.get("run.ok.label");
        SwingUtilities.invokeLater(audit::doClick);
        AbstractButton run = waitFor(() ->
        {
            for (Window window : Window.getWindows())
            {
                Component button = window instanceof JDialog && window.isShowing() ? find(window, c ->
                    c instanceof AbstractButton && runLabel.equals(((AbstractButton) c).getText())) : null;
                if (button != null)
                {
                    return (AbstractButton) button;
                }
            }
            return null;
        });
        onEdt(() ->
        {
            run.doClick();
            return null;
        });

        JTable table = waitFor(() ->
        {
            for (LogPage page : LogManager.getLogManager().getPages())
            {
                JTable rows = page instanceof AuditLogPage ? (JTable) find(page.getGUI(), JTable.class::isInstance) : null;
                if (rows != null && rows.getRowCount() > 0 && AuditLogPage.isReady("guide.txt"))
                {
                    return rows;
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
        boolean enabled = onEdt(() ->
        {
            tree.clearSelection();
            build.setSelected(true);
            build.setSelected(false);
            return audit.isEnabled();
        });
        assertFalse(enabled);
    }

    private static TreePath pathTo(String label)
    {
        for (int row = 0; row < tree.getRowCount(); row++)
        {
            TreePath path = tree.getPathForRow(row);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
            if (label.equals(tree.convertValueToText(node, false, false, false, row, false)))
            {
                return path;
            }
        }
        throw new AssertionError(label + " not in the navigator");
    }

    /** The first component in the tree under component that passes the test, or null. */
    private static Component find(Component component, Predicate<Component> test)
    {
        if (test.test(component))
        {
            return component;
        }
        for (Component child : component instanceof Container ? ((Container) component).getComponents()
                                                               : new Component[0])
        {
            Component found = find(child, test);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    private static <T> T onEdt(Callable<T> callable) throws Exception
    {
        AtomicReference<T> result = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() ->
        {
            try
            {
                result.set(callable.call());
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        });
        return result.get();
    }

    /** Polls on the event thread until the callable gives a value (at most 30 seconds). */
    private static <T> T waitFor(Callable<T> callable) throws Exception
    {
        for (int i = 0; i < 300; i++)
        {
            T value = onEdt(callable);
            if (value != null)
            {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }
}
