/*
 * Shows the results of an audit in a tree table and lets the user refresh, cancel, filter, export
 * and fix them, all on an AuditModel that the Auditor fills. The constructor installs five filters
 * on that model through setFilters, then builds toolbar and context-menu actions through action(),
 * which makes view-local IdeActions whose controller is this panel. update and handleEvent then
 * dispatch those actions by command id. The auditor's auditStarted and auditStopped callbacks swap
 * the refresh/cancel action and rebuild the table, and reset swaps the filters for a new auditor.
 * getFixes and hasFixes decide from the selection which fixes apply, and fix() confirms and
 * applies default transforms.
 */
package oracle.jdevimpl.audit.log;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ComponentInputMap;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeConstants;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.MenuToolButton;
import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.log.LogManager;
import oracle.ide.model.Node;
import oracle.ide.model.Workspaces;
import oracle.ide.net.URLFileSystem;
import oracle.ide.view.View;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.search.PromptedTextField;
import oracle.javatools.ui.search.SearchCategory;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.DefaultTransformsAction;
import oracle.jdeveloper.audit.service.Iteration;
import oracle.jdeveloper.audit.service.TransformAction;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdeveloper.audit.service.TransformerListener;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.report.XmlReportDialog;
import oracle.jdevimpl.audit.report.AuditXmlReporter;
import oracle.jdevimpl.audit.swing.LabelTextArea;
import oracle.jdevimpl.audit.swing.MenuDropDownButton;
import oracle.jdevimpl.audit.swing.MessageDialog;
import oracle.jdevimpl.audit.swing.Resources;
import oracle.jdevimpl.audit.util.Strings;

/**
 * Implements a table view of the audit model that shares the model with the
 * real work that gets done in the auditor.
 */
public class AuditLogPanel extends JPanel
    implements ContextMenuListener, 
               Controller, 
               TreeSelectionListener, 
               AuditTreeTable.RowActionListener,
               TransformerListener
{
  private static final Log LOG = new Log("log");
  private static final Log EVENT_LOG = new Log("treetablemodel-event");
  /**
   * Replaced by reset(Auditor); the refresh and cancel actions call through this field, so after a
   * reset they act on the new auditor.
   */
  private Auditor auditor;
  /**
   * Shared with the auditor: the filters below are added to it, and both the tree table and the
   * export dialog read from it.
   */
  private AuditModel model;
  private View view;
  /**
   * Created in setFilters for the auditor's profile and held here so that reset can remove exactly
   * these instances from the model before installing new ones.
   */
  private SuppressionFilter suppressionFilter;
  private PatternFilter patternFilter;
  private RuleFilter ruleFilter;
  private SeverityFilter severityFilter;
  private HierarchyFilter hierarchyFilter;
  /**
   * Rebuilt by createTable each time a table is made, wrapping the same shared model.
   */
  private AuditTreeTableModel treeTableModel;
  /**
   * Created lazily by getTopComponent and reused afterwards.
   */
  private Component topComponent;
  private Toolbar toolbar;
  /**
   * A single toolbar button whose action swaps between refreshAction and cancelAction as audits
   * start and stop.
   */
  private JButton refreshCancelButton;
  private FixButton fixButton;
  private SearchField searchField;
  /**
   * Keeps the search field's enabled state in step with patternFilter and applies searches to it;
   * reset points it at the replacement filter.
   */
  private SearchButtonModel searchButtonModel;
  private JScrollPane tableScrollPane;
  /** The label used in titles and messages. */
  private String label;

  /**
   * Null until the model has locations or an audit starts, so the methods reached from the context
   * menu and fix button check it first.
   */
  private AuditTreeTable table;
  /** The current mouse listener. */
  private MouseListener mouseListener;

  /**
   * Each command id is looked up or created by name in the IDE's registry; action() turns it into
   * an action local to this panel's view.
   */
  public static final int EXPORT_CID =
    Ide.findOrCreateCmdID("audit.export");
  public static final int EXPAND_ALL_CID =
    Ide.findOrCreateCmdID("audit.expand-all");
  public static final int COLLAPSE_ALL_CID =
    Ide.findOrCreateCmdID("audit.collapse-all");
  public static final int GOTO_SOURCE_CID =
    Ide.findOrCreateCmdID("audit.goto-source");
  public static final int ABOUT_CID =
    Ide.findOrCreateCmdID("audit.about");
  public static final int FIX_CID =
    Ide.findOrCreateCmdID("audit.fix");
  public static final int DEFAULT_FIX_CID =
    Ide.findOrCreateCmdID("audit.default-fix");
  public static final int HIDE_ISSUES_CID =
    Ide.findOrCreateCmdID("audit.hide-issues");
  public static final int UNHIDE_ALL_ISSUES_CID =
    Ide.findOrCreateCmdID("audit.unhide-all-issues");


  private Action refreshAction;
  private Action cancelAction;
  private IdeAction exportAction;
  private IdeAction expandAllAction;
  private IdeAction collapseAllAction;
  private IdeAction gotoSourceAction;
  private IdeAction aboutAction;
  private IdeAction defaultFixAction;
  private IdeAction hideIssuesAction;
  private IdeAction unhideAllIssuesAction;
  /**
   * Supplies the labels, mnemonics and messages read by action() and by the context menu, fix and
   * goto-source code.
   */
  private static final FormatBundle BUNDLE = 
    new FormatBundle(AuditBundle.class);


  /**
   * Package-private, so panels are made by classes in this package; the label is used in dialog
   * titles, the export title and toString.
   */
  AuditLogPanel(Auditor auditor, 
                AuditModel model,
                View view,
                String label) {
    super(new BorderLayout());
    LOG.trace("setting model on {0} to {1}", this, model);
    this.auditor = auditor;
    this.model = model;
    this.view = view;
    this.label = label;
    // Runs before the toolbar is built because the toggle and expand/collapse actions below read
    // their initial state from these filters.
    setFilters(auditor, model);
    // Set up the refresh/cancel button
    toolbar = new Toolbar();
    // Refresh runs the audit on another thread; the handler turns any failure into an error
    // dialog, with a separate message when the audited locations changed.
    refreshAction = new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
          auditor.runAsynchronously(new Thread.UncaughtExceptionHandler() {
              public void uncaughtException(final Thread thread, 
                                            final Throwable exception) {
                // A cancellation comes from the cancel button, so it is not reported; an
                // IllegalStateException gets the locations-changed dialog, and any other exception
                // gets a generic dialog and is also logged.
                if (!(exception instanceof CancellationException)) {
                  if (exception instanceof IllegalStateException) {
                    final MessageDialog dialog = 
                      new MessageDialog(MessageDialog.ERROR);
                    dialog.setTitle(LogBundle.get("refresh.locations-changed.title"));
                    dialog.setContent(LogBundle.format("refresh.locations-changed.message", label));
                    dialog.show();
                  } else {
                    final MessageDialog dialog = 
                      new MessageDialog(MessageDialog.ERROR);
                    dialog.setTitle(LogBundle.get("refresh.exception.title"));
                    dialog.setContent(LogBundle.format("refresh.exception.message", exception));
                    dialog.show();
                    AuditLogger.error(exception, 
                                      "Refresh of \"{0}\" failed with exception: {1}", 
                                      label, 
                                      exception);
                  }
                }
              }
            });
        }
      };
    // The decorated action returned here replaces the plain one, so the toolbar button, reset and
    // the audit callbacks all use the version with icon and label.
    refreshAction = Resources.action(refreshAction, 
                                     OracleIcons.getIcon("refresh.png"), 
                                     LogBundle.get("refresh.label"));
    cancelAction = new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
          auditor.cancel();
        }
      };
    cancelAction = Resources.action(cancelAction, 
                                    OracleIcons.getIcon("terminate.png"), 
                                    LogBundle.get("cancel.label"));
    // Starts on cancel if an audit is already running when the panel is built; auditStarted,
    // auditStopped and reset keep it in step after that.
    refreshCancelButton = toolbar.add(auditor.isAuditing()?cancelAction:refreshAction);
    toolbar.addSeparator();

    // expand all button
    expandAllAction = 
      action(EXPAND_ALL_CID, "expand-all", OracleIcons.getIcon("expandall.png"));
    // Expanding and collapsing only matter when rows are grouped in a hierarchy; the hierarchy
    // toggle enables and disables both actions with it.
    expandAllAction.setEnabled(hierarchyFilter.isHierarchy());
    toolbar.add(expandAllAction);
    // collapse all button
    collapseAllAction = 
      action(COLLAPSE_ALL_CID, "collapse-all", OracleIcons.getIcon("collapseall.png"));
    collapseAllAction.setEnabled(hierarchyFilter.isHierarchy());
    toolbar.add(collapseAllAction);
    toolbar.addSeparator();
    exportAction = action(EXPORT_CID, "export", OracleIcons.getIcon("export.png"));
    // Export stays off while auditing; auditStopped turns it back on.
    exportAction.setEnabled(!auditor.isAuditing());
    toolbar.add(exportAction);
    IdeAction fixAction = action(FIX_CID, "fix", OracleIcons.getIcon("fix.png"));
    // Starts disabled; updateFixButton recomputes it on each selection change and whenever the IDE
    // asks update() about FIX_CID.
    fixAction.setEnabled(false);
    fixButton = new FixButton(fixAction);
    toolbar.add(fixButton);
    // Never placed on the toolbar: getFixes offers it in the fix drop-down and context menu when
    // the selection is not a single violation but some selected row has a default fix.
    defaultFixAction = action(DEFAULT_FIX_CID, "default-fix", null);
    // add filter buttons
    toolbar.addSeparator();

    // Each severity toggle reads its own selected state from the event source and writes it into
    // severityFilter; the last argument seeds the button from the filter's current value.
    Action showErrorsAction = 
      Resources.action(
                       new AbstractAction() {
                           public void actionPerformed(ActionEvent e) {
                             severityFilter.setShowErrors(((JToggleButton)e.getSource()).isSelected());
                           }
                         }, OracleIcons.getIcon("error.png"), LogBundle.get("show-errors.label"), severityFilter.isShowErrors());
    Action showWarningsAction = 
      Resources.action(new AbstractAction() {
                           public void actionPerformed(ActionEvent e) {
                             severityFilter.setShowWarnings(((JToggleButton)e.getSource()).isSelected());
                           }
                         }, OracleIcons.getIcon("warning.png"), LogBundle.get("show-warnings.label"), severityFilter.isShowWarnings());
    Action showIncompletesAction = 
      Resources.action(new AbstractAction() {
                           public void actionPerformed(ActionEvent e) {
                             severityFilter.setShowIncompletes(((JToggleButton)e.getSource()).isSelected());
                           }
                         }, OracleIcons.getIcon("incompletestatus.png"), LogBundle.get("show-incompletes.label"), severityFilter.isShowIncompletes());
    Action showAdvisoriesAction = 
      Resources.action(new AbstractAction() {
                           public void actionPerformed(ActionEvent e) {
                             severityFilter.setShowAdvisories(((JToggleButton)e.getSource()).isSelected());
                           }
                         }, OracleIcons.getIcon("info.png"), LogBundle.get("show-advisories.label"), severityFilter.isShowAdvisories());
    Action showSuppressionsAction = 
      Resources.action(new AbstractAction() {
                           public void actionPerformed(ActionEvent e) {
                             suppressionFilter.setVisible(((JToggleButton)e.getSource()).isSelected());
                           }
                         }, OracleIcons.getIcon("suppressed.png"), LogBundle.get("show-suppressions.label"), suppressionFilter.isVisible());
    // Besides switching the filter, this toggle enables expand all and collapse all only while the
    // hierarchy is shown.
    Action showHierarchyAction = 
      Resources.action(new AbstractAction() {
                           public void actionPerformed(ActionEvent e) {
                             final boolean showHierarchy = ((JToggleButton)e.getSource()).isSelected();
                             hierarchyFilter.setHierarchy(showHierarchy);
                             expandAllAction.setEnabled(showHierarchy);
                             collapseAllAction.setEnabled(showHierarchy);
                           }
                         }, OracleIcons.getIcon("group.png"), LogBundle.get("show-hierarchy.label"), hierarchyFilter.isHierarchy());

    toolbar.add(new JToggleButton(showErrorsAction));
    toolbar.add(new JToggleButton(showWarningsAction));
    toolbar.add(new JToggleButton(showIncompletesAction));
    toolbar.add(new JToggleButton(showAdvisoriesAction));

    toolbar.addFiller();
    toolbar.add(new JToggleButton(showSuppressionsAction));
    toolbar.addSeparator();
    // hierarchy button
    final MenuDropDownButton hierarchyButton = 
      Resources.button(new MenuDropDownButton(new JToggleButton(showHierarchyAction)), 
                                                                "", 
                                                                LogBundle.get("configure-hierarchy.label"));
    hierarchyButton.addPopupMenuListener(new ConfigureHierarchyPane(hierarchyFilter));
    toolbar.add(hierarchyButton);
    // add glue to the toolbar
    toolbar.add(Box.createHorizontalGlue());

    // add text filter to the toolbar
    final PromptedTextField searchFieldText = new PromptedTextField();
    searchFieldText.setColumns(20);
    // Both the text field and the search field are capped at their preferred size so the
    // horizontal glue before them, not the field, takes up the extra toolbar width.
    searchFieldText.setMaximumSize(searchFieldText.getPreferredSize());
    searchField = new SearchField(searchFieldText, SearchField.Style.FILTER);
    searchField.setMaximumSize(searchField.getPreferredSize());
    // Each FilterCategory registers itself in a static map keyed by its kind, which lets the
    // selected category be restored from patternFilter.getKind() two lines below.
    searchField.addCategory(new FilterCategory(LogBundle.get("search.name.label"), PatternFilter.NAME));
    searchField.addCategory(new FilterCategory(LogBundle.get("search.package.label"), PatternFilter.PACKAGE));
    searchField.addCategory(new FilterCategory(LogBundle.get("search.path.label"), PatternFilter.PATH));
    searchField.addCategory(new FilterCategory(LogBundle.get("search.message.label"), PatternFilter.MESSAGE));
    // Restores the filter's current text and kind into the field, so a new panel shows the search
    // that is already filtering the model.
    searchField.setText(patternFilter.getText(), true);
    searchField.setSelectedCategory(FilterCategory.getCategory(patternFilter.getKind()));
    // The button model is the field's search listener: it applies a search to the pattern filter.
    searchButtonModel = new SearchButtonModel(searchField, patternFilter);
    toolbar.add(searchField);
    toolbar.setBorder(IdeConstants.TOOLBAR_EMPTY_BORDER);

    // context menu actions
    gotoSourceAction = action(GOTO_SOURCE_CID, "goto-source", null);
    aboutAction = action(ABOUT_CID, "about", null);
    hideIssuesAction = action(HIDE_ISSUES_CID, "hide-issues", null);
    unhideAllIssuesAction = action(UNHIDE_ALL_ISSUES_CID, "unhide-all-issues", null);
    
    // The viewport holds either the "Audit starting..." label or the table; createTable replaces
    // the view when results exist.
    tableScrollPane = new JScrollPane();
    tableScrollPane.setBorder(BorderFactory.createEmptyBorder());
    // Fills the upper-right corner above the vertical scrollbar with a panel that draws a line on
    // its top, left and bottom edges.
    JComponent corner = new JPanel(); 
    corner.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 0, IdeConstants.COLOR_IDE_LINES)); 
    tableScrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, corner);
    tableScrollPane.getViewport().setBackground(UIManager.getColor("Table.background"));
    // Null locations means the auditor has not reported what it audits yet, so a placeholder shows
    // until auditStarted builds the table.
    if (model.getLocations() == null) {
      JLabel startingLabel = new JLabel("Audit starting...");
      startingLabel.setBackground(UIManager.getColor("Table.background"));
      startingLabel.setAlignmentX(0.5F);
      startingLabel.setAlignmentY(0.5F);
      // Maximum and preferred sizes of Integer.MAX_VALUE make the label take the whole viewport,
      // where the centred alignment places its text.
      startingLabel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 
                                                 Integer.MAX_VALUE));      
      startingLabel.setPreferredSize(new Dimension(Integer.MAX_VALUE, 
                                                   Integer.MAX_VALUE));      
      tableScrollPane.setViewportView(startingLabel);
    } else {
      createTable(model);
    }
    setBorder(null);
    add(toolbar, BorderLayout.NORTH);
    add(tableScrollPane);
    // register for context menu handling.
    LogManager.getLogManager().getContextMenu().addContextMenuListener(this);
  }

  /**
   * Builds the five filters for the auditor's profile and adds them to the model; each filter name
   * is the profile name plus a suffix, so a profile named "Default" gets "Default.rule-filter",
   * "Default.structure-filter" and so on. reset removes the same five before calling this again.
   */
  private void setFilters(Auditor auditor, AuditModel model) {
    final String profileName = 
      auditor.getProfile().getName();
    ruleFilter = new RuleFilter(profileName + ".rule-filter");
    model.addFilter(ruleFilter);
    hierarchyFilter = 
      new HierarchyFilter(profileName + ".structure-filter");
    // hide workspaces by default
    hierarchyFilter.setTypeVisibility(Workspaces.class, false);
    model.addFilter(hierarchyFilter);
    suppressionFilter = 
      new SuppressionFilter(false, profileName + ".suppression-filter");
    model.addFilter(suppressionFilter);
    patternFilter = 
      new PatternFilter(profileName + ".name-filter");
    model.addFilter(patternFilter);
    severityFilter = 
      new SeverityFilter(true, true, true, true, profileName + ".severity-filter");
    model.addFilter(severityFilter);
  }

  /**
   * Creates an action local to this panel from a global action.
   * @param cid command id
   * @param name base name of the action, used to get messages
   * @param icon icon of the action
   * @return action
   */
  private IdeAction action(int cid, String name, Icon icon) {
    // Keys are "results.<name>.label" and "results.<name>.mnemonic"; when the label is missing,
    // the bare name is used as the label.
    String label = BUNDLE.get("results."+name+".label");
    if (label == null) {
      label = name;
    }
    // The mnemonic is the first character of the bundle entry, boxed as its char code.
    Integer mnemonic = 
      Integer.valueOf(BUNDLE.get("results."+name+".mnemonic").charAt(0));
    // The global action for the command id is fetched or created, then a copy bound to this
    // panel's view is made, so enabling or disabling it here does not touch other views.
    IdeAction globalAction = 
      IdeAction.get(cid, null, label, null, mnemonic, icon, null, true);
    IdeAction localAction = globalAction.newLocalAction(view);
    // A label such as "Hide {0}" gets a NoCtxName value made by Strings.remove with " {0}"; the
    // check is "> 0", so a placeholder at the very start of the label is not handled.
    if (label.indexOf(" {0}") > 0) {
      localAction.putValue("NoCtxName", Strings.remove(label, " {0}"));
    }
                    
    // Making this panel the controller is what routes update and handleEvent calls for the action
    // here.
    localAction.addController(this);
    return localAction;
  }

  /**
   * Reuses the panel for another auditor: clears the model, removes the old filters, installs new
   * ones for the new auditor's profile, and rewires the search model and buttons.
   */
  void reset(Auditor newAuditor) {
    clear();
    model.removeFilter(ruleFilter);
    model.removeFilter(hierarchyFilter);
    model.removeFilter(suppressionFilter);
    model.removeFilter(patternFilter);
    model.removeFilter(severityFilter);
    auditor = newAuditor;
    setFilters(newAuditor, model);
    // The field's searches go to the new pattern filter.
    searchButtonModel.patternFilter = patternFilter;
    // The new filter must get the search model as change listener, otherwise the search field's
    // enabled state would stop tracking the filter.
    patternFilter.addChangeListener(searchButtonModel);
    // The new auditor may already be running, so the button and export state are taken from it and
    // not from the previous auditor.
    refreshCancelButton.setAction(auditor.isAuditing()?cancelAction:refreshAction);
    exportAction.setEnabled(!auditor.isAuditing());
  }

  public AuditModel getModel() {
    return model;
  }

  public Component getTopComponent() {
    if (topComponent == null) {
      // A 10-pixel-wide, zero-height rigid area, made on the first call only.
      topComponent = Box.createRigidArea(new Dimension(10, 0));
    }
    
    return topComponent;
  }

  public Toolbar getToolBar() {
    return toolbar;
  }

  public void clear() {
    model.clear();
  }

  /**
   * Called when an audit begins; the model must be the very instance this panel was built with,
   * otherwise it throws IllegalStateException.
   */
  public void auditStarted(final AuditModel model, 
                           final List<Metric> columns, 
                           final Object root) {
    if (model != this.model) {
      throw new IllegalStateException("conflicting models");
    }
    if (table != null && (this.model.getColumnCount() - 1 != columns.size())) {
    }
    // A new table is built on every start, which also replaces the "Audit starting..." placeholder
    // the first time.
    createTable(model);
    refreshCancelButton.setAction(cancelAction);
    exportAction.setEnabled(false);
  }

  /**
   * Builds a new tree table over the shared model and installs it in the scroll pane, carrying the
   * listeners over from any previous table.
   */
  private void createTable(AuditModel model) {
    // The old table is detached first so it no longer sends row actions, selections or mouse
    // events to this panel once it is replaced.
    if (this.table != null) {
      this.table.removeRowActionListener(this);
      this.table.removeRowSelectionListener(this);
      if (mouseListener != null) {
        this.table.removeMouseListener(mouseListener);
      }
    }
    treeTableModel = new AuditTreeTableModel(model);
    this.table = new AuditTreeTable(this.treeTableModel);
    tableScrollPane.setViewportView(this.table);
    this.table.addRowActionListener(this);
    this.table.addRowSelectionListener(this);
    // Reattaches the mouse listener stored by addMouseListener, so a listener added before the
    // table existed also reaches the new table.
    if (mouseListener != null) {
      this.table.addMouseListener(mouseListener);
    }
  }

  /**
   * Runs the same way whether the audit completed or was cancelled: refresh comes back and export
   * is enabled.
   */
  public void auditStopped(AuditModel model, boolean cancelled) {
    refreshCancelButton.setAction(refreshAction);
    exportAction.setEnabled(true);
  }
  
  /**
   * Filter category used by the search field, used to carry the field type.
   */
  private static class FilterCategory extends SearchCategory {
    /**
     * Static and shared by every panel; each panel's constructor puts four new categories in, so
     * for each kind the map holds the instance constructed most recently.
     */
    private static Map<PatternFilter.Kind, SearchCategory> categories = 
        new HashMap<PatternFilter.Kind, SearchCategory>();
    private PatternFilter.Kind type;
     
    private FilterCategory(final String label, final PatternFilter.Kind type) {
      super(label);
      this.type = type;
      categories.put(type, this);
    }
    
    private PatternFilter.Kind getType() {
      return type;
    }
    
    public static SearchCategory getCategory(PatternFilter.Kind type) {
      return categories.get(type);
    }
  }
  
  private static Log SEARCH_LOG = new Log("search");
  
  /**
   * Button model whose enabled state means "the field holds a search that differs from what
   * patternFilter applies"; reset recomputes it on text edits, category changes and filter
   * changes.
   */
  private static class SearchButtonModel extends DefaultButtonModel 
      implements ChangeListener, DocumentListener, SearchListener {
    private SearchField searchField;
    private PatternFilter patternFilter;
    
    public SearchButtonModel(final SearchField field, 
                             final PatternFilter filter) {
      super();
      SEARCH_LOG.trace("init()");
      searchField = field;
      patternFilter = filter;
      // Listen for changes in the text box
      searchField.addSearchListener(this);
      searchField.getTextField().getDocument().addDocumentListener(this);
      // Listen for changes in the pattern 
      patternFilter.addChangeListener(this);
    }

    /**
     * Calls from outside are ignored, so nothing else can override the computed state; reset goes
     * through super.setEnabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
      // the enabled state is only changed by reset()
    }

    private void reset() {
      final PatternFilter.Kind type = ((FilterCategory)searchField.getSelectedCategory()).getType();
      final String text = searchField.getText();
      // Enabled when the text differs from the filter's, or when it is non-empty and the kind
      // differs. With filter "foo"/NAME, the field "foo"/MESSAGE gives true; empty text with any
      // kind against filter ""/NAME gives false.
      final boolean willBeEnabled = 
        !text.equals(patternFilter.getText()) || 
        (!text.isEmpty() && type != patternFilter.getKind());
      SEARCH_LOG.trace("reset: {0}", willBeEnabled);
      super.setEnabled(willBeEnabled);
    }

    public void stateChanged(ChangeEvent e) {
      reset();
    }

    /**
     * Applies the field's kind and text to the filter in one setAll call, then finishes the
     * field's progress indicator; after this the field and filter agree, so the next reset
     * disables the model.
     */
    public void searchPerformed(SearchEvent se) {
      SEARCH_LOG.trace("searchPerformed: {0}", se);
      final PatternFilter.Kind type = ((FilterCategory)searchField.getSelectedCategory()).getType();
      final String text = searchField.getText();
      SEARCH_LOG.trace("searchPerformed: disabled, refiltering...", se);
      patternFilter.setAll(type, text);
      se.getSearchProgress().finish();
      SEARCH_LOG.trace("searchPerformed: completed refiltering", se);
    }

    public void searchCategoryChanged(SearchEvent se) {
      SEARCH_LOG.trace("searchCategoryChanged: {0}", se);
      reset();
    }

    public void insertUpdate(DocumentEvent e) {
      SEARCH_LOG.trace("insertUpdate");
      reset();
    }

    public void removeUpdate(DocumentEvent e) {
      SEARCH_LOG.trace("removeUpdate");
      reset();
    }

    public void changedUpdate(DocumentEvent e) {
      SEARCH_LOG.trace("changedUpdate");
      reset();
    }
  }
  
  /**
   * Listener for selections changes on the table.
   * @param e event
   */
  public void valueChanged(TreeSelectionEvent e) {
    // A new selection can change which fixes apply, so the fix button is recomputed.
    EVENT_LOG.trace("row selection changed", 
                    e.getPaths());
    updateFixButton();
  }

  /**
   * Perform the row action, goto source for this row.
   */
  public void rowActionPerformed(AuditTreeTable table, int row) {
    gotoSourceAtRow(row);
  }

  /**
   * Add a mouse listener to the panel, its viewport and the table.
   * @param listener listener
   */
  @Override
  public void addMouseListener(MouseListener listener) {
    LOG.trace("adding mouse listener to {0}: {1}", this, listener);
    // Only the most recent non-null listener is remembered, and that one is reattached when
    // createTable builds a new table.
    if (listener != null) {
      this.mouseListener = listener;
      super.addMouseListener(listener);
      tableScrollPane.getViewport().addMouseListener(listener);
      if (table != null) {
        table.addMouseListener(listener);
      }
    }
  }

  /**
   * Remove a mouse listener from the panel, its viewport and the table.
   * @param listener listener
   */
  @Override
  public void removeMouseListener(MouseListener listener) {
    // Besides removing the listener, this unregisters the panel from context-menu handling and
    // disposes the toolbar, so it also tears the panel down.
    super.removeMouseListener(listener);
    // also unregister from context menu handling.
    LogManager.getLogManager().getContextMenu().removeContextMenuListener(this);
    if (listener != null) {
      tableScrollPane.getViewport().removeMouseListener(listener);
      if (table != null) {
        table.removeMouseListener(listener);
      }
      // Clears the stored listener only when it is the one being removed, so a later table does
      // not get it back.
      if (this.mouseListener == listener) {
        this.mouseListener = null;
      }
    }
    toolbar.dispose();
  }

  /**
   * Logs the default action without handling it.
   * @param context context
   * @return always false.
   */
  public boolean handleDefaultAction(Context context) {
    LOG.trace("handle default action {0}, context {1}", 
              this, 
              context);
    return false;
  }

  public void menuWillHide(ContextMenu menu) {
    
  }

  /**
   * Add options to the  context menu.
   * @param menu menu
   */
  public void menuWillShow(ContextMenu menu) {
    // Handles only menus whose context belongs to this panel's view, then clears the menu and
    // rebuilds every item from the current selection.
    if (menu == null) {
      return;
    }
    Context context = menu.getContext();
    if (context == null || context.getView() != view) {
      return;
    }
    menu.removeAll();

    // Each pre-increment also bumps the variable it reads, so after the chain the sections used
    // below are FIX_SECTION 2, FILTER_SECTION 3 and GOTO_SOURCE_SECTION 6.
    float FIX_SECTION = 1.0F;
    float FILTER_SECTION = ++FIX_SECTION;
    float REFRESH_CANCEL_SECTION = ++FILTER_SECTION;
    float EXPAND_COLLAPSE_SECTION = ++REFRESH_CANCEL_SECTION;
    float GOTO_SOURCE_SECTION = ++EXPAND_COLLAPSE_SECTION;
    float GOTO_SOURCE_WEIGHT = 1.0F;
    float EXPORT_SECTION = ++GOTO_SOURCE_SECTION;
    // add source goto, always visible but disabled if not applicable
    // to the selected location    
    Object[] selection = table != null ? table.getSelectedObjects() : new Object[0];
    if (selection.length > 0) {
      Location location = model.getLocation(selection[0]);
      gotoSourceAction.setEnabled(location != null && location.getModel().isNavigable(location));
    } else {
      gotoSourceAction.setEnabled(false);
    }
    menu.add(menu.createMenuItem(gotoSourceAction, GOTO_SOURCE_WEIGHT), GOTO_SOURCE_SECTION);
    // add about action, always visible but disabled if not applicable to
    // the selected rule.
    Violation violation = null;
    // About names a rule only when exactly one row is selected and that row is a violation;
    // otherwise it shows the generic label and stays disabled.
    if (selection.length == 1) {
      violation = model.getViolation(selection[0]);
    }
    String aboutLabel;
    if (violation != null) {
      aboutLabel = 
        BUNDLE.get("results.about.selection.label", 
                   new Object[] {violation.getRule().label()});
      aboutAction.setEnabled(true);
    } else {
      aboutLabel = 
        BUNDLE.get("results.about.label");
      aboutAction.setEnabled(false);
    }
    JMenuItem menuItem = menu.createMenuItem(aboutAction);
    menuItem.setText(aboutLabel);
    menu.add(menuItem, FILTER_SECTION);

    // add fix menu appropriately
    List<? extends ToggleAction> fixes = getFixes();
    if (!fixes.isEmpty()) {
      for (ToggleAction action : fixes) {
        menu.add(menu.createMenuItem(action), FIX_SECTION);
      }
    }
    // add hide action
    if (selection.length == 1) {
      Violation violation2 = model.getViolation(selection[0]);
      if (violation2 != null) {
        JMenuItem menuItem2 = menu.createMenuItem(hideIssuesAction);
        final String name = violation2.getRule().label();
        final String label = Strings.toString(menuItem2.getText(), name);
        menuItem2.setText(label);
        menu.add(menuItem2, FILTER_SECTION);
      }
    }
    // add unhide action
    unhideAllIssuesAction.setEnabled(ruleFilter.getDisabledCount() > 0);
    menu.add(menu.createMenuItem(unhideAllIssuesAction), FILTER_SECTION);
  }

  /**
   * Gets the fix actions available for the selected rows.
   * @return list of actions
   */
  private List<? extends ToggleAction> getFixes() {
    // Three outcomes: for a single selected violation, one action per transform the transformer
    // offers; otherwise the default-fix action if any selected row has a default fix; otherwise an
    // empty list. A missing table also gives an empty list.
    if (table == null) {
      return Collections.emptyList();
    }
    final Object[] selection = table.getSelectedObjects();
    LOG.trace("getting fix actions for selected rows {0}", selection);
    if (selection.length == 1 && model.isViolation(selection[0])) {
      Violation violation = model.getViolation(selection[0]);
      LOG.trace("getting fix actions for {0}", violation);
      // all the transform actions for this violation
      final Transform defaultTransform = violation.getDefaultTransform();
      Transformer transformer = 
        AuditManager.getAuditManager().createTransformer();
      List<TransformAction> actions = 
        transformer.createTransformActions(Collections.singletonList(violation), 
                                           model.getProfile(), 
                                           this, 
                                           model);
      // Each action's name is rebuilt with Strings.toString from a context label and the
      // transform's name; the label differs for the violation's default transform, which is found
      // by identity.
      for (TransformAction action : actions) {
        final String label;
        if (action.getTransform() == defaultTransform) {
          label =
            BUNDLE.get("results.fix.context.default.label");
        } else {
          label =
            BUNDLE.get("results.fix.context.label");
        }
        action.putValue(Action.NAME, 
                        Strings.toString(label, action.getValue(Action.NAME)));
      }
      return actions;
    }
    if (hasDefaultFix(selection)) {
      defaultFixAction.setEnabled(true);
      return Collections.singletonList(defaultFixAction);
    }
    return Collections.emptyList();
  }

  /**
   * Is there a fix for the selected rows.
   * @return true if fixes exist
   */
  private boolean hasFixes() {
    // Mirrors getFixes without building the actions: for a single violation it asks the
    // transformer whether any transforms exist, otherwise it falls back to hasDefaultFix.
    if (table == null) {
      return false;
    }
    final Object[] selection = table.getSelectedObjects();
    if (selection.length == 1 && model.isViolation(selection[0])) {
      Violation violation = model.getViolation(selection[0]);
      LOG.trace("getting fix actions for {0}", violation);
      violation.getDefaultTransform();
      // check the transforms for this violation
      Transformer transformer = 
        AuditManager.getAuditManager().createTransformer();
      return 
        transformer.hasTransforms(Collections.singletonList(violation), model.getProfile());
    }
    return hasDefaultFix(selection);
  }

  /**
   * Reports which actions this panel controls.
   * @param action action
   * @param context context
   * @return true if controlled here
   */
  public boolean update(IdeAction action, Context context) {
    // Returns true for the four toolbar commands this panel controls and false for all others; for
    // FIX_CID it also refreshes the fix button's enabled state.
    int cid = action.getCommandId();
    if (cid == EXPORT_CID) {
      return true;
    }
    if (cid == EXPAND_ALL_CID) {
      return true;
    }
    if (cid == COLLAPSE_ALL_CID) {
      return true;
    }
    if (cid == FIX_CID) {
      updateFixButton();
      return true;
    }
    return false;
  }

  /**
   * Handle the actions of this panel.
   * @param action action
   * @param context context
   * @return true if handled
   */
  public boolean handleEvent(IdeAction action, Context context) {
    LOG.trace("handling action [{0}] in {1}, context {2}", 
              action, 
              this, 
              context);
    int cid = action.getCommandId();
    // Opens the XML report dialog on the shared model, with a default title formatted from this
    // panel's label.
    if (cid == EXPORT_CID) {
      XmlReportDialog dialog = 
        new XmlReportDialog(model,
                            new AuditXmlReporter(),
                            LogBundle.get("export.dialog.title"),
                            LogBundle.format("export.default-title", label),
                            label,
                            "f1_aud_saveas_dlg_html",
                            context);
      dialog.show();
      return true;
    }
    if (cid == EXPAND_ALL_CID) {
      table.expandAll();
      return true;
    }
    if (cid == COLLAPSE_ALL_CID) {
      table.collapseAll();
      return true;
    }
    // Goto source and about act on the lead selected row only and do nothing when no row is
    // selected.
    if (cid == GOTO_SOURCE_CID) {
      int selectedRow = table.getSelectedRow();
      if (selectedRow >= 0) {
        gotoSourceAtRow(selectedRow);
      }
      return true;
    }
    if (cid == ABOUT_CID) {
      int selectedRow = table.getSelectedRow();
      if (selectedRow >= 0) {
        about(selectedRow);
      }
      return true;
    }
    // Fixes every selected row; the action's current name is passed as the label for the
    // confirmation.
    if (cid == DEFAULT_FIX_CID) {
      final Object[] selection = table.getSelectedObjects();
      fix((String)action.getValue(Action.NAME), selection);
      return true;
    }
    if (cid == HIDE_ISSUES_CID) {
      int selectedRow = table.getSelectedRow();
      if (selectedRow >= 0) {
        // Reads model column 0 converted to its view index, so the right value is read even if the
        // user has moved that column.
        final Object value = 
          this.table.getValueAt(selectedRow, 
                                this.table.convertColumnIndexToView(0));
        if (value != null) {
          final Violation violation = model.getViolation(value);
          if (violation != null) {
            // Hides every violation of this rule by disabling the rule in the rule filter; unhide
            // all re-enables them all.
            ruleFilter.setEnabled(violation.getRule(), false);
          }
        }
      }
      return true;
    }
    if (cid == UNHIDE_ALL_ISSUES_CID) {
      ruleFilter.enableAll();
      return true;
    }
    return false;
  }

  /**
   * Only launch goto source if a file can be found.
   * @param row row
   */
  private void gotoSourceAtRow(int row) {
    // Prefers the violation's focus location and falls back to its location; with neither, or with
    // no value in the row, it reports a status message and beeps.
    final Object value = 
      this.table.getValueAt(row, this.table.convertColumnIndexToView(0));
    if (value == null) {
      Ide.getStatusBar().setText(BUNDLE.get("results.goto-source.no-file.message"));
      Toolkit.getDefaultToolkit().beep();
    } else {
      Location location = this.model.getFocusLocation(value);
      if (location == null) {
        location = this.model.getLocation(value);
      }
      if (location == null) {
        Ide.getStatusBar().setText(BUNDLE.
                                   get("results.goto-source.no-file.message"));
        Toolkit.getDefaultToolkit().beep();
      } else {
        ModelAdapter model = location.getModel();
        // Container locations, such as a package or project, have no source to open, so activating
        // them toggles the row's expansion instead.
        if (model instanceof ContainerModelAdapter) {
          table.toggleRow(row);
        } else {
          try {
            // A false return or any exception from edit gives the same "uneditable file" message
            // with the file name, and a beep.
            boolean navigated = model.edit(location);
            if (!navigated) {
              Ide.getStatusBar().setText(BUNDLE.
                                         get("results.goto-source.uneditable-file.message", 
                                             new Object[] {URLFileSystem.getFileName(model.getUrl())}));
              Toolkit.getDefaultToolkit().beep();
            }
          } catch (Exception e) {
            Ide.getStatusBar().setText(BUNDLE.
                                       get("results.goto-source.uneditable-file.message", 
                                           new Object[] {URLFileSystem.getFileName(model.getUrl())}));
              Toolkit.getDefaultToolkit().beep();
          }
        }
      }
    }
  }

  /**
   * Display information from a violations rule.
   * @param row row
   */
  private void about(final int row) {
    // Shows the rule's HTML description in a modal dialog; a row that is not a violation only
    // beeps.
    final Object value = 
      this.table.getValueAt(row, this.table.convertColumnIndexToView(0));
    if (value == null) {
      Toolkit.getDefaultToolkit().beep();
      return;
    }
    final Violation violation = model.getViolation(value);
    if (violation == null) {
      Toolkit.getDefaultToolkit().beep();
      return;                        
    }
    final Rule rule = violation.getRule();
    final String label = rule.label();
    final String help = rule.description();
    final JEditorPane textArea = new JEditorPane("text/html", "");
    textArea.setEditable(false);
    textArea.setText(help);
    // Sizes the view from the font: a 12-point font gives 144 pixels high and 576 wide (four times
    // the height).
    final int height = 12 * textArea.getFont().getSize();
    final JScrollPane scrollPane = 
      new JScrollPane(textArea, 
                      ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    scrollPane.setPreferredSize(new Dimension(height * 4, height));
    final JDialog dialog = 
      new JDialog(Ide.getMainWindow(),
                  BUNDLE.get("results.about.title", new Object[] {label}),
                  true);
    dialog.getContentPane().add(scrollPane);
    // Escape is bound while the dialog window has focus to a "cancel" action that hides the
    // dialog, which ends the modal setVisible call below.
    final InputMap inputMap = new ComponentInputMap(textArea);
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
    SwingUtilities.replaceUIInputMap(textArea, 
                                     JComponent.WHEN_IN_FOCUSED_WINDOW, 
                                     inputMap);
    final ActionMap actionMap = new ActionMap();
    actionMap.put("cancel", new AbstractAction("cancel") {
        public void actionPerformed(ActionEvent e) {
          dialog.setVisible(false);
        }
      });
    SwingUtilities.replaceUIActionMap(textArea, actionMap);
    dialog.pack();
    setLocationRelativeTo(dialog, AuditLogPanel.this);
    // Deferred until after layout so the view starts scrolled to the top of the description
    // instead of wherever setText left the caret.
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          textArea.scrollRectToVisible(new Rectangle(16, 16));
        }
      });
    // A modal setVisible blocks until the dialog is hidden, so dispose runs only after the user
    // closes it.
    dialog.setVisible(true);
    dialog.dispose();
  }
  
  /**
   * Positions the dialog relative to the given component.
   * @param dialog to be positioned
   * @param c component the dialog is positioned in relation to
   */
  public void setLocationRelativeTo(JDialog dialog, Component c) {
    // Finds the nearest Window or Applet ancestor of the component (or the component itself),
    // whose coordinates serve as screen coordinates.
    Container root = null;
    if (c != null) {
      if (c instanceof Window || c instanceof Applet) {
        root = (Container) c;
      } else {
        Container parent;

        for (parent = c.getParent(); parent != null;
             parent = parent.getParent()) {
          if (parent instanceof Window || parent instanceof Applet) {
            root = parent;
            break;
          }
        }
      }
    }
	
    // If the invoker is not currently on the screen then just center the
    // window on the screen. Otherwise, center the dialog over the invoker.
    if ((c == null) || (!c.isShowing()) ||
        (root == null) || (!root.isShowing())) {
      Dimension paneSize = dialog.getSize();
      Dimension screenSize = dialog.getToolkit().getScreenSize();
      Insets screenInsets = dialog.getToolkit().
              getScreenInsets(dialog.getGraphicsConfiguration());
      dialog.setLocation(screenInsets.left + (
          (screenSize.width - screenInsets.left - screenInsets.right -
              paneSize.width) / 2),
          screenInsets.top + (
              (screenSize.height - screenInsets.top - screenInsets.bottom -
                  paneSize.height) / 2));
    } else {
      Dimension invokerSize = c.getSize();
      Point invokerScreenLocation;

      // If the parent is an applet, then the location of the invoker should
      // be measured relative to the screen, not the parent window, since
      // that is the coordinate space the Dialog will be located in.
      if (!(root instanceof Applet)) {
        // Adds up each component's location relative to its parent, up to and including the root
        // window, whose location is on screen, giving the invoker's screen position.
        invokerScreenLocation = new Point(0, 0);
        Component tc = c;

        while (tc != null) {
          Point tcl = tc.getLocation();

          invokerScreenLocation.x += tcl.x;
          invokerScreenLocation.y += tcl.y;

          if (tc == root) {
            break;
          }
          tc = tc.getParent();
        }
      } else {
        invokerScreenLocation = c.getLocationOnScreen();
      }

      Rectangle windowBounds = dialog.getBounds();

      // ">> 1" halves the size difference, so the dialog's centre lands on the invoker's centre.
      int dx = invokerScreenLocation.x +
          ((invokerSize.width - windowBounds.width) >> 1);
      int dy = invokerScreenLocation.y +
          ((invokerSize.height - windowBounds.height) >> 1);

      // Ensure that the dialog does not get placed on top of the system tray
      // area.
      Dimension ss = dialog.getToolkit().getScreenSize();
      Insets si = dialog.getToolkit().
          getScreenInsets(dialog.getGraphicsConfiguration());

      // When the dialog would overlap the bottom screen inset, it is raised to sit just above it
      // and moved beside the invoker: to its right if the invoker starts in the left half of the
      // screen, otherwise to its left.
      if (dy + windowBounds.height > ss.height - si.bottom) {
        dy = ss.height - si.bottom - windowBounds.height;

        if (invokerScreenLocation.x < (ss.width >> 1)) {
          dx = invokerScreenLocation.x + invokerSize.width;
        } else {
          dx = invokerScreenLocation.x - windowBounds.width;
        }
      }

      // Avoid being placed off the edge of the screen

      if (dx + windowBounds.width > ss.width) {
        dx = ss.width - windowBounds.width;
      }

      if (dx < 0) {
        dx = 0;
      }

      if (dy < 0) {
        dy = 0;
      }

      dialog.setLocation(dx, dy);
    }
  }

  @Override
  public String toString() {
    // The identity hash tells apart panels that have the same label in log output such as the
    // constructor's trace.
    return BUNDLE.get("audit.tab.summary", 
                      new Object[] {label}) + "#" + System.identityHashCode(this);
  }

  /**
   * Fix button that lists the available fix actions in its drop down.
   */
  private class FixButton extends MenuToolButton 
    implements PopupMenuListener {

    /**
     * The drop-down is filled from getFixes each time it opens and emptied when it closes or is
     * cancelled, so its items always match the current selection.
     */
    public FixButton(ToggleAction buttonAction) {
      super(buttonAction);
      addPopupMenuListener(this);
    }
    
    public void popupMenuCanceled(PopupMenuEvent e) {
      removeAllPopupItems();
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
      removeAllPopupItems();
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
      removeAllPopupItems();
      for (ToggleAction action :
           getFixes()) {
        addPopupItem(action);
      }
    }
  }
  
  /**
   * Updates the state of the fix button.
   */
  private void updateFixButton() {
    fixButton.setEnabled(hasFixes());
  }

  /**
   * Is there a default fix for these rows.
   * @param rows rows
   * @return true if there is a default fix in a row.
   */
  private boolean hasDefaultFix(final Object[] rows) {
    // A row counts when iterateViolations returns non-null for a callback that answers true for
    // violations without a default transform; the first such row ends the search.
    for (Object row : rows) {
      boolean contains = 
        model.iterateViolations(row, 
                                new Iteration() {
                                  public boolean iteration(Object o) {
                                    Violation v = (Violation)o;
                                    return v.getDefaultTransform() == null;
                                  }
                                }) != null;
      LOG.trace("item {1} contains transforms {0}", 
                contains, 
                row);
      if (contains) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Fix the selected violations
   * @param label label of the fix action
   * @param rows rows
   * @return number of applied fixes
   */
  private int fix(final String label,
                  final Object[] rows) {
    // Builds one default-transforms action for all rows; the user is asked to confirm only when it
    // applies to at least one document, and with none it is applied directly.
    final Transformer transformer = 
      AuditManager.getAuditManager().createTransformer();
    final DefaultTransformsAction action = 
      transformer.createDefaultTransformsAction(label, model, rows, this);
    final int documentCount = action.getApplicableModelCount();
    final int fixCount = action.getTransformDescriptions().size();
    if (documentCount > 0) {
      // confirm that the user wants the fix.
      final String key;
      // For a single document, the message key depends on whether the file has unsaved changes or
      // is open in a visible code editor: such files end in "-0", the others in "-1". Three fixes
      // in one closed, unmodified file select "apply-n-1-1".
      if (documentCount == 1) {
        Node node =
          action.getApplicableModels().iterator().next().getNode();
        boolean dirtyOrVisible = false;
        if (!node.isDirty()) {
          // look if it is available in the code editor
          for (Iterator iterator =
                 CodeEditor.getVisibleInstances().iterator();
               iterator.hasNext(); ) {
            CodeEditor editor =
              (CodeEditor)iterator.next();
            dirtyOrVisible = node == editor.getContext().getNode(); 
            if (dirtyOrVisible) {
              break;
            }
          }
        } else {
          dirtyOrVisible = true;
        }
        if (fixCount == 1) {
          // One fix and one document
          key =
            dirtyOrVisible?"fix.confirm.dialog.apply-1-1-0.message":
                           "fix.confirm.dialog.apply-1-1-1.message";
        } else {
          // Multiple fixes and one document
          key =
            dirtyOrVisible?"fix.confirm.dialog.apply-n-1-0.message":
                           "fix.confirm.dialog.apply-n-1-1.message";
        }
      } else if (fixCount == 1) {
        // One fix and multiple documents
        key = "fix.confirm.dialog.apply-1-n.message";
      } else {
        // Multiple fixes and multiple documents
        key = "fix.confirm.dialog.apply-n-n.message";
      }
      // Every key is formatted with the same two numbers, the fix count and the document count.
      final String message = AuditBundle.format(key, fixCount, documentCount);

      final Object[] fixNames = 
        action.getTransformDescriptions().toArray();
      Arrays.sort(fixNames);
      final JList fixList = new JList(fixNames);
      fixList.setVisibleRowCount(4);
      final JScrollPane fixScrollPane = 
        new JScrollPane(fixList, 
                        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

      final Object[] fileNames =
        action.getApplicableModels().toArray();
      // Replaces each model adapter in the array with its platform path, for display in the file
      // list.
      for (int i = 0; i < fileNames.length; i++) {
        fileNames[i] = 
            URLFileSystem.getPlatformPathName(((ModelAdapter)fileNames[i]).getUrl());
      }
      final JList fileList = new JList(fileNames);
      fileList.setVisibleRowCount(4);
      final JScrollPane fileScrollPane = 
        new JScrollPane(fileList, 
                        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      // create a confirm dialog with some options
      final JPanel panel = new JPanel(new GridBagLayout());
      // One column with gridy RELATIVE, so each add goes on a new row; the shared constraints
      // object is changed between adds to put 16 pixels above each heading and 6 above each list.
      GridBagConstraints constraints = 
        new GridBagConstraints(0,
                               GridBagConstraints.RELATIVE, 
                               1, 
                               1, 
                               1.0, 
                               0.0, 
                               GridBagConstraints.WEST, 
                               GridBagConstraints.BOTH, 
                               new Insets(0, 0, 0, 0), 
                               0, 
                               0);
      panel.add(new LabelTextArea(message), constraints);
      constraints.insets.top = 16;
      panel.add(new JLabel(AuditBundle.get("fix.confirm.dialog.fixes.label")), constraints);
      constraints.insets.top = 6;
      panel.add(fixScrollPane, constraints);
      constraints.insets.top = 16;
      panel.add(new JLabel(AuditBundle.get("fix.confirm.dialog.files.label")), constraints);
      constraints.insets.top = 6;
      panel.add(fileScrollPane, constraints);
      
      final MessageDialog confirmDialog =
        new MessageDialog(MessageDialog.PLAIN);
      confirmDialog.setResizeable(true);
      confirmDialog.setTitle(AuditBundle.get("fix.confirm.dialog.title"));
      confirmDialog.setContent(panel);
      final String okLabel = BUNDLE.get("fix.confirm.dialog.ok.label");
      final String cancelLabel = 
        BUNDLE.get("fix.confirm.dialog.cancel.label");

      confirmDialog.setCommands(okLabel, cancelLabel);
      final Object command = confirmDialog.show(null);
      // Compared by reference, so the command counts as OK only if it is the okLabel instance
      // passed to setCommands; anything else, including closing the dialog, returns 0 and applies
      // nothing.
      boolean ok = command == okLabel;
      if (!ok) {
        // the user did not confirm the fix
        return 0;
      }
    }
    // proceed apply the fix
    action.apply();
    final int count = action.getAppliedTransformCount();
    final String text;
    // Shows 0, 1 or n fixes applied in the status bar and returns the same count.
    switch (count) {
    case 0:
      text = BUNDLE.get("results.fixed.0.message");
      break;
    case 1:
      text = BUNDLE.get("results.fixed.1.message");
      break;
    default:
      text = BUNDLE.get("results.fixed.n.message", new Object[] {count});
    }
    Ide.getStatusBar().setText(text);
    return count;
  }

  /**
   * Logs the failure with file path and source line, then shows an error dialog; it returns false
   * without any report only when interrupted while waiting for the read lock.
   */
  public boolean transformFailed(final Throwable exception, 
                                 final Violation violation, 
                                 final Transform transform,
                                 final String label) {
    final Location location = violation.getLocation();
    final ModelAdapter model = location.getModel();
    final String url = URLFileSystem.getPlatformPathName(model.getUrl());
    try {
      model.beginRead();
    } catch (InterruptedException e) {
      // Restores the interrupt flag so callers further up can still see the interruption.
      Thread.currentThread().interrupt();
      return false;
    }
    final String line;
    // The read lock is released in finally, so a failing getLine does not leave the model locked.
    try {
      line = model.getLine(location.getOffset());
    } finally {
      model.endRead();
    }
    AuditLogger.error(exception, 
                      "exception applying {0} to {1} at {2}: {3}",
                      label,
                      url,
                      line,
                      exception);
    final MessageDialog dialog = 
      new MessageDialog(MessageDialog.ERROR);
    dialog.setTitle(BUNDLE.get("results.fix.exception.title"));
    dialog.setContent(BUNDLE.get("results.fix.exception.message",
                                 new Object[] {label, exception}));
    dialog.show();
    return true;
  }

  public boolean saveFailed(final Throwable exception, 
                            final ModelAdapter model, 
                            final String label) {
    // Logs the file's platform path and the exception, then shows an error dialog naming both, and
    // returns true.
    final String url = URLFileSystem.getPlatformPathName(model.getUrl());
    Log.error("exception saving {0}: {1}", 
              url, 
              exception);
    final MessageDialog dialog = 
      new MessageDialog(MessageDialog.ERROR);
    dialog.setTitle(BUNDLE.get("results.fix.save.exception.title"));
    dialog.setContent(BUNDLE.get("results.fix.save.exception.message",
                                 new Object[] {url, exception}));
    dialog.show();
    return true;
  }

  /**
   * The table for the view.
   * @return table
   */
  public AuditTreeTable getTable() {
    // Null until a table has been created by the constructor or by auditStarted.
    return table;
  }
}
