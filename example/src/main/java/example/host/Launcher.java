/*
 * Runs a small host around the audit extension. main loads extensions, builds a workspace and
 * project over a folder, and creates the launcher, which fills a navigator tree with the folder's
 * contents and makes a local Audit action. Being a View, the launcher supplies the action's
 * context from the tree selection; the action is re-evaluated on every selection change and
 * whenever the Build menu opens. showMainWindow, run on the event thread, assembles the menus,
 * puts the tree above the log window, adds the status bar, and wires Tools > Preferences to a
 * dialog holding the audit preferences page.
 */
package example.host;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.config.Preferences;
import oracle.ide.controller.IdeAction;
import oracle.ide.log.LogManager;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.RelativeDirectoryElement;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.view.View;
import oracle.jdevimpl.audit.core.AuditController;
import oracle.jdevimpl.audit.preferences.AuditPreferencesPanel;

/**
 * Does the host IDE's part: starts the stand-in host, opens a workspace with one project over a
 * folder, and shows the main window (navigator, Build > Audit, Tools > Preferences, the log
 * window and the status bar). The launcher is the navigator's view: its context is the selection.
 */
public final class Launcher extends View
{
    /**
     * Host texts: the window title, menu names, the preferences item and the dialog and page
     * titles.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("example.host.Launcher");

    private final Workspace workspace;
    private final Project project;
    private final JTree tree;
    private final IdeAction audit;

    private Launcher(Workspace workspace, Project project, File folder) throws Exception
    {
        this.workspace = workspace;
        this.project = project;
        DefaultMutableTreeNode projectRow = new DefaultMutableTreeNode(project);
        // The project's content path is the root set shared by every folder row's
        // RelativeDirectoryElement.
        URLPath roots = ProjectContent.getInstance(project).getContentSet(ProjectContent.CONTENT_KEY).getURLPath();
        // The top folder's relative path is empty; sub-folders extend it with "name/".
        projectRow.add(folderRow(roots, folder, ""));
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(workspace);
        root.add(projectRow);
        // Rows holding an Element show its short label; any other object falls back to
        // String.valueOf.
        tree = new JTree(root)
        {
            @Override
            public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf,
                                             int row, boolean focus)
            {
                Object element = ((DefaultMutableTreeNode) value).getUserObject();
                return element instanceof Element ? ((Element) element).getShortLabel() : String.valueOf(element);
            }
        };
        // Discontiguous selection lets several files and folders be audited together.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        // getRowCount is read again on each pass, and expanding a row adds its children below it,
        // so the loop reaches and expands every nested row.
        for (int row = 0; row < tree.getRowCount(); row++)
        {
            tree.expandRow(row);
        }
        // The shared audit.run command is found or created, then copied as an action local to this
        // view.
        audit = IdeAction.get(Ide.findOrCreateCmdID("audit.run"), null, null, null, null, null, null, false)
            .newLocalAction(this);
        // The controller decides when the action is enabled and what it does.
        audit.addController(new AuditController());
        tree.addTreeSelectionListener(e -> audit.updateAction(getContext(null)));
        // Sets the first state, with nothing selected, before any selection event arrives.
        audit.updateAction(getContext(null));
    }

    /** A folder's row: the folder (labelled with its name) and its files and sub-folders. */
    private static DefaultMutableTreeNode folderRow(URLPath roots, File folder, String path) throws Exception
    {
        // The folder's name replaces the relative path as label, which for the top folder would be
        // empty.
        DefaultMutableTreeNode row = new DefaultMutableTreeNode(new RelativeDirectoryElement(roots, path)
        {
            @Override
            public String getShortLabel()
            {
                return folder.getName();
            }
        });
        File[] files = folder.listFiles();
        // File compares by pathname, and siblings share a parent, so rows appear in name order.
        Arrays.sort(files);
        for (File file : files)
        {
            if (file.isDirectory())
            {
                // Paths grow with a trailing slash, e.g. "docs/" and then "docs/old/".
                row.add(folderRow(roots, file, path + file.getName() + "/"));
            }
            else
            {
                // Each file becomes the IDE node found or created for its URL.
                row.add(new DefaultMutableTreeNode(NodeFactory.findOrCreate(URLFactory.newFileURL(file))));
            }
        }
        return row;
    }

    /** Starts the host over the folder named by the first argument (default example/sample). */
    public static void main(String[] args) throws Exception
    {
        // Asks the host for a user interface before the extensions are loaded.
        Ide.getIdeArgs().setCreateUI(true);
        ExtensionRegistry.getExtensionRegistry().loadExtensions();
        // The canonical form makes the folder's URL absolute; with no argument "example/sample" is
        // taken relative to the working directory.
        File folder = new File(args.length > 0 ? args[0] : "example/sample").getCanonicalFile();
        URL dir = URLFactory.newDirURL(folder);
        // The workspace and project files are named inside the folder; nothing here writes them.
        Workspace workspace = new Workspace(URLFactory.newURL(dir, "app.jws"));
        Project project = new Project(URLFactory.newURL(dir, "p.jpr"), dir);
        workspace.add(project);
        // Registers the workspace with the IDE's open workspaces.
        Ide.getWorkspaces().add(workspace);
        Launcher launcher = new Launcher(workspace, project, folder);
        // Builds the window on the event dispatch thread and waits until it is done.
        SwingUtilities.invokeAndWait(launcher::showMainWindow);
    }

    private void showMainWindow()
    {
        IdeMainWindow window = new IdeMainWindow(BUNDLE.getString("title"));
        JMenu build = new JMenu(BUNDLE.getString("build"));
        build.add(new JMenuItem(audit));
        build.addMenuListener(new MenuListener()
        {
            // Refreshes the action as the menu opens, so the item's enablement matches the current
            // selection.
            public void menuSelected(MenuEvent e)
            {
                audit.updateAction(getContext(null));
            }

            public void menuDeselected(MenuEvent e)
            {
            }

            public void menuCanceled(MenuEvent e)
            {
            }
        });
        JMenu tools = new JMenu(BUNDLE.getString("tools"));
        JMenuItem preferences = tools.add(BUNDLE.getString("preferences"));
        // Each use builds a new page for a new dialog.
        preferences.addActionListener(e -> showPreferences(window, new AuditPreferencesPanel()));
        JMenuBar menus = new JMenuBar();
        menus.add(build);
        menus.add(tools);
        window.setJMenuBar(menus);
        // The tree sits above the log window; the divider starts 300 pixels from the top.
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(tree),
                                          LogManager.getLogManager().getGUI());
        split.setDividerLocation(300);
        window.add(split);
        window.add(Ide.getStatusBar(), BorderLayout.SOUTH);
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.setSize(900, 700);
        // The window is registered as the IDE's main window before it is shown.
        Ide.setMainWindow(window);
        window.setVisible(true);
    }

    /** The preferences dialog holding a new Audit page (the host makes its pages afresh): OK stores, Cancel discards. */
    private static void showPreferences(JFrame window, AuditPreferencesPanel page)
    {
        // onEntry loads the page from the global preferences through this context, and onExit
        // writes it back.
        TraversableContext context = new TraversableContext(Preferences.getPreferences());
        page.onEntry(context);
        JTabbedPane pages = new JTabbedPane();
        pages.addTab(BUNDLE.getString("audit.page"), page.getComponent());
        if (JOptionPane.showConfirmDialog(window, pages, BUNDLE.getString("preferences.title"),
                                          JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE)
            == JOptionPane.OK_OPTION)
        {
            try
            {
                // onExit may reject the page's input with a TraversalException; the dialog is
                // already closed, so its message is shown in a separate box.
                page.onExit(context);
            }
            catch (TraversalException e)
            {
                JOptionPane.showMessageDialog(window, e.getMessage());
            }
        }
    }

    @Override
    public Component getGUI()
    {
        return tree;
    }

    /** The navigator's context: the workspace, the project, the selected elements and node. */
    @Override
    public Context getContext(EventObject event)
    {
        List<Element> selection = new ArrayList<>();
        TreePath[] paths = tree.getSelectionPaths();
        // getSelectionPaths returns null when nothing is selected, so an empty array stands in and
        // the selection stays empty.
        for (TreePath path : paths != null ? paths : new TreePath[0])
        {
            // Assumes every selected row holds an Element.
            selection.add((Element) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject());
        }
        // The context's node is set only when exactly one node is selected; a folder, several rows
        // or none give null.
        Node node = selection.size() == 1 && selection.get(0) instanceof Node ? (Node) selection.get(0) : null;
        Context context = new Context(this, workspace, project, node);
        context.setSelection(selection.toArray(new Element[0]));
        return context;
    }
}
