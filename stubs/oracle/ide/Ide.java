// Stand-in for the host IDE's oracle.ide.Ide: static access to the IDE (arguments, system folder, main window, status bar, workspaces, command ids).
package oracle.ide;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.ide.config.EnvironOptions;
import oracle.ide.model.Node;
import oracle.ide.model.Workspaces;
import oracle.ide.net.URLFactory;

/**
 * The IDE. The system folder is the system property {@code ide.system.dir} (default
 * {@code <java.io.tmpdir>/ide-system}); the home folder is {@code ide.home} (default user.dir).
 */
public final class Ide
{
    private static final Map<String, Integer> COMMAND_IDS = new ConcurrentHashMap<>();
    private static final AtomicInteger LAST_COMMAND_ID = new AtomicInteger();
    private static final IdeArgs ARGS = new IdeArgs();
    private static final Workspaces WORKSPACES = new Workspaces();
    private static final StatusBar STATUS_BAR = new StatusBar();
    private static final DTCache DT_CACHE = new DTCache();
    private static final EnvironOptions ENVIRON_OPTIONS = new EnvironOptions();
    private static volatile IdeMainWindow mainWindow;
    private static volatile Node system;

    private Ide()
    {
    }

    /** The start-up arguments. */
    public static final class IdeArgs
    {
        private volatile boolean createUI = Boolean.getBoolean("ide.createUI");

        /** True if the IDE shows a user interface (system property ide.createUI, default false). */
        public boolean getCreateUI()
        {
            return createUI;
        }

        public void setCreateUI(boolean createUI)
        {
            this.createUI = createUI;
        }
    }

    public static IdeArgs getIdeArgs()
    {
        return ARGS;
    }

    /** The IDE's system folder (created if missing). */
    public static String getSystemDirectory()
    {
        String dir = System.getProperty("ide.system.dir");
        if (dir == null)
        {
            dir = new File(System.getProperty("java.io.tmpdir"), "ide-system").getPath();
        }
        new File(dir).mkdirs();
        return dir;
    }

    public static String getOracleHomeDirectory()
    {
        return System.getProperty("ide.home", System.getProperty("user.dir"));
    }

    /** The node standing for the IDE itself; its URL is the system folder. */
    public static Node getSystem()
    {
        if (system == null)
        {
            system = new Node(URLFactory.newDirURL(getSystemDirectory()));
        }
        return system;
    }

    /** The main window, or null if there is none. */
    public static IdeMainWindow getMainWindow()
    {
        return mainWindow;
    }

    public static void setMainWindow(IdeMainWindow window)
    {
        mainWindow = window;
    }

    public static StatusBar getStatusBar()
    {
        return STATUS_BAR;
    }

    public static Workspaces getWorkspaces()
    {
        return WORKSPACES;
    }

    public static DTCache getDTCache()
    {
        return DT_CACHE;
    }

    public static EnvironOptions getEnvironOptions()
    {
        return ENVIRON_OPTIONS;
    }

    /** Returns the id of the named command, making one if needed. */
    public static int findOrCreateCmdID(String name)
    {
        return COMMAND_IDS.computeIfAbsent(name, k -> LAST_COMMAND_ID.incrementAndGet());
    }

    public static int createCmdID(String name)
    {
        return findOrCreateCmdID(name);
    }

    /** Ends the IDE. */
    public static void quit()
    {
        IdeMainWindow window = mainWindow;
        if (window != null)
        {
            window.dispose();
        }
        System.exit(0);
    }
}
