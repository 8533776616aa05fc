/*
 * Edits rows of a CheckBoxTree by handing out the shared renderer's component as the editor, so
 * toggling its check box is the edit. Mouse clicks start editing only over the check box area at
 * the left of a row, while a double click on the label runs the tree's row action instead. A
 * renderer action stops editing; the stop makes Swing call getCellEditorValue, which writes the
 * new state into the CheckBoxTreeModel. The tree field is set when the editor component is
 * requested and cleared on stop or cancel, so the value and action methods need an edit in
 * progress.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

import oracle.javatools.util.Log;

public class CheckBoxTreeCellEditor extends AbstractCellEditor
                                    implements ActionListener,
                                               TreeCellEditor
{
    /**
     * A logging tool.
     */
    private static final Log LOG =
                                 new Log ("checkboxtree");

    /**
     * Shared with the tree's rendering; the constructor registers this editor for its actions.
     */
    private final CheckBoxTreeCellRenderer renderer;
    /**
     * Measured lazily from the renderer on the first mouse test; 0 means not yet measured.
     */
    private int checkBoxWidth = 0;

    // The parent tree we are being used by. This is only valid while
    // editing; getCellEditorValue and actionPerformed assume that the
    // calls are made for that same tree.
    private CheckBoxTree  tree;


    public
    CheckBoxTreeCellEditor (final CheckBoxTreeCellRenderer renderer)
    {
        this.renderer = renderer;
        // Registration routes the renderer's check box actions to actionPerformed.
        renderer.addActionListener (this);
    }

    public void
    forwardKeyEvent (KeyEvent event)
    {
        renderer.forwardKeyEvent(event);
    }

    public CheckBoxTreeCellRenderer getRenderer()
    {
        return renderer;
    }

    public Component
    getTreeCellEditorComponent (final JTree   tree,
                                final Object  value,
                                final boolean state,
                                final boolean expanded,
                                final boolean leaf,
                                final int     row)
    {
        LOG.trace ("getting editor component for row {0}, value {1}", row, value);

        // The cast means only a CheckBoxTree can use this editor; any other JTree throws
        // ClassCastException here.
        this.tree = (CheckBoxTree) tree;

        return (renderer.getTreeCellRendererComponent
                    (tree, value, state, expanded, leaf, row, true));
    }

    public boolean
    isCellEditable (final EventObject e)
    {
        LOG.trace ("test cell editable for {0}", e);

        if (e instanceof MouseEvent)
        {
            if (checkBoxWidth == 0)
            {
                checkBoxWidth = renderer.getCheckBoxWidth();
            }
            final JTree  tree = (JTree) e.getSource();
            MouseEvent   event = (MouseEvent) e;
            int          x = event.getX();
            int          y = event.getY();
            TreePath     path = tree.getPathForLocation (x, y);
            // A null bounds means the click hit no row, and the method then returns false.
            final Rectangle bounds = tree.getPathBounds (path);
            if (bounds != null)
            {
                // Only clicks on the check box start editing; the label
                // begins right after it.
                int  labelX = bounds.x + checkBoxWidth;

                // Example: a row at x=20 with a 16-pixel check box gives labelX 36, so a click at
                // x=30 edits and one at x=40 does not.
                if (x <= labelX)
                {
                    return (true);
                }
                // a double-click on the label performs the row action
                else if (event.getClickCount() == 2 &&
                         (tree instanceof CheckBoxTree))
                {
                    ((CheckBoxTree) tree).rowActionPerformed (path);
                }
            }
            // A mouse event off the check box never starts editing, double click or not.
            return (false);
        }

        // Non-mouse events, such as keys or a programmatic start with no event, always allow
        // editing.
        return (true);
    }

    public Object
    getCellEditorValue()
    {
        // The renderer's check box already holds the toggled state.
        final boolean state = renderer.isSelected();
        final TreePath  path = tree.getEditingPath();
        LOG.trace ("get editor value for {0}, state {1}", path, state);

        final CheckBoxTreeModel  model = (CheckBoxTreeModel) tree.getModel();
        // The model is updated here, and the returned node becomes the value the tree's own stop
        // handling receives.
        model.stateForPathChanged (path, state);

        return (path.getLastPathComponent());
    }

    public void
    actionPerformed (final ActionEvent e)
    {
        // Kept locally because stopCellEditing clears the field before the CTRL action needs it.
        final CheckBoxTree  tree = this.tree;
        final TreePath      path = tree.getEditingPath();
        LOG.trace ("handle editor action performed for {0}",
                   path.getLastPathComponent());
        stopCellEditing();
        // A CTRL-modified action also notifies the tree after the edit is committed.
        if ((e.getModifiers() & ActionEvent.CTRL_MASK) != 0)
        {
            tree.controlActionPerformed (path);
        }
    }
    
    public boolean
    stopCellEditing()
    {
        LOG.trace ("stop editor");
        // The super call fires editing stopped, which reads getCellEditorValue, so the tree must
        // be cleared only afterwards.
        final boolean result = super.stopCellEditing();
        tree = null;
        return (result);
    }
    
    public void
    cancelCellEditing()
    {
        LOG.trace ("cancel editor");
        super.cancelCellEditing();
        tree = null;
    }

    public String
    toString()
    {
        return ("Editor " + renderer);
    }

}
