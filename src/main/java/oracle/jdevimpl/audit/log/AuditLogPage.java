package oracle.jdevimpl.audit.log;

import java.awt.Component;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controls.Toolbar;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;
import oracle.ide.log.AbstractLogPage;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.util.GraphicsUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAccessError;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.AuditModel.Count;
import oracle.jdeveloper.audit.service.AuditModelListener;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.core.DefaultAuditModel;

/**
 * The logger page contents contributed by the audit framework.  This logger page can be reused by the Audit
 * service for another auditor; the {@link #reset} method provided the Audit service with the key entry point to
 * the component to switch audit jobs while it is running.
 */
public class AuditLogPage
  extends AbstractLogPage
  implements AuditModelListener
{
  private static final Log LOG = new Log("log");

  private Auditor auditor;
  private AuditModel model;
  private NodeListener nodeListener = new AuditLogNodeListener();
  private final List<Node> attachedNodes = new ArrayList<Node>();
  private AuditLogPanel component;
  private String label;
  private volatile boolean closing;
  private Context context;
  private boolean logPageForced;

  private static final Map<String, AuditLogPage> auditPages = new HashMap<String, AuditLogPage>();

  /**
   * Creates an audit log page for the specified label.  Audit startup in IDE actions is via
   * the {@link #runShow} method.  This method provides for any special case really wanting just to
   * create the log page without launching the auditor.  The produced page is placed in the cache
   * of reusable pages for later reuse.
   *
   * @param context  an IDE context to view objects within the IDE
   * @param auditor  the audit job to manage in this log page and to have the Run button initiate on request
   * @param model    the audit model where the audit data will be recorded
   * @param label    a unique key identifying the audit service using this page
   * @throws NullPointerException  if the auditor or the model is null
   * @throws IllegalStateException if the audit job is running
   */
  public static AuditLogPage auditLogPage(Context context, Auditor auditor, AuditModel model, String label)
  {
    if (auditor == null||
        model == null)
      throw new NullPointerException();
    if (auditor.isAuditing())
      throw new IllegalStateException();
    synchronized(auditPages)
    {
    final Icon icon = OracleIcons.getIcon("audit.png"); //  NOI18N
    AuditLogPage page = new AuditLogPage(context, auditor, model, label, icon);
    LOG.trace("created log page {0}", page);
    auditPages.put(label,page);
    return page;
    }
  }

  /**
   * Finds or creates an audit log page for the specified label.  If an idle page is found for the label already,
   * it is reset with respect to the new job, and the page is activated for the run job.  Otherwise any running
   * job of an existing page is cancelled and a new page is created with a new {@link DefaultAuditModel}.
   * The produced page is placed in the cache of reusable pages for later reuse.
   *
   * @param context  an IDE context to view objects within the IDE
   * @param auditor  the audit job to manage in this log page and to have the Run button initiate on request
   * @param label    a unique key identifying the audit service using this page
   * @param handler  an exception handler to respond to unexpected exceptions where it signals unexpected errors internally
   * @return the audit model the results are recorded in
   * @throws NullPointerException  if the auditor is null
   * @throws IllegalStateException if the audit job {@link Auditor#isAuditing is} running
   */
  public static AuditModel runShow(Context context, Auditor auditor, String label, Thread.UncaughtExceptionHandler handler)
  {
    if (auditor == null)
      throw new NullPointerException();
    if (auditor.isAuditing())
      throw new IllegalStateException();
    final AuditLogPage page;
    final AuditModel model;
    final boolean reset;
    synchronized(auditPages)
    {
      AuditLogPage extant =
        auditPages.get(label);
      // A page whose job is still running is not reused: its job is cancelled and the page is
      // replaced by one with a fresh model.
      if (extant == null||
          extant.auditor.isAuditing())
      {
        if (extant != null)             //kill extant job
          extant.auditor.cancel();
        final Icon icon = OracleIcons.getIcon("audit.png"); //  NOI18N
        model = new DefaultAuditModel();
        // The new model must listen to the auditor or the run records nothing into it.
        auditor.addAuditListener(model);
        page = new AuditLogPage(context, auditor, model, label, icon);
        LOG.trace("created log page {0}", page);
        auditPages.put(label,page);
        reset = false;
      }
      else
      {
        page = extant;
        LOG.trace("reusing log page {0}", page);
        model = page.model;
        reset = true;
      }
    }
    // Reset, show and launch run together on the event thread, so the page is ready before the
    // first audit event arrives.
    Runnable launcher = new Runnable()
    {
      public void run()
      {
        if (reset)
          page.reset(context, auditor);
        page.show();
        auditor.runAsynchronously(handler);
      }
    };
    if (SwingUtilities.isEventDispatchThread())
      launcher.run();
    else
      SwingUtilities.invokeLater(launcher);
    // Returned before the asynchronous audit has finished, and possibly before it has started.
    return model;

  }


  /**
   * new log pages can be pooled per audit run.  If an audit run already has a log page
   * and is not still running, the audit service will reuse the old log page instead.
   *
   * @param context an IDE context in which the page will be operating
   * @param auditor the auditor to return to IDE services to drive on request
   * @param model   the model where audit results will be saved after they are generated
   * @param label   a context name for this audit job
   * @param icon    an icon to display in the log page
   */
  private AuditLogPage(Context context, Auditor auditor, AuditModel model, String label, Icon icon)
  {
    super(new ViewId(BUNDLE.get("audit.tab.label"), label), icon, false);
    this.auditor = auditor;
    this.context = context;
    this.model = model;
    this.label = label;
    model.addAuditModelListener(this);
  }

  /**
   * Switches this page to a new auditor, keeping its audit model and label.  The new auditor reports
   * into the existing model.  The page is not shown by this method; callers call {@link #show()} if
   * they want this log page displayed.
   *
   * @param context    the IDE context the page now operates in
   * @param newAuditor the auditor now managed by this page
   */
  private void reset(Context context, Auditor newAuditor)
  {
    LOG.trace("setting auditor on {0} to {1}", this, newAuditor);
    // Detaches the previous job's node listeners; the list itself is cleared by the next
    // auditStarted.
    for (Iterator<Node> nodes = attachedNodes.iterator();
         nodes.hasNext();)
      nodes.next().removeNodeListener(nodeListener);
    if (component != null)
      component.reset(newAuditor);
    auditor = newAuditor;
    // Cleared so the first inserted row of the new run updates the status bar, even for the same
    // document.
    lastModel = null;
    // Lets the next show open the log window again for the new job.
    logPageForced = false;
    auditor.addAuditListener(model);
    this.context = context;
  }

  public void show()
  {
    // A page already registered with the log manager is only shown; a newly added page also takes
    // focus.
    boolean pageNeedFocus = true;
    LogManager manager = LogManager.getLogManager();
    LogPage[] currentPages = manager.getPages();
    if(currentPages != null)
    {
      for(int index=0; index < currentPages.length; index++)
      {
        if(currentPages[index] == this)
        {
          pageNeedFocus = false;
          break;
        }
      }
    }
    // The log window is forced open only on the first show of each job, so a user who later hides
    // it is not overridden.
    if (!logPageForced)                          // first time, show log sometimes
    {
      logPageForced = true;
      if (!manager.isLogVisible())
        manager.showLog();
    }
    super.show();
    if(pageNeedFocus)
      GraphicsUtils.focusComponentOrChild(getGUI(),true);
  }

  public Auditor getAuditor()
  {
    return auditor;
  }

  public AuditModel getModel()
  {
    return model;
  }

  /**
   * Tells whether the audit job with the given label is free to start another run.
   * A log page is reusable only if one was produced originally, and its audit service
   * has since stopped.
   *
   * @param label a job name for an audit job
   * @return true if the job either never had a log page or its log page is not allocated to the running service
   */
  public static boolean isReady(String label)
  {
    AuditLogPage page = auditPages.get(label);
    return page == null ||
           !page.auditor.isAuditing();
  }

  public String getToolTip()
  {
    return BUNDLE.get("audit.tab.summary",new Object[]{label});
  }


  public HelpInfo getHelpInfo()
  {
    return new HelpInfo(BUNDLE.get("audit.tab.help"));
  }


  public Component getTopComponent()
  {
    return component.getTopComponent();
  }


  public Toolbar getToolbar()
  {
    return component.getToolBar();
  }

  
  private long start;
  public void auditStarted(AuditModel model, List<Metric> columns, final List<Location> locations, Object root, Class type)
  {
    // closing is set once the page is removed; later model events are ignored.
    if (closing)
      return;
    start = System.currentTimeMillis();
    for (Iterator<Node> nodes = attachedNodes.iterator();
         nodes.hasNext();)
      nodes.next().removeNodeListener(nodeListener);
    attachedNodes.clear();
    // Checked only after the old node listeners are detached, so a failing call still leaves none
    // attached.
    if (locations.isEmpty())
      throw new IllegalArgumentException("locations empty");
    Location loc = model.getLocation(root);
    ModelAdapter adapt = loc.getModel();
    Workspace workspace = adapt.getWorkspace();
    // Listening on the workspace, project and node lets closing any of them remove this page.
    if (workspace != null)
    {
      workspace.addNodeListener(nodeListener);
      attachedNodes.add(workspace);
    }
    Project project = adapt.getProject();
    if (project != null)
    {
      project.addNodeListener(nodeListener);
      attachedNodes.add(project);
    }
    Node node = adapt.getNode();
    if (node != null)
    {
      node.addNodeListener(nodeListener);
      attachedNodes.add(node);
    }
    LOG.trace("updater started on {0}", locations);
    StringBuffer buffer = new StringBuffer();
    for (int index = 0; index < locations.size(); index++)
    {
      Location location = locations.get(index);
      if (index > 0)
        buffer.append(", ");
      adapt = location.getModel();
      // endRead is called only if beginRead succeeded.
      boolean locked = false;
      try
      {
        adapt.beginRead();
        locked = true;
        buffer.append(adapt.getLabel(location));
      }
      catch (ModelAccessError e)
      {
        buffer.append(e.getMessage());
      }
      catch(InterruptedException e)
      {
        // restore interruption status, since model.beginRead could not obtain
        // permission to return without interruption
        Thread.currentThread().interrupt();
        // Returns without logging or showing the page when interrupted.
        return;
      }
      finally
      {
        if (locked)
          adapt.endRead();
      }
      // The status bar shows only the first label, with "..." added when there are more; for
      // locations A and B it reads "A...".
      if (index == 0)
      {
        final String text=
        (locations.size()>1)?buffer+"...":buffer.toString();
        Ide.getStatusBar().setText(text);
      }
    }
    buffer.append('\n');
    // The buffer now holds all labels, separated by ", " and ending with a newline.
    LogManager.getLogManager().getMsgPage().log(BUNDLE.get("audit.status.started",new Object[]{buffer}));
    show();
    // Cleared so the first inserted row of this run updates the status bar.
    lastModel = null;
    getComponent().auditStarted(model, columns, root);
  }


  public void auditStopped(AuditModel model, boolean cancelled)
  {
    if (closing)
      return;
    if (component != null)
      component.auditStopped(model, cancelled);
    lastModel = null;
    if (cancelled)
    {
      LOG.trace("updater cancelled");
      String text = BUNDLE.get("audit.status.cancelled");
      Ide.getStatusBar().setText(text);
      LogManager.getLogManager().getMsgPage().log(text+'\n');
    }
    else
    {
      LOG.trace("updater stopped");
      show();
      Object root = model.getRoot();
      String issues=count("issues", model.getCount(root, Count.ISSUES));
      String files=count("documents", model.getCount(root, Count.FILES));
      // Whole seconds, truncated: 2999 ms gives 2.
      String seconds=count("seconds", (int)((System.currentTimeMillis()-start)/1000));
      String message =
        BUNDLE.get("status.completed.detail",
                   new Object[]{BUNDLE.get("audit.status.completed"),
                                issues,
                                files,
                                seconds});
      Ide.getStatusBar().setText(BUNDLE.get("audit.status.completed"));
      LogManager.getLogManager().getMsgPage().log(message+'\n');
    }
  }

  private ModelAdapter lastModel;
  public void rowsInserted(AuditModel model, List<?> rows, Object parent, int index)
  {
    // Assumes rows is non-empty; the status bar changes only when rows come from a different
    // document than the previous batch.
    ModelAdapter thisModel = model.getLocation(rows.get(0)).getModel();
    if (thisModel != lastModel && !closing)
    {
      LOG.trace("updater started document");
      lastModel = thisModel;
      final String text = BUNDLE.get("audit.status.auditing", new Object[]{lastModel.getShortLabel()});
      Ide.getStatusBar().setText(text);
    }
  }

  public void rowsRemoved(AuditModel model, List<?> rows, Object parent, int index)
  {
  }

  public void rowsShown(AuditModel model, List<?> rows, Object visibleParent, int visibleIndex)
  {
  }

  public void rowsHidden(AuditModel model, List<?> rows, Object visibleParent, int visibleIndex)
  {
  }

  public void rowsRestructureBegin(AuditModel model, Object parent, Object visibleParent)
  {
  }

  public void rowsRestructureEnd(AuditModel model, Object parent, Object visibleParent)
  {
  }

  public void countChanged(AuditModel model, Object row, Count count, int oldValue, int newValue)
  {

  }

  public void valueChanged(AuditModel model, Object row, int column, Object oldValue, Object newValue)
  {
  }

  public void modelResorted(AuditModel model)
  {
  }
  
  @Override
  public void appliedTransformsChanged(AuditModel model, Object row, List<Transform> appliedTransforms)
  {
  }

  /**
   * Picks a plural-aware bundle key from the count: 0 gives kind+"-0", 1 gives kind+"-1", anything
   * else (including negatives) gives kind+"-n", e.g. ("issues", 5) gives "issues-n".
   */
  private String count(String kind, int count)
  {
    final String key;
    switch (count)
    {
      case 0:
        key = kind+"-0";
        break;
      case 1:
        key = kind+"-1";
        break;
      default:
        key = kind+"-n";
        break;
    }
    return BUNDLE.get(key, new Object[]{count});
  }

  private AuditLogPanel getComponent()
  {
    if (component == null)
    {
      LOG.trace("creating log page UI for {0}", this);
      component = new AuditLogPanel(auditor, model, this, label);
    }
    return component;
  }

  public java.awt.Component getGUI()
  {
    return getComponent();
  }

  public Context getContext(EventObject event)
  {
    // Builds a fresh context from the stored workspace, project and selection, with this page as
    // its view.
    Workspace workspace = context.getWorkspace();
    Project project = context.getProject();
    Element[] selection = context.getSelection();
    Context newContext = new Context(workspace, project);
    newContext.setSelection(selection);
    newContext.setView(this);
    return newContext;
  }

  public void clearAll()
  {
    if (component != null)
      component.clear();
  }

  protected void logMsg(java.lang.Object message)
  {
  }


  public Controller getController()
  {
    return getComponent();
  }

  public ContextMenu getContextMenu()
  {
    return LogManager.getLogManager().getContextMenu();
  }

  public void addMouseListener(MouseListener listener)
  {
    LOG.trace("adding mouse listener to {0}: {1}", this, listener);
    getComponent().addMouseListener(listener);
  }

  public void removeMouseListener(MouseListener listener)
  {
    // Removing the mouse listener is where the page closes: events are ignored from here on, the
    // model listener is dropped, the job is cancelled and the label's cache entry removed.
    closing = true;
    if (component != null)
      component.removeMouseListener(listener);
    LOG.trace("removing mouse listener from {0}", this);
    model.removeAuditModelListener(this);
    // True when a job was running, which is then reported as cancelled.
    boolean running = auditor.cancel();
    auditPages.remove(label);
    if (running)
    {
      final String text = BUNDLE.get("audit.status.cancelled");
      Ide.getStatusBar().setText(text);
      LogManager.getLogManager().getMsgPage().log(text+'\n');
    }
  }

  public String toString()
  {
    return getToolTip()+"#"+System.identityHashCode(this);
  }

  public AuditTreeTable getTable()
  {
    return component.getTable();
  }
  private class AuditLogNodeListener
    extends NodeListener
    implements Runnable
  {

    public void nodeWillClose(NodeEvent e)
    {
      // Removal is deferred to the event thread until after the close notification has been
      // delivered.
      SwingUtilities.invokeLater(this);

    }

    public void run()
    {
      LogManager.getLogManager().removePage(AuditLogPage.this);
    }
  }
  private static final FormatBundle BUNDLE = new FormatBundle(AuditBundle.class);
}
