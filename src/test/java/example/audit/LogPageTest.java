/*
 * Drives the IDE's audit log page through Swing as a user would. It audits the sample workspace
 * into a page, then clicks toolbar buttons, header cells, rows, menu items and dialogs, and checks
 * the rows, the Messages page, the status bar, navigation, the clipboard and the files on disk.
 * showPage turns on UI creation for the class and shows one page that several tests share; search
 * and fix audit workspaces of their own into their own pages. Component work runs on the event
 * thread through the Gui helpers, and asynchronous effects are awaited with waitFor, usually for
 * one more "Audit completed:" line in the Messages text.
 */
package example.audit;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.JTableHeader;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.OffsetNavigationPoint;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.navigation.NavigationManager;
import oracle.ide.net.URLFactory;
import oracle.javatools.buffer.ReadWriteLock;
import oracle.javatools.ui.search.SearchField;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdevimpl.audit.Gui;
import oracle.jdevimpl.audit.log.AuditLogPage;
import oracle.jdevimpl.audit.log.AuditTreeTable;
import oracle.jdevimpl.audit.report.AuditValidator;
import oracle.jdevimpl.audit.swing.CheckBoxTree;
import oracle.jdevimpl.audit.swing.MenuDropDownButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The audit log page as a user runs it: the audit of the sample folder shown by
 * runShowLogPage, driven through its toolbar, table, context menu, fixes and export.
 */
public class LogPageTest
{
    /**
     * Message of the violation on guide.txt's second line; rows and popup use it to find that
     * violation's row.
     */
    private static final String MESSAGE = "Line is 71 characters long, more than 60";
    /**
     * UI-creation setting as it was before this class, which restore puts back.
     */
    private static boolean createUI;
    private static SampleWorkspace sample;
    private static AuditLogPage page;
    /**
     * Status-bar text read right after the first audit, before later tests such as fix change the
     * status bar.
     */
    private static String status;

    @BeforeClass
    public static void showPage() throws Exception
    {
        createUI = Ide.getIdeArgs().getCreateUI();
        // The log page and its components exist only when UI creation is on.
        Ide.getIdeArgs().setCreateUI(true);
        sample = new SampleWorkspace();
        page = show(sample, "sample");
        status = Ide.getStatusBar().getText();
    }

    @AfterClass
    public static void restore()
    {
        Ide.getIdeArgs().setCreateUI(createUI);
    }

    /** The page shows the results, the counts, the status bar and the Messages page. */
    @Test
    public void seesResults() throws Exception
    {
        JTabbedPane tabs = (JTabbedPane) LogManager.getLogManager().getGUI();
        // A page's tab is titled "Audit - " followed by the label given to show.
        assertTrue(Gui.edt(() -> tabs.indexOfTab("Audit - sample")) >= 0);
        AuditTreeTable table = page.getTable();
        Gui.run(table::expandAll);
        List<String> rows = Gui.edt(() -> rows(table));
        // The first row's text comes from its tooltip (see rows) and sums up the documents and
        // issues.
        assertTrue(rows.toString(), rows.get(0).startsWith("Project Content: 3 documents (2 shown), 3 issues"));
        assertTrue(rows.toString(), rows.containsAll(List.of("docs", "notes", "guide.txt\t4", "todo.txt\t2")));
        assertTrue(rows.toString(), rows.contains(MESSAGE));
        assertEquals("Audit completed", status);
        String messages = messages();
        assertTrue(messages, messages.contains("Audit starting on "));
        assertTrue(messages, messages.contains("Audit completed: 3 issues, 3 documents"));
    }

    /** Refresh, Cancel, Expand/Collapse All, the filters, the hierarchy and the search. */
    @Test
    public void toolbar() throws Exception
    {
        Gui.run(page::show);
        AuditTreeTable table = page.getTable();
        // Refresh runs the audit again into the page
        int completed = count(messages(), "Audit completed:");
        Gui.click(tool("Refresh"));
        waitFor(() -> count(messages(), "Audit completed:") > completed);
        table = page.getTable();
        // An effectively final copy of the table, since the lambdas below cannot capture table,
        // which was reassigned.
        AuditTreeTable refreshed = table;
        Gui.run(refreshed::expandAll);
        int expanded = Gui.edt(refreshed::getRowCount);
        Gui.click(tool("Collapse All"));
        assertTrue(Gui.edt(refreshed::getRowCount) < expanded);
        Gui.click(tool("Expand All"));
        assertEquals(expanded, (int) Gui.edt(refreshed::getRowCount));

        // the warnings toggle hides the violations and shows them again
        Gui.click(tool("Show Warnings"));
        // With warnings hidden, the violation row must be gone.
        assertFalse(Gui.edt(() -> rows(refreshed)).contains(MESSAGE));
        Gui.click(tool("Show Warnings"));
        Gui.run(refreshed::expandAll);
        assertTrue(Gui.edt(() -> rows(refreshed)).contains(MESSAGE));

        // a flat list has no folder rows
        Gui.click(tool("Show Source Hierarchy"));
        // In the flat list the docs folder row must be gone.
        Gui.run(refreshed::expandAll);
        assertFalse(Gui.edt(() -> rows(refreshed)).contains("docs"));
        Gui.click(tool("Show Source Hierarchy"));

        // the hierarchy drop-down hides the folder level
        configureHierarchy("Directories");
        Gui.run(refreshed::expandAll);
        assertFalse(Gui.edt(() -> rows(refreshed)).contains("docs"));
        configureHierarchy("Directories");
        Gui.run(refreshed::expandAll);
        assertTrue(Gui.edt(() -> rows(refreshed)).contains("docs"));

        // the search field filters by file name, also once a new audit has reused the page
        show(sample, "sample");
        AuditTreeTable searched = page.getTable();
        JTextField search = Gui.find((Container) page.getToolbar(), JTextField.class);
        Gui.type(search, "todo");
        Gui.run(searched::expandAll);
        List<String> rows = Gui.edt(() -> rows(searched));
        assertTrue(rows.toString(), rows.contains("todo.txt\t2") && !rows.contains("guide.txt\t4"));
        Gui.type(search, "");

        // Cancel stops a run held up on a locked file; Refresh then completes again
        Gui.click(tool("Collapse All"));
        // Holding the guide.txt node's write lock keeps the audit from finishing, so Cancel has a
        // running audit to stop; the finally block releases the lock even if a wait times out.
        ReadWriteLock lock = lock(sample.url("docs/guide.txt"));
        lock.writeLock();
        try
        {
            Gui.click(tool("Refresh"));
            // The Cancel button appears in the toolbar only while the audit runs.
            waitFor(() -> Gui.all((Container) page.getToolbar(), AbstractButton.class,
                                  b -> "Cancel".equals(b.getToolTipText())).size() == 1);
            Gui.click(tool("Cancel"));
            waitFor(() -> messages().endsWith("Audit cancelled\n"));
        }
        finally
        {
            lock.writeUnlock();
        }
        // With the lock released, a new Refresh must complete.
        int again = count(messages(), "Audit completed:");
        Gui.click(tool("Refresh"));
        waitFor(() -> count(messages(), "Audit completed:") > again);
    }

    /**
     * Searches in turn leave exactly the matching rows; a file name's regular-expression
     * characters match themselves; a message is searched for from a word's start.
     */
    @Test
    public void search() throws Exception
    {
        SampleWorkspace searched = new SampleWorkspace();
        // Two extra files with 70-character lines, so the search workspace has more file names and
        // messages than the sample.
        Files.writeString(searched.dir.resolve("alpha.txt"), "a".repeat(70));
        Files.writeString(searched.dir.resolve("nospace.txt"), "n".repeat(70));
        AuditLogPage searchPage = show(searched, "search");
        AuditTreeTable table = searchPage.getTable();
        SearchField field = Gui.find((Container) searchPage.getToolbar(), SearchField.class, f -> true);
        // Each text replaces the previous one, and the row count after expanding is checked
        // against the matching entry in rowCounts. "zzz" matches nothing and leaves a single row,
        // and "al[" does the same, which shows that the bracket is matched as a plain character.
        String[] texts = { "todo", "alpha", "zzz", "al[" };
        int[] rowCounts = { 3, 3, 1, 1 };
        for (int i = 0; i < texts.length; i++)
        {
            Gui.type(field.getTextField(), texts[i]);
            Gui.run(table::expandAll);
            assertEquals(texts[i], rowCounts[i], (int) Gui.edt(table::getRowCount));
        }
        // The button that opens the search categories is found by its one-character label, and
        // Gui.menu picks a category from it.
        JButton categories = Gui.find(field, JButton.class, b -> "\u25BE".equals(b.getText()));
        Gui.menu(categories, "Message");
        Gui.type(field.getTextField(), "71");
        Gui.run(table::expandAll);
        List<String> rows = Gui.edt(() -> rows(table));
        // The first row is skipped; below it only the folder, the file and the matching violation
        // must remain.
        assertEquals(List.of("docs", "guide.txt\t4", MESSAGE), rows.subList(1, rows.size()));
        for (String category : List.of("File Path", "Package"))
        {
            Gui.menu(categories, category);
            // The Java literal is docs followed by one backslash, which would be an incomplete
            // escape as a regular expression; the search must not fail on it, and it matches
            // nothing, leaving one row.
            Gui.type(field.getTextField(), "docs\\");
            assertEquals(category, 1, (int) Gui.edt(table::getRowCount));
        }
        // Restores the File Name category and empty text so the search field ends as the test
        // found it.
        Gui.menu(categories, "File Name");
        Gui.type(field.getTextField(), "");
    }

    /**
     * Returns the lock of the node for the URL through reflection, since nodeLock is reached with
     * getDeclaredMethod and made accessible before the call.
     */
    private static ReadWriteLock lock(URL url) throws Exception
    {
        Method method = Node.class.getDeclaredMethod("nodeLock");
        method.setAccessible(true);
        return (ReadWriteLock) method.invoke(NodeFactory.findOrCreate(url));
    }

    /** Opens the Show Hierarchy drop-down, flips the check box of the level and closes it. */
    private static void configureHierarchy(String level) throws Exception
    {
        // Opens the drop-down, then polls up to 50 times at 100 ms for a showing CheckBoxTree in
        // any window, so a popup that appears late is still found.
        Gui.click(Gui.find((Container) page.getToolbar(), MenuDropDownButton.class, b -> true));
        JTree tree = null;
        for (int i = 0; i < 50 && tree == null; i++)
        {
            Thread.sleep(100);
            tree = Gui.edt(() ->
            {
                for (Window window : Window.getWindows())
                {
                    for (CheckBoxTree found : Gui.all(window, CheckBoxTree.class, Component::isShowing))
                    {
                        return found;
                    }
                }
                return null;
            });
        }
        JTree levels = tree;
        // The root row is expanded so the level rows exist to be searched.
        Gui.run(() -> levels.expandRow(0));
        int row = Gui.edt(() ->
        {
            for (int r = 0; r < levels.getRowCount(); r++)
            {
                // Levels are matched by the end of their text, so a level name given alone matches
                // its row.
                if (levels.getPathForRow(r).getLastPathComponent().toString().endsWith(level))
                {
                    return r;
                }
            }
            return -1;
        });
        Gui.clickCheckBox(levels, row, 0);
        // Three parents up from the tree is the popup's pane, where the RolloverButton closes it.
        Container pane = levels.getParent().getParent().getParent();
        Gui.click(Gui.find(pane, JButton.class, b -> b.getClass().getName().contains("RolloverButton")));
    }

    /** Header sort and column menu, double-click to the source, Ctrl+C. */
    @Test
    public void table() throws Exception
    {
        Gui.run(page::show);
        AuditTreeTable table = page.getTable();
        AuditModel model = page.getModel();
        Gui.run(table::expandAll);
        JTableHeader header = table.getTableHeader();
        int lines = Gui.edt(() -> column(table, "Lines"));
        // A left click on the Lines header sorts by that column; the model's sort column is the
        // model index of that view column.
        Gui.run(() -> mouse(header, header.getHeaderRect(lines), MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1, 1, false));
        assertEquals(table.convertColumnIndexToModel(lines), model.getSortColumn());

        int columns = Gui.edt(table::getColumnCount);
        // A right-button press with the popup flag set opens the header's column menu, where each
        // item toggles a column: Lines is hidden and then shown again.
        Gui.run(() -> mouse(header, header.getHeaderRect(0), MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3, 1, true));
        Gui.click(Gui.menuItem("Lines"));
        assertEquals(columns - 1, (int) Gui.edt(table::getColumnCount));
        Gui.run(() -> mouse(header, header.getHeaderRect(0), MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3, 1, true));
        Gui.click(Gui.menuItem("Lines"));
        assertEquals(columns, (int) Gui.edt(table::getColumnCount));
        // Lines and Severity are each toggled twice in nested order; afterwards the view columns 1
        // and 2 must again map to model columns 1 and 2.
        for (String name : List.of("Lines", "Severity", "Severity", "Lines"))
        {
            Gui.run(() -> mouse(header, header.getHeaderRect(0), MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3, 1, true));
            Gui.click(Gui.menuItem(name));
        }
        assertEquals(List.of(1, 2), Gui.edt(() -> List.of(table.convertColumnIndexToModel(1), table.convertColumnIndexToModel(2))));

        int row = Gui.edt(() -> rows(table).indexOf(MESSAGE));
        // A double click on the violation's cell navigates to its source: guide.txt, at the offset
        // where "This line" starts.
        Gui.run(() -> mouse(table, table.getCellRect(row, 1, false), MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1, 2, false));
        OffsetNavigationPoint point = (OffsetNavigationPoint) NavigationManager.getNavigationManager().getLastNavigationPoint();
        assertTrue(point.getURL().getPath().endsWith("/docs/guide.txt"));
        assertEquals(Files.readString(sample.dir.resolve("docs/guide.txt")).indexOf("This line"), point.getOffset());

        // Selects the violation row and the one after it; Ctrl+C must put both plain text, with
        // the message as the first line, and an HTML table row on the clipboard.
        Gui.run(() -> table.setRowSelectionInterval(row, row + 1));
        Gui.key(table, KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        String text = (String) clipboard.getData(DataFlavor.stringFlavor);
        assertTrue(text, text.startsWith(MESSAGE + "\n"));
        String html = (String) clipboard.getData(new DataFlavor("text/html;class=java.lang.String"));
        assertTrue(html, html.contains("<tr><td>" + MESSAGE + "</td></tr>"));
    }

    /** The context menu of a violation: fixes, About, Hide, Show Hidden Issues, Go to Source. */
    @Test
    public void contextMenu() throws Exception
    {
        Gui.run(page::show);
        AuditTreeTable table = page.getTable();
        Gui.run(table::expandAll);
        popup(table, MESSAGE);
        // The default fix is offered; Show Hidden Issues is disabled because nothing has been
        // hidden yet.
        assertTrue(Gui.menuItem("Wrap Line (Default)").isEnabled());
        assertFalse(Gui.menuItem("Show Hidden Issues").isEnabled());
        // clickLater keeps this thread free to wait for the About dialog with Gui.dialog.
        Gui.clickLater(Gui.menuItem("About \"Line Too Long\" Rule"));
        JDialog about = Gui.dialog("About Rule");
        assertTrue(Gui.find(about, JComponent.class, c -> c instanceof javax.swing.JEditorPane)
                       .toString().length() > 0);
        Gui.run(() -> about.setVisible(false));

        popup(table, MESSAGE);
        // Navigating to a throwaway point first means the last navigation point afterwards can
        // only come from Go to Source.
        NavigationManager.getNavigationManager().navigateTo(new OffsetNavigationPoint(null, -1, 0));
        Gui.click(Gui.menuItem("Go to Source"));
        assertEquals(Files.readString(sample.dir.resolve("docs/guide.txt")).indexOf("This line"),
                     ((OffsetNavigationPoint) NavigationManager.getNavigationManager().getLastNavigationPoint()).getOffset());

        popup(table, MESSAGE);
        // Hiding the rule's issues removes the violation row; Show Hidden Issues from the Project
        // Content row brings it back.
        Gui.click(Gui.menuItem("Hide \"Line Too Long\" Issues"));
        Gui.run(table::expandAll);
        assertFalse(Gui.edt(() -> rows(table)).contains(MESSAGE));
        popup(table, "Project Content");
        Gui.click(Gui.menuItem("Show Hidden Issues"));
        Gui.run(table::expandAll);
        assertTrue(Gui.edt(() -> rows(table)).contains(MESSAGE));
    }

    /** The Fix drop-down applies the default fixes of a file after confirmation. */
    @Test
    public void fix() throws Exception
    {
        SampleWorkspace fixed = new SampleWorkspace();
        AuditLogPage fixPage = show(fixed, "fix");
        AuditTreeTable table = fixPage.getTable();
        Gui.run(table::expandAll);
        // The fix applies to the selected guide.txt row; that file's two long lines give the
        // status text "Fixed 2 issues".
        int row = Gui.edt(() -> rows(table).indexOf("guide.txt\t4"));
        Gui.run(() -> table.setRowSelectionInterval(row, row));
        AbstractButton fix = Gui.find((Container) fixPage.getToolbar(), AbstractButton.class,
                                      b -> b.getAction() != null && "Fix".equals(b.getAction().getValue(Action.NAME)));
        assertTrue(fix.isEnabled());
        int violation = Gui.edt(() -> rows(table).indexOf(MESSAGE));
        // The violation row's icon before the fix, compared at the end to show that the row is
        // marked as fixed.
        Object icon = fixPage.getModel().getIcon(table.getValueAt(violation, 0));
        Gui.click(fix);
        Gui.clickLater(Gui.menuItem("Apply Default Fixes"));
        JDialog confirm = Gui.dialog("Confirm Apply Default Fixes");
        Gui.click(Gui.button(confirm, "Apply"));
        waitFor(() -> "Fixed 2 issues".equals(Ide.getStatusBar().getText()));
        for (String line : Files.readAllLines(fixed.dir.resolve("docs/guide.txt")))
        {
            assertTrue(line, line.length() <= 60);
        }
        // the fixed rows show so
        assertNotEquals(icon, Gui.edt(() -> fixPage.getModel().getIcon(table.getValueAt(violation, 0))));
    }

    /**
     * Export... writes the report where the user chose, and the Messages page says so; the
     * report of a selection that holds a file without issues is valid.
     */
    @Test
    public void export() throws Exception
    {
        // Audits only readme.txt and the docs folder, so the report covers a selection that
        // includes a file without issues.
        AuditLogPage selection = show(sample, "selection", sample.url("readme.txt"), sample.url("docs/"));
        Path report = Files.createTempDirectory("report").resolve("results.xml");
        Gui.clickLater(Gui.find((Container) selection.getToolbar(), AbstractButton.class,
                                b -> "Export...".equals(b.getToolTipText())));
        JDialog dialog = Gui.dialog("Export Audit Results");
        // Unticks every check box that starts out selected in the export dialog.
        for (JCheckBox box : Gui.all(dialog, JCheckBox.class, JCheckBox::isSelected))
        {
            Gui.click(box);
        }
        // The first URL field takes the report's file location.
        List<JTextField> fields = Gui.all(dialog, JTextField.class, f -> f instanceof oracle.ide.net.URLTextField);
        Gui.type(fields.get(0), report.toString());
        Gui.click(Gui.button(dialog, "OK"));
        waitFor(() -> messages().contains(report.toString()));
        String xml = Files.readString(report);
        assertTrue(xml, xml.contains("Line is 71 characters long"));
        AuditValidator.main(new String[] {report.toString()});
    }

    /** Audits the URLs (none: the sample folder) into a new log page. */
    private static AuditLogPage show(SampleWorkspace sample, String label, URL... urls) throws Exception
    {
        // Builds an auditor over a fresh profile for the given URLs, or for the sample directory
        // when none are given, and runs it into a log page on the event thread; exceptions from
        // the audit thread are printed. Completions are counted before the run so the wait needs a
        // new "Audit completed:" line. The empty event-thread call lets pending events run before
        // the pages are searched, and the page is matched to the run by model identity.
        AuditManager manager = AuditManager.getAuditManager();
        Auditor auditor = manager.createAuditor();
        auditor.setProfile(manager.createProfile("test"));
        for (URL url : urls.length > 0 ? urls : new URL[] { URLFactory.newDirURL(sample.dir.toFile()) })
        {
            auditor.addUrl(url, sample.project, sample.workspace);
        }
        int completed = count(messages(), "Audit completed:");
        AuditModel model = Gui.edt(() -> manager.runShowLogPage(new Context(sample.workspace, sample.project),
                                                                 auditor, label, (thread, e) -> e.printStackTrace()));
        waitFor(() -> count(messages(), "Audit completed:") > completed);
        Gui.edt(() -> null);
        for (LogPage page : LogManager.getLogManager().getPages())
        {
            if (page instanceof AuditLogPage && ((AuditLogPage) page).getModel() == model)
            {
                return (AuditLogPage) page;
            }
        }
        throw new AssertionError("no page " + label);
    }

    /** Each row as the label of its construct column, a tab, and the Lines value. */
    private static List<String> rows(AuditTreeTable table)
    {
        // The Lines column is looked up by header on each call; when it is hidden, column returns
        // -1 and rows hold only labels, with no tab.
        AuditModel model = table.getTreeTableModel().getModel();
        int lines = column(table, "Lines");
        List<String> rows = new ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++)
        {
            Object node = table.getValueAt(row, 0);
            // Row 0 is read from its tooltip, fetched with a synthetic mouse-move event over the
            // cell; the other rows use the model's label for the node.
            String label = row == 0 ? table.getToolTipText(cellEvent(table, row)) : model.getLabel(node);
            Object value = lines >= 0 ? table.getValueAt(row, lines) : null;
            rows.add(value != null ? label + "\t" + value : label);
        }
        return rows;
    }

    /**
     * A mouse-move event 2 pixels inside the cell's top-left corner, used only to ask the table
     * for that cell's tooltip.
     */
    private static MouseEvent cellEvent(AuditTreeTable table, int row)
    {
        Rectangle cell = table.getCellRect(row, 0, false);
        return new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, cell.x + 2, cell.y + 2, 0, false);
    }

    /**
     * View index of the column with this header, or -1 when no visible column has it.
     */
    private static int column(AuditTreeTable table, String header)
    {
        for (int column = 0; column < table.getColumnCount(); column++)
        {
            if (header.equals(table.getColumnModel().getColumn(column).getHeaderValue()))
            {
                return column;
            }
        }
        return -1;
    }

    /**
     * Dispatches a mouse event at the centre of the rectangle, with the modifier mask matching the
     * button. dispatchEvent delivers it synchronously, so callers wrap it in Gui.run to stay on
     * the event thread.
     */
    private static void mouse(Component component, Rectangle at, int id, int button, int clicks, boolean popup)
    {
        int mask = button == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
        component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(), mask,
                                               at.x + at.width / 2, at.y + at.height / 2, clicks, popup, button));
    }

    /** Right-clicks the row (found by its rows() text) to show the page's context menu. */
    private static void popup(AuditTreeTable table, String row) throws Exception
    {
        // Takes the first row whose text starts with the given text, so "Project Content" matches
        // the summary row whatever counts follow; a missing row fails before any click.
        int index = Gui.edt(() ->
        {
            List<String> rows = rows(table);
            for (int r = 0; r < rows.size(); r++)
            {
                if (rows.get(r).startsWith(row))
                {
                    return r;
                }
            }
            return -1;
        });
        assertTrue(row, index >= 0);
        Gui.run(() -> mouse(table, table.getCellRect(index, 0, false), MouseEvent.MOUSE_PRESSED,
                            MouseEvent.BUTTON3, 1, true));
    }

    /** The toolbar button of the page by its tip or its action's name. */
    private static AbstractButton tool(String name)
    {
        // Buttons are matched by tooltip or by their action's NAME, since some toolbar buttons
        // carry only one of the two.
        return Gui.find((Container) page.getToolbar(), AbstractButton.class,
                        b -> name.equals(b.getToolTipText())
                             || (b.getAction() != null && name.equals(b.getAction().getValue(Action.NAME))));
    }

    /**
     * The Messages page's text, read from the text area inside its scroll pane.
     */
    private static String messages()
    {
        Component view = ((JScrollPane) LogManager.getLogManager().getMsgPage().getGUI()).getViewport().getView();
        return ((JTextArea) view).getText();
    }

    private static int count(String text, String part)
    {
        // Counts occurrences by splitting on the quoted literal; limit -1 keeps a trailing empty
        // piece, so "a X b X" splits into three pieces and gives 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    private static void waitFor(BooleanSupplier condition) throws Exception
    {
        // Polls up to 300 times at 100 ms, about 30 seconds, then asserts the condition once more
        // so a timeout fails the test.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(100);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
