/*
 * Lets the user edit a HierarchyFilter's presentation-type visibility and its empty-container
 * setting from inside a popup menu, listening to that popup's show and hide events. Each time the
 * popup is about to show, the panel is built (first time) or re-synced with the filter, then added
 * to the popup; it is removed again as the popup hides. Check box edits in the tree are not
 * applied at once but kept in the tree model's pending change map. The close button applies that
 * map and the empty-hierarchy check box through HierarchyFilter.setAll, clears the map and hides
 * the popup.
 */
package oracle.jdevimpl.audit.log;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreePath;

import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdevimpl.audit.model.DirectoryModelType;
import oracle.jdevimpl.audit.model.ProjectModelType;
import oracle.jdevimpl.audit.model.RootModelType;
import oracle.jdevimpl.audit.model.UnauditableFileModelType;
import oracle.jdevimpl.audit.model.WorkspaceModelType;
import oracle.jdevimpl.audit.swing.AbstractCheckBoxTreeModel;
import oracle.jdevimpl.audit.swing.CheckBoxTree;
import oracle.jdevimpl.audit.swing.Resources;

/**
 * A popup pane allowing the hierarchy configuration of a
 * {@link HierarchyFilter} to be edited. It shows a tree of the model types
 * and their presentation types, with the container types grouped under a
 * single node, and a check box for showing empty containers.
 */
public class ConfigureHierarchyPane implements PopupMenuListener
{
  /**
   * Only stores the filter; no Swing component exists until the popup first becomes visible.
   */
  public ConfigureHierarchyPane(HierarchyFilter filter)
  {
    this.filter = filter;
  }

  @Override
  public void popupMenuWillBecomeVisible(PopupMenuEvent e)
  {
    LOG.trace("popup will become visible");
    // Must run before the add below, since on the first show the panel is still null.
    createOrResetComponents();

    // The popup is taken from the event so CloseAction can hide it later; the source is assumed to
    // be a JPopupMenu.
    popup = (JPopupMenu)e.getSource();
    popup.add(component);
  }

  @Override
  public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
  {
    LOG.trace("popup will become invisible");
    assert popup == e.getSource();
    // Removing the single shared panel means the next show can add it again.
    popup.remove(component);
  }

  @Override
  public void popupMenuCanceled(PopupMenuEvent e)
  {
    // Only logs; pending tree edits stay in the model's change map, so they reappear if the pane
    // is reopened.
    LOG.trace("popup will become invisible");
  }

  private void createOrResetComponents()
  {
    // The first call builds everything; later calls reuse the same model, tree and check box and
    // only refresh them.
    if(component == null)
    {
      component = new JPanel(new GridBagLayout());

      // The node tree is built once here from the filter's model types, so it stays fixed after
      // the first show.
      model = new TypeFilterCheckBoxModel(filter);

      tree = new CheckBoxTree(model);
      tree.setVisibleRowCount(8);
      tree.setBorder(BorderFactory.createEmptyBorder());

      // Resources.labelFor attaches the label to the tree; the close button beside it is what
      // applies the edits.
      JLabel treeLabel = Resources.labelFor(tree,
                                            LogBundle.get("configure-hierarchy.tree.label"));

      RolloverButton closeButton =
        new RolloverButton(OracleIcons.getIcon("extras/small_close.gif"),
                           LogBundle.get("configure-hierarchy.close.tip"));
      closeButton.addActionListener(new CloseAction());

      // No horizontal scrollbar, so long labels are cut off rather than making the tree scroll
      // sideways.
      JScrollPane scrollPane = new JScrollPane(tree,
                                               JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                               JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

      scrollPane.setViewportBorder(BorderFactory.createEmptyBorder());

      emptyHierarchyCheckBox =
        Resources.checkBox(LogBundle.get("configure-hierarchy.empty-hierarchy.label"),
                                   filter.isEmptyHierarchy());

      // The panel, check box and scroll pane take the tree's background so the popup reads as one
      // surface.
      component.setBackground(tree.getBackground());
      emptyHierarchyCheckBox.setBackground(tree.getBackground());
      scrollPane.setBackground(tree.getBackground());

      // keep only one top-level node expanded at a time
      tree.addTreeWillExpandListener(new TreeWillExpandListener()
      {
        // Runs before the expansion, collapsing every other expanded child of the root; for
        // example, with the containers node open, expanding a model type node first collapses
        // containers. Deeper paths are not examined.
        public void treeWillExpand(TreeExpansionEvent event)
        {
          TreePath pathToExpand = event.getPath();
          Object   nodeToExpand = pathToExpand.getLastPathComponent();
          LOG.trace("tree will expand {0}", nodeToExpand);

          TreePath rootPath = new TreePath(model.getRoot());
          for(TypeFilterCheckBoxModel.TypeFilterCheckBoxNode node : model.getRoot().getChildren())
          {
            TreePath path = rootPath.pathByAddingChild(node);
            if(node != nodeToExpand && tree.isExpanded(path))
            {
              LOG.trace("collapsing {0}", node);
              tree.collapsePath(path);
            }
          }
        }

        public void treeWillCollapse(TreeExpansionEvent event)
        {
          LOG.trace("tree will collapse {0}",
                    event.getPath().getLastPathComponent());
        }
      });

      component.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

      // Starts at row 0 spanning two columns with no insets; the fields below are then adjusted
      // per row.
      GridBagConstraints constraints = new GridBagConstraints(0,
                                                              0,
                                                              2,
                                                              1,
                                                              1.0,
                                                              0.0,
                                                              GridBagConstraints.WEST,
                                                              GridBagConstraints.BOTH,
                                                              new Insets(0, 0, 0, 0),
                                                              0,
                                                              0);
      constraints.gridwidth = 1;
      constraints.insets.bottom = 6;

      // Row 0: the label in column 0 takes all spare width, because weightx is still 1 here.
      component.add(treeLabel, constraints);
      constraints.insets.left = 6;
      constraints.weightx = 0;
      constraints.gridx = 1;
      // With weightx 0 and a 6-pixel left inset, the close button stays at the right end of row 0.
      component.add(closeButton, constraints);

      constraints.gridx = 0;
      constraints.gridwidth = 2;
      constraints.insets.left = 0;
      // Row 1: the scroll pane spans both columns and, with weighty 1, takes all extra height.
      constraints.weightx = 1;

      constraints.gridy++;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.weighty = 1;
      constraints.insets.bottom = 6;

      component.add(scrollPane, constraints);
      constraints.weighty = 0;
      constraints.gridy++;
      constraints.insets.bottom = 0;
      // Row 2: the check box, with no bottom inset since it is the last row.
      component.add(emptyHierarchyCheckBox, constraints);
      constraints.gridy++;
    }
    else
    {
      // Setting the same model again makes the tree re-read every node's state, which is computed
      // from the filter's current visibility and the pending changes.
      tree.setModel(model);
      emptyHierarchyCheckBox.setSelected(filter.isEmptyHierarchy());
    }
  }

  /**
   * A bare icon button: transparent, no border, no margin, with rollover effects enabled.
   */
  private class RolloverButton extends JButton
  {
    public RolloverButton(Icon icon, String tip)
    {
      super(icon);
      setToolTipText(tip);
      setOpaque(false);
      setRolloverEnabled(true);
      setBorder(null);
      setMargin(new Insets(0, 0, 0, 0));
    }
  }

  private class CloseAction implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // The hierarchy switch is passed through unchanged; setAll persists and fires a change only
      // for values that actually differ.
      filter.setAll(filter.isHierarchy(), emptyHierarchyCheckBox.isSelected(),
                    model.getChanges());
      // Applied, so no longer pending: a reopened pane shows the filter as it now is.
      model.getChanges().clear();
      // Hiding the popup triggers popupMenuWillBecomeInvisible, which removes the panel.
      popup.setVisible(false);
    }
  }

  /**
   * Tree model whose leaves are presentation types; the change map holds, per type, the visibility
   * the user asked for, and only while it differs from the filter.
   */
  private static class TypeFilterCheckBoxModel extends AbstractCheckBoxTreeModel
  {
    private TypeFilterCheckBoxModel(HierarchyFilter filter)
    {
      this.filter = filter;
      this.root   = new TypeFilterCheckBoxNode();
    }


    @Override
    public TypeFilterCheckBoxNode getRoot()
    {
      return root;
    }


    /**
     * Returns the live map, which CloseAction both applies and clears.
     */
    public Map<Class<?>, Boolean> getChanges()
    {
      return changes;
    }

    /**
     * ROOT is the invisible top, MODEL_TYPE_CORE the single containers group, MODEL_TYPE_FILE one
     * node per other model type, PRESENTATION_TYPE the checkable leaves.
     */
    enum NodeKind { ROOT, MODEL_TYPE_CORE, MODEL_TYPE_FILE, PRESENTATION_TYPE }

    private class TypeFilterCheckBoxNode extends AbstractCheckBoxTreeModel.CheckBoxNode
    {
      /**
       * Builds the top level: one containers group plus one node per remaining model type, sorted
       * by label.
       */
      private TypeFilterCheckBoxNode ()
      {
        super();
        kind      = NodeKind.ROOT;
        modelType = null;
        type      = null;

        children = new ArrayList<TypeFilterCheckBoxNode>();

        // Membership is tested against exact runtime classes, so a subclass of one of these types
        // gets its own node.
        Set<Class<? extends ModelType>> coreTypes =
          new LinkedHashSet<Class<? extends ModelType>>(5);

        coreTypes.add(WorkspaceModelType.class);
        coreTypes.add(ProjectModelType.class);
        coreTypes.add(DirectoryModelType.class);
        coreTypes.add(UnauditableFileModelType.class);

        children.add(new TypeFilterCheckBoxNode(coreTypes));

        for(ModelType modelType : filter.getModelTypes())
        {
          @SuppressWarnings("unchecked")
          Class<? extends ModelType> type = (Class<? extends ModelType>)modelType.getClass();
          // The root model type and the grouped container types are left out of the per-type
          // nodes.
          if(type == RootModelType.class || coreTypes.contains(type))
            continue;

          children.add(new TypeFilterCheckBoxNode(modelType));
        }

        // The group node is sorted with the others by its own label; String.compareTo makes the
        // order case-sensitive.
        Collections.sort(children,
                         new Comparator<TypeFilterCheckBoxNode>() {
                           public int compare(TypeFilterCheckBoxNode left,
                                              TypeFilterCheckBoxNode right)
                           {
                             return left.getLabel().compareTo(right.getLabel());
                           }
                         });
      }



      /**
       * Gathers the presentation types of every model type whose class is one of the given
       * container types, in the filter's order, under one node.
       */
      private TypeFilterCheckBoxNode(Set<Class<? extends ModelType>> coreTypes)
      {
        super();
        kind      = NodeKind.MODEL_TYPE_CORE;
        modelType = null;
        type      = null;

        children = new ArrayList<TypeFilterCheckBoxNode>();

        for(ModelType modelType : filter.getModelTypes())
        {
          if(!coreTypes.contains(modelType.getClass()))
            continue;

          for(Class<?> type : modelType.getPresentationTypes())
          {
            // Null entries in a presentation type collection are skipped rather than shown as
            // leaves.
            if(type == null)
              continue;

            children.add(new TypeFilterCheckBoxNode(modelType, type));
          }
        }

      }


      /**
       * One node per model type, with a leaf for each non-null presentation type it declares.
       */
      private TypeFilterCheckBoxNode(ModelType modelType)
      {
        super();
        kind      = NodeKind.MODEL_TYPE_FILE;
        this.modelType = modelType;
        type      = null;

        children = new ArrayList<TypeFilterCheckBoxNode>();

        for(Class<?> type : modelType.getPresentationTypes())
        {
          if(type == null)
            continue;

          children.add(new TypeFilterCheckBoxNode(modelType, type));
        }
      }


      private TypeFilterCheckBoxNode(ModelType modelType, Class<?> type)
      {
        super();
        this.kind      = NodeKind.PRESENTATION_TYPE;
        this.modelType = modelType;
        this.type      = type;

        // Leaves share an empty list, so they never hold children.
        this.children = Collections.emptyList();
      }


      Class<?> getType()
      {
        return type;
      }

      @Override
      protected boolean isModified()
      {
        // A node counts as modified while a pending change exists for its presentation type.
        return changes.containsKey(type);
      }

      @Override
      protected Boolean getState()
      {
        // For a leaf, the shown state is the filter's visibility flipped when a change is pending:
        // a visible type with a pending entry shows unchecked.
        switch(kind)
        {
        case PRESENTATION_TYPE:
          // by default, what is currently visible is checked
          boolean visible = filter.isVisible(type);
          // if the set of changes contains the type, the state is inverted
          return isModified() ? !visible : visible;
        default:
          return super.getState();
        }
      }

      @Override
      protected void setState(boolean state)
      {
        switch(kind)
        {
        case PRESENTATION_TYPE:
          // Unchecking a visible type stores false; checking it again matches the filter and
          // removes the entry, so the map only ever holds real differences.
          if(state == filter.isVisible(type))
          {
            // back where we started -- now the changes shouldn't contain the type
            changes.remove(type);
          }
          else
          {
            changes.put(type, state);
          }
        break;
        default:
          // Group and root nodes fall back to the base class behaviour.
          super.setState(state);
          break;
        }
      }

      @Override
      protected List<TypeFilterCheckBoxNode> getChildren()
      {
        return children;
      }

      @Override
      protected boolean isLeaf()
      {
        // Only presentation types are leaves, so a group with no children still shows as a branch.
        return kind == NodeKind.PRESENTATION_TYPE;
      }

      @Override
      protected String getLabel()
      {
        switch(kind)
        {
        case PRESENTATION_TYPE:
          return modelType.label(type);
        case MODEL_TYPE_CORE:
          return LogBundle.get("configure-hierarchy.containers.label");
        case MODEL_TYPE_FILE:
          return modelType.getDefinition().label();
        default:
          // The root has no label of its own; "?" only shows up in toString and trace output.
          return "?";
        }
      }



      /**
       * Tips follow the labels: a summary for leaves, a bundle string for the group, the
       * definition's description for other model types, and none for the root.
       */
      protected String getTip()
      {
        switch(kind)
        {
        case PRESENTATION_TYPE:
          return modelType.summary(type);
        case MODEL_TYPE_CORE:
          return LogBundle.get("configure-hierarchy.containers.tip");
        case MODEL_TYPE_FILE:
          return modelType.getDefinition().description();
        default:
          return null;
        }
      }

      public String toString()
      {
        // Used by the tree listener's trace messages, e.g. "MODEL_TYPE_CORE: " followed by the
        // group label.
        return kind + ": " + getLabel();
      }

      private NodeKind      kind;
      private final Class<?> type;
      private final ModelType modelType;
      /**
       * Set by each constructor; leaves hold an immutable empty list.
       */
      private List<TypeFilterCheckBoxNode> children;
    }


    private final HierarchyFilter               filter;
    private final TypeFilterCheckBoxNode        root;
    /**
     * Keyed by presentation type; cleared by CloseAction after the edits are applied.
     */
    private final Map<Class<?>, Boolean> changes = new HashMap<Class<?>, Boolean>();
  }

  private static final String HELP_TOPIC = "f1_aud_constraints_dlg_html";

  private final HierarchyFilter          filter;
  /**
   * Model, check box, panel and tree stay null until the first popup show and are reused after
   * that.
   */
  private TypeFilterCheckBoxModel model;
  private JCheckBox emptyHierarchyCheckBox;
  /**
   * Replaced on each show with the popup that raised the event.
   */
  private JPopupMenu        popup;
  private JPanel           component;
  private CheckBoxTree tree;

  private static final Log LOG =
    new Log("hierarchy-pane");
}
