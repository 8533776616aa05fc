/*
 * Shows a combo box model's selected item as a non-editable label: a list cell renderer draws the
 * item into the panel's single child, and that child is rebuilt when the model reports a change
 * covering the selection. The JList over the same model only serves as the list argument renderers
 * require. update runs once at construction and again from contentsChanged; mouse presses request
 * focus, which the FocusBorder frames.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class ComboBoxLabel extends JPanel
                           implements ListDataListener, MouseListener
{
    private ComboBoxModel  model;
    private JList          list;
    /**
     * Position of the selected item in the model, or -1 when no element equals it.
     */
    private int            index;
    private ListCellRenderer  renderer;
    /**
     * Fixed size from setPrototypeDisplayValue; while null the layout's size is used.
     */
    private Dimension      preferredSize;

    public
    ComboBoxLabel (final ComboBoxModel model)
    {
        super (new DelegatingLayout());
        setBorder (new FocusBorder (2, 0));

        this.model = model;
        this.list = new JList (model);

        model.addListDataListener (this);
        this.addMouseListener (this);
        update();
    }

    public void
    setPrototypeDisplayValue (Object value)
    {
        // Uses the current renderer, so a later setRenderer call leaves this size as measured.
        final Component  comp = getRenderer().
            getListCellRendererComponent (list, value, -1, false, false);
        preferredSize = comp.getPreferredSize();
    }

    public void
    setRenderer (final ListCellRenderer  renderer)
    {
        this.renderer = renderer;
        // The displayed item is rendered with the new renderer only at the next update, which a
        // model change triggers.
        invalidate();
    }

    public ListCellRenderer
    getRenderer()
    {
        if (renderer == null)
        {
            renderer = new DefaultListCellRenderer();
        }
        return (renderer);
    }

    @Override
    public Dimension
    getPreferredSize()
    {
        return preferredSize != null ? preferredSize : super.getPreferredSize();
    }

    public void
    contentsChanged (ListDataEvent e)
    {
        int  index0 = e.getIndex0();
        int  index1 = e.getIndex1();

        // Both indices -1 mean an unspecified change, as combo box models report a new selection,
        // so the item is always redrawn.
        if (index0 == -1 && index1 == -1)
        {
            update();
        }
        else if (index >= index0 && index <= index1)
        {
            update();
        }
    }

    /**
     * Insertions and removals are ignored, so index can go stale until the next contentsChanged.
     */
    public void intervalAdded(ListDataEvent listDataEvent) {}

    public void intervalRemoved(ListDataEvent listDataEvent) {}

    public void
    mouseClicked (MouseEvent e) {}

    public void
    mousePressed (final MouseEvent e)
    {
        this.requestFocus();
    }

    public void
    mouseReleased (MouseEvent e) {}

    public void
    mouseEntered (MouseEvent e) {}

    public void
    mouseExited (MouseEvent e) {}

    private void
    update()
    {
        // Linear search by equals; a selection not among the elements leaves index at -1.
        final Object  selected = model.getSelectedItem();
        index = -1;
        for (int i = 0; i < model.getSize(); i++)
        {
            if (model.getElementAt(i).equals(selected))
            {
                index = i;
                break;
            }
        }

        final Component  comp = getRenderer().
            getListCellRendererComponent (list, selected, index, false, false);
        // Background and border are cleared so the panel's own background and FocusBorder show
        // through.
        comp.setBackground (null);
        if (comp instanceof JComponent)
        {
            ((JComponent) comp).setToolTipText (getToolTipText());
            ((JComponent) comp).setBorder (null);
        }
        final int  n = getComponentCount();
        if (n > 0)
        {
            final Component  existing = getComponent (0);
            // A renderer such as DefaultListCellRenderer hands back the same component each time,
            // so no swap is needed.
            if (existing == comp)
            {
                // The renderer reused the same component, so explicitly
                // relayout and repaint it
                revalidate();
                repaint();
            }
            else
            {
                remove (0);
                add (comp);
                revalidate();
                repaint();
            }
        }
        else
        {
            // Reached only while the panel has no child yet, as on the constructor's call.
            add (comp);
        }
    }
}
