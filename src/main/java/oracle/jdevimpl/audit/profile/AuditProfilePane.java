/*
 * Shows an audit profile's bean hierarchy as a filterable check box tree next to an inspector for
 * the selected bean. The root component is built lazily by getComponent. Tree selection, search
 * text and filter-category menu items all report back to the pane, which updates the model's
 * filter and refreshes the inspector through processSelection. setProfile repaints the tree and
 * re-runs the current selection only once the component exists. The inspector shows the bean's
 * label, its id (double-clickable to open the defining manifest in development mode), a
 * collapsible HTML description and a property panel.
 */
package oracle.jdevimpl.audit.profile;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;
import javax.swing.tree.TreePath;

import oracle.ide.webbrowser.BrowserRunner;
import oracle.ideimpl.extension.ManifestActivator;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.HyperlinkButton;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.bean.BeanPanel;
import oracle.jdevimpl.audit.swing.CheckBoxTree;
import oracle.jdevimpl.audit.swing.FocusBorder;
import oracle.jdevimpl.audit.swing.HtmlTreeCellRenderer;
import oracle.jdevimpl.audit.swing.LabelTextArea;
import oracle.jdevimpl.audit.swing.MessageDialog;
import oracle.jdevimpl.audit.swing.NullablePanel;
import oracle.jdevimpl.audit.swing.Resources;

/**
 * Each listener interface is implemented for a source created in createComponent: the tree for
 * selection, the search field for text, and the filter menu items for check state. Every field
 * except model stays null until getComponent is first called.
 */
class AuditProfilePane implements
  TreeSelectionListener,
  SearchListener,
  ItemListener {
  /** Logger.  */
  private static final Log LOG = new Log("profile");

  /** Model backing the displayed bean hierarchy.  */
  private ProfileTreeModel model;

  /** Tree view of the hierarchy.  */
  private CheckBoxTree tree;

  /** High-level properties of the selected bean.  */
  private LabelTextArea beanName;

  /**
   * Shows the selected bean's id; manifestAction is registered on it as a mouse listener.
   */
  private LabelTextArea beanId;

  /**
   * Holds the definition to open when the id is double-clicked, or null when the manifest is not
   * navigable.
   */
  private OpenManifestAction manifestAction;

  /** Panel exposing customized properties of the selected bean.  */
  private BeanPanel beanPropertiesPane;

  /** Description of the selected bean.  */
  private DescriptionPane beanDescriptionPane;

  /**
   * Wraps the inspector scroll pane and swaps in a placeholder label when no bean is selected.
   */
  private NullablePanel beanPanel;

  /** Root component, created lazily.  */
  private JComponent component;

  /**
   * Only the model is created here; all Swing components wait for getComponent.
   */
  public AuditProfilePane(ProfileModel profiles, ProfileTreeModel.BeanKind kind) {
    this.model = new ProfileTreeModel(profiles, kind);
  }

  /**
   * Before the component is built there is nothing to refresh. Afterwards the repaint redraws the
   * tree for the new profile, and the current selection is passed through processSelection again
   * so the inspector is refilled.
   */
  public void setProfile(Profile profile) {
    LOG.trace("setting profile {0} on pane", profile);
    if (tree != null) {
      tree.repaint();
      TreePath path = tree.getSelectionPath();
      Object selection = path != null 
       ? path.getLastPathComponent() 
       : null;
      processSelection(selection);
    }
  }

  /**
   * Selection state is not kept: this returns null and setSelectionState ignores its argument.
   */
  public Object getSelectionState() {
    return null;
  }

  public void setSelectionState(Object state) {
  }

  /**
   * Requires getComponent to have run, because beanPropertiesPane is created there.
   */
  public boolean flush() {
    return beanPropertiesPane.flush();
  }

  public Component getFocusComponent() {
    return tree;
  }

  /**
   * Builds the component on the first call and returns the same instance afterwards.
   */
  public Component getComponent() {
    if (component == null)
      component = createComponent();
    return component;
  }

  /**
   * Check box menu item that carries its filter category, so itemStateChanged can map the event
   * back to the model.
   */
  private class FilterCategoryMenuItem extends JCheckBoxMenuItem {
    private ProfileTreeModel.FilterCategory category;

    private FilterCategoryMenuItem(ProfileTreeModel.FilterCategory category, boolean selected) {
      super(category.label(), selected);
      this.category = category;
    }

    private ProfileTreeModel.FilterCategory getCategory() {
      return category;
    }
  }

  /**
   * A clear event or blank text both become null, meaning no text filter; for example "  " trims
   * to empty and removes the filter. The tree is expanded only when the model reports that the
   * filter actually changed, which makes matches visible.
   */
  public void searchPerformed(SearchEvent event) {
    String newText = event.getSearchText();
    if (event.isFromClear() || newText.trim().isEmpty())
      newText = null;
    if (model.setFilterText(newText))
      tree.expandAll();
  }
  
  public void searchCategoryChanged(SearchEvent event) { }

  /**
   * The cast holds because this listener is added only to FilterCategoryMenuItem instances in
   * createComponent.
   */
  public void itemStateChanged(ItemEvent event) {
    FilterCategoryMenuItem item = (FilterCategoryMenuItem) event.getSource();
    if (model.setFilterCategory(item.getCategory(), item.isSelected()))
      tree.expandAll();
  }

  /**
   * Uses the new lead path; a cleared selection gives null, which empties the inspector.
   */
  public void valueChanged(TreeSelectionEvent event) {
    TreePath path = event.getNewLeadSelectionPath();
    Object newSelection = path != null 
      ? path.getLastPathComponent() 
      : null;
    LOG.trace("tree selection changed to {0}", newSelection);
    processSelection(newSelection);
  }

  /**
   * With a bean, fills the name, id, description and properties and shows the inspector content.
   * Otherwise it sets each text to a single space, detaches the property panel and shows the
   * placeholder.
   */
  private void processSelection(Object newSelection) {
    LOG.trace("changing tree selection to {0}", newSelection);
    ExtensionBean bean = newSelection != null 
      ? model.getBean(newSelection) 
      : null;
    if (bean != null) {
      String beanDescription = model.getDescription(newSelection);
      beanName.setText(bean.label());
      String id = bean.id();
      beanId.setText(id);
      BeanDefinition definition = bean.definition();
      // The id is navigable only in development mode and when the definition's manifest can be
      // opened. The tooltip and the manifest action follow the same flag, so a double-click does
      // nothing when it is false.
      boolean navigable = 
        AuditManager.isDevelopment() 
        && ManifestActivator.isExtensionManifestOpenable(definition.getSystemId());
      beanId.setToolTipText(ProfileBundle.get(navigable 
        ? "id.navigable.tip" 
        : "id.unnavigable.tip"));
      manifestAction.setDefinition(navigable ? definition : null);
      beanPropertiesPane.setBean(bean);
      beanDescriptionPane.setText(beanDescription);
      beanPanel.showContent();
    } else {
      beanName.setText(" ");
      beanId.setText(" ");
      beanId.setToolTipText(null);
      manifestAction.setDefinition(null);
      beanDescriptionPane.setText(" ");
      beanPropertiesPane.setBean(null);
      beanPanel.hideContent();
    }
  }

  /**
   * Builds a horizontal split: on the left the search field, the tree and the link row; on the
   * right the bean inspector inside a NullablePanel. This assigns tree, beanName, beanId and the
   * other inspector fields that the listeners later use.
   */
  private JComponent createComponent() {
    SearchField searchField = new SearchField(SearchField.Style.FILTER);
    // One menu item per filter category, initially checked to match the model's current state.
    for (ProfileTreeModel.FilterCategory category : ProfileTreeModel.FilterCategory.class.getEnumConstants()) {
      JMenuItem item = new FilterCategoryMenuItem(category, 
        model.getFilterCategory(category));
      searchField.addCategoryMenuItem(item);
      item.addItemListener(this);
    }
    tree = new CheckBoxTree(model,
      new HtmlTreeCellRenderer(),
      new HtmlTreeCellRenderer());
    JScrollPane treeScrollPane = new JScrollPane(tree, 
      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    tree.setVisibleRowCount(12);
    HyperlinkButton expandAllButton = Resources.button(new HyperlinkButton(),
                                                       ProfileBundle.get("expand-all.label"),
                                                       ProfileBundle.get("expand-all.tip"));
    expandAllButton.setMargin(new Insets(0, 0, 0, 0));
    HyperlinkButton collapseAllButton = Resources.button(new HyperlinkButton(),
                                                         ProfileBundle.get("collapse-all.label"),
                                                         ProfileBundle.get("collapse-all.tip"));
    collapseAllButton.setMargin(new Insets(0, 0, 0, 0));
    HyperlinkButton selectAllButton = Resources.button(new HyperlinkButton(),
                                                       ProfileBundle.get("select-all.label"),
                                                       ProfileBundle.get("select-all.tip"));
    selectAllButton.setMargin(new Insets(0, 0, 0, 0));
    HyperlinkButton deselectAllButton = Resources.button(new HyperlinkButton(),
                                                         ProfileBundle.get("deselect-all.label"),
                                                         ProfileBundle.get("deselect-all.tip"));
    deselectAllButton.setMargin(new Insets(0, 0, 0, 0));
    // Applies the first button's font to all four links so they match.
    Font hyperlinkFont = expandAllButton.getFont();
    expandAllButton.setFont(hyperlinkFont);
    collapseAllButton.setFont(hyperlinkFont);
    selectAllButton.setFont(hyperlinkFont);
    deselectAllButton.setFont(hyperlinkFont);
    Box treeToolPanel = Box.createHorizontalBox();
    treeToolPanel.add(expandAllButton);
    treeToolPanel.add(Box.createHorizontalStrut(8));
    treeToolPanel.add(collapseAllButton);
    treeToolPanel.add(Box.createHorizontalStrut(8));
    // The glue pushes the select and deselect links to the right edge.
    treeToolPanel.add(Box.createHorizontalGlue());
    treeToolPanel.add(selectAllButton);
    treeToolPanel.add(Box.createHorizontalStrut(8));
    treeToolPanel.add(deselectAllButton);
    JPanel treePanel = new JPanel(new BorderLayout(0, 4));
    treePanel.add(searchField, BorderLayout.NORTH);
    treePanel.add(treeScrollPane, BorderLayout.CENTER);
    treePanel.add(treeToolPanel, BorderLayout.SOUTH);
    // This local shadows the beanPanel field; the field is assigned the NullablePanel wrapper
    // further down.
    JPanel beanPanel = new BeanInspectorPanel();
    beanPanel.setBorder(BorderFactory.createEmptyBorder());
    beanName = new LabelTextArea();
    beanName.setFontStyle(Font.BOLD);
    // Each row spans three columns with horizontal weight 1, so it stretches across the inspector.
    // The same constraints object is reused, with gridy and the insets adjusted for each row.
    GridBagConstraints constraints = 
      new GridBagConstraints(0, 0,
                             3, 1,
                             1.0f, 0.0f,
                             GridBagConstraints.WEST,
                             GridBagConstraints.HORIZONTAL,
                             new Insets(0, 0, 0, 0),
                             0, 0);
    beanPanel.add(beanName, constraints);
    constraints.gridy += 1;
    beanId = new LabelTextArea();
    beanId.setForeground(Colors.HINT_TEXT);
    manifestAction = new OpenManifestAction();
    beanId.addMouseListener(manifestAction);
    // Insets accumulate: the id row gets top 4 and the description row top 6 (4 + 2), then top
    // resets to 0 for the toggle button.
    constraints.insets.top += 4;
    beanPanel.add(beanId, constraints);
    constraints.gridy += 1;
    // Starts collapsed at the height of three padded rows.
    beanDescriptionPane = new DescriptionPane(3);
    beanDescriptionPane.setCollapsed(true);
    JComponent collapseButton = 
      beanDescriptionPane.getToggleButton();
    collapseButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    constraints.insets.top += 2;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    beanPanel.add(beanDescriptionPane, constraints);
    constraints.gridy += 1;
    constraints.insets.top = 0;
    constraints.fill = GridBagConstraints.NONE;
    // Places the toggle button directly under the description, at the right.
    constraints.anchor = GridBagConstraints.NORTHEAST;
    beanPanel.add(collapseButton, constraints);
    constraints.anchor = GridBagConstraints.NORTHWEST;
    constraints.gridy += 1;
    beanPropertiesPane = 
      new BeanPanel(null,
                    AuditManager.getAuditManager().getBeanCustomizers());
    // Leaves a 16-pixel gap above the property panel.
    constraints.insets.top = 16;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    beanPanel.add(beanPropertiesPane, constraints);
    constraints.gridy += 1;
    constraints.insets.top = 0;
    // The vertical glue takes all spare height with weighty 1, so the rows above stay packed at
    // the top.
    constraints.weighty = 1.0f;
    constraints.fill = GridBagConstraints.NONE;
    beanPanel.add(Box.createVerticalGlue(), constraints);
    // Horizontal scrolling is off; BeanInspectorPanel tracks the viewport width, so content fits
    // the width and scrolls only vertically.
    JScrollPane beanScrollPane =
      new JScrollPane(beanPanel,
          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
          JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    beanScrollPane.setBorder(BorderFactory.createEmptyBorder());
    beanScrollPane.setViewportBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));
    beanScrollPane.setBackground(beanDescriptionPane.getBackground());
    this.beanPanel = 
      new NullablePanel(null, null,
                        ProfileBundle.get("null.bean.label"), beanScrollPane);
    expandAllButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { tree.expandAll(); }
    });
    collapseAllButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { tree.collapseAll(); }
    });
    selectAllButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { tree.enableAll(); }
    });
    deselectAllButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { tree.disableAll(); }
    });
    // Re-lay out the description when the scroll bar appears or disappears,
    // since the available width changes.
    beanScrollPane.getVerticalScrollBar().addComponentListener(new ComponentListener() {
      public void componentResized(ComponentEvent e) { }
      public void componentMoved(ComponentEvent e) { }
      public void componentShown(ComponentEvent e) { beanDescriptionPane.revalidate(); beanScrollPane.repaint(); }
      public void componentHidden(ComponentEvent e) { beanDescriptionPane.revalidate(); beanScrollPane.repaint(); }
    });
    // These listeners are registered only after every inspector field exists, since
    // processSelection writes to all of them.
    tree.addTreeSelectionListener(this);
    searchField.addSearchListener(this);
    JSplitPane compositePanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel, this.beanPanel);
    // A resize weight of 0.25 gives the tree a quarter of any extra width. The divider starts at
    // the tree panel's minimum width.
    compositePanel.setResizeWeight(0.25);
    compositePanel.setDividerLocation(treePanel.getMinimumSize().width);
    compositePanel.setBorder(BorderFactory.createEmptyBorder());
    return compositePanel;
  }

  /**
   * Mouse handler on the id label. On a double-click it opens the manifest at the definition's
   * line and column, and it ignores clicks while definition is null.
   */
  public static class OpenManifestAction extends MouseAdapter { 
    private BeanDefinition definition; 
  
    @Override
    public void mouseClicked(MouseEvent e) { 
      if (definition != null && e.getClickCount() == 2)
        ManifestActivator.openExtensionManifest(definition.getSystemId(), 
                                                definition.getLineNumber(), 
                                                definition.getColumnNumber()); 
      return; 
    }

    public void setDefinition(BeanDefinition definition) {
      this.definition = definition;
    }
  }
  
  /**
   * HTML description that can collapse to a fixed height. The collapsed height is measured in the
   * constructor while the text is blank padded rows, before any real text is set. The size getters
   * cap the height and show the toggle button only when the text is tall enough.
   */
  public static class DescriptionPane extends JEditorPane 
    implements ActionListener {
    /** True if the pane is collapsed at its minimum label-like height.  */
    private boolean collapsed;
    private int collapsedHeight;
    private int collapseButtonHeight;
    private AbstractButton collapseButton;
    private String expandLabel;
    private String collapseLabel;
    private Dimension minimumSize = new Dimension();
    private Dimension preferredSize = new Dimension();
    private Dimension maximumSize = new Dimension();

    public DescriptionPane(int collapsedRowCount) {
      // For example, rowPaddedText(3) gives "<html>&nbsp;<br>&nbsp;<br>&nbsp;<br></html>", and its
      // preferred height becomes collapsedHeight.
      super("text/html", rowPaddedText(collapsedRowCount));
      setEditable(false);
      setOpaque(false);
      setForeground(UIManager.getColor("Label.foreground"));
      setBackground(UIManager.getColor("Label.background"));
      Font font = getFont();
      StyleSheet stylesheet = ((HTMLDocument) getDocument()).getStyleSheet();
      // Copies the label font and foreground into the body style, so the HTML matches the
      // surrounding labels. The RGB value is masked to 24 bits, which drops alpha.
      stylesheet.addRule("body {" + 
        "font-size: " + font.getSize() + "pt;" + 
        "font-family: " + font.getFamily() + ";" + 
        "font-weight: " + (font.isBold() ? "bold" : "normal") + ";" + 
        "font-style: " + (font.isItalic() ? "italic" : "normal") + ";" +
        "color: #" + Integer.toHexString(getForeground().getRGB() & 0xFFFFFF) + 
        "}");
      addHyperlinkListener(new DescriptionHyperlinkListener());
      setBorder(new FocusBorder(this));
      collapseButton = new HyperlinkButton();
      // The toggle font is 75% of the default size, but at least 9 points; for example 12pt stays
      // 9 and 14pt gives 10.5.
      collapseButton.setFont(collapseButton.getFont().deriveFont(Math.max(collapseButton.getFont().getSize2D() * 0.75f, 9)));
      collapseButton.setFocusable(false);
      collapseButton.setMargin(new Insets(0, 0, 0, 0));
      collapseButton.addActionListener(this);
      // Both collapsed and collapsedHeight are still at their defaults here, so limit does not cap
      // the size and returns the full padded-text height.
      collapsedHeight = getPreferredSize().height;
      expandLabel = ProfileBundle.get("description.expand.label");
      collapseLabel = ProfileBundle.get("description.collapse.label");
      setCollapsed(true);
      // Measured after setCollapsed has given the button its expand label, so the height reflects
      // real text.
      collapseButtonHeight = collapseButton.getPreferredSize().height;
    }

    private static String rowPaddedText(int rowCount) {
      StringBuilder builder = new StringBuilder("<html>");
      for (int i = 0;i < rowCount;i++)
        builder.append("&nbsp;<br>");
      builder.append("</html>");
      return builder.toString();
    }
    
    /**
     * While the pane is expanded the button shows the collapse label, so a click collapses it;
     * otherwise a click expands it.
     */
    public void actionPerformed(ActionEvent e) {
      setCollapsed(collapseLabel.equals(((AbstractButton) e.getSource()).getText()));
    }

    public JComponent getToggleButton() {
      return collapseButton;
    }

    /**
     * The revalidate is needed so layout asks again for the sizes that limit caps.
     */
    public void setCollapsed(boolean collapsed) {
      this.collapsed = collapsed;
      collapseButton.setText(collapsed ? expandLabel : collapseLabel);
      revalidate();
      repaint();
    }

    @Override
    public boolean getScrollableTracksViewportHeight() {
      return true;
    }

    // Caps the height at the collapsed height when the text is tall enough
    // to be worth collapsing; the toggle button is only shown in that case.
    private Dimension limit(Dimension size, Dimension superSize) {
      // The fields are reused as buffers, and a new Dimension is returned when capping. For
      // example, with collapsedHeight 48 and a 16-pixel button the threshold is 48 + 16 + 4 = 68.
      // Text 60 tall shows in full with no button, while text 100 tall shows at 48 when collapsed.
      size.width = superSize.width;
      size.height = superSize.height;
      boolean collapsible = 
        size.height > collapsedHeight + collapseButtonHeight + (collapseButtonHeight / 4);
      collapseButton.setVisible(collapsible);
      if (collapsible && collapsed)
        size = new Dimension(size.width, Math.min(size.height, collapsedHeight));
      return size;
    }
    
    public Dimension getMinimumSize() {
      return limit(minimumSize, super.getMinimumSize());
    } 
    
    public Dimension getPreferredSize() {
      return limit(preferredSize, super.getPreferredSize());
    } 
    
    public Dimension getMaximumSize() {
      return limit(maximumSize, super.getMaximumSize());
    } 
  }

  /**
   * Opens activated links in a browser through BrowserRunner. On an exception it shows an error
   * dialog with the URL and whatever the runner wrote to the buffer.
   */
  public static class DescriptionHyperlinkListener implements HyperlinkListener {
    public void hyperlinkUpdate(HyperlinkEvent e) {
      if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
        StringWriter buffer = new StringWriter();
        PrintWriter writer = new PrintWriter(buffer);
        try {
          BrowserRunner.getBrowserRunner().
            runBrowserOnURLV2(e.getURL(), null, writer);
        } catch (Exception e2) {
          MessageDialog dialog = new MessageDialog(MessageDialog.Type.ERROR);
          dialog.setTitle(ProfileBundle.get("hyperlink.exception.title"));
          dialog.setContent(ProfileBundle.format("hyperlink.exception.content", 
                                                 e.getURL(), 
                                                 buffer.toString()));
          dialog.show();
        } 
      }
    }
  }
  
  /**
   * Scrollable panel that tracks the viewport width but not its height, so rows fit the width and
   * the panel scrolls vertically. A block increment is one visible page; a unit increment is one
   * line of the panel's font.
   */
  private class BeanInspectorPanel extends JPanel implements Scrollable {
    private Dimension preferredScrollableViewportSize;

    private BeanInspectorPanel() {
      super(new GridBagLayout());
      setOpaque(true);
    }

    public void setPreferredScrollableViewportSize(Dimension size) {
      preferredScrollableViewportSize = size;
    }

    /**
     * Uses the preferred size unless a viewport size has been set explicitly.
     */
    public Dimension getPreferredScrollableViewportSize() {
      return preferredScrollableViewportSize != null
        ? preferredScrollableViewportSize
        : getPreferredSize();
    }
    
    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
      return (orientation == SwingConstants.VERTICAL) ? visibleRect.height : visibleRect.width;
    }
    
    public boolean getScrollableTracksViewportHeight() {
      return false;
    }
    
    public boolean getScrollableTracksViewportWidth() {
      return true;
    }
    
    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
      return getFontMetrics(getFont()).getHeight();
    }
  }
}
