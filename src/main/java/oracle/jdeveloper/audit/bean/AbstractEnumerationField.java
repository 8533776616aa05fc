package oracle.jdeveloper.audit.bean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.javatools.util.Log;

/**
 * This is an abstract field class with enumerable items.
 */
public abstract class AbstractEnumerationField
  extends PropertyField
  implements ActionListener,
             ComboBoxModel
{
  /**
   * The combo box uses this object as its model, so selection lives here rather than in the combo
   * box.
   */
  private JComboBox comboBox;

  private String[] enumerals;

  private Object selection;

  /**
   * Copy-on-write so a listener may add or remove listeners while an event is being delivered.
   */
  private CopyOnWriteArrayList<ListDataListener> listeners =
    new CopyOnWriteArrayList<ListDataListener>();

  private static final String[] NO_ENUMERALS = new String[0];

  private static final Log LOG = new Log("field");

  public AbstractEnumerationField()
  {
    this(NO_ENUMERALS);
  }

  /**
   * The array is held as given, not copied; it must not be null.
   */
  public AbstractEnumerationField(String[] enumerals)
  {
    this.enumerals = enumerals;
    this.comboBox  = new JComboBox(this);
    this.comboBox.addActionListener(this);
    this.comboBox.addFocusListener(this);
  }

  /**
   * Replaces the items, first firing a removal of the old range and then an addition of the new
   * one. The field change is fired only when a current selection is absent from the new items.
   */
  public void setEnumerals(String[] newValue)
  {
    String[] oldValue = enumerals;
    if (selection != null)
    {
      boolean keep = false;
      for (int i = 0; i < newValue.length; i++)
      {
        keep = selection.equals(newValue[i]);
        if (keep)
        {
          break;
        }
      }
      // An empty old array has no interval to remove, so no event is fired for it.
      if (oldValue.length > 0)
      {
        fireIntervalRemoved(0, oldValue.length - 1);
      }
      enumerals = newValue;
      // An empty new array has no interval to add, so no event is fired for it.
      if (newValue.length > 0)
      {
        fireIntervalAdded(0, newValue.length - 1);
      }
      if (keep)
      {
        // An index of -1 for both ends tells the combo box that the selection changed, not the
        // items.
        fireContentsChanged(-1, -1);
      }
      else
      {
        fireContentsChanged(-1, -1);
        fireFieldChanged();
      }
    }
    else
    {
      if (oldValue.length > 0)
      {
        fireIntervalRemoved(0, oldValue.length - 1);
      }
      enumerals = newValue;
      if (newValue.length > 0)
      {
        fireIntervalAdded(0, newValue.length - 1);
      }
    }
  }

  /**
   * Set the value of this field.
   * @param value the new value of this field, a <code>String</code>.
   */
  @Override
  public void setValue(Object value)
  {
    // Selecting through the combo box fires its action event, which reports the field as changed
    // and committed.
    String text = stringOf(value);
    comboBox.setSelectedItem(text);
  }

  /**
   * @return the value of this field, a <code>String</code>.
   */
  @Override
  public Object getValue()
  {
    // The cast holds only while every selected item is a String.
    return valueOf((String) comboBox.getSelectedItem());
  }

  @Override
  public JComponent getComponent()
  {
    return comboBox;
  }

  /**
   * @return <code>false</code> because combo boxes do not expand
   * horizontally.
   */
  @Override
  public boolean getComponentTracksContainerWidth()
  {
    return false;
  }

  /**
   * Handle an enumeration field change, and notify the field's
   * listeners that the field has changed.
   * @param event the action event.
   */
  public void actionPerformed(ActionEvent event)
  {
    LOG.trace("enumeration {0} action performed", this);
    fireFieldChanged();
    fireFieldCommitted();
  }

  /**
   * Hook for subclasses that convert between display text and a typed value; by default the text
   * is the value.
   */
  public Object valueOf(String text)
  {
    return text;
  }

  public String stringOf(Object value)
  {
    return (String) value;
  }

  /**
   * Return the selected enumeration item.
   * @return the selected item, a string object.
   */
  public Object getSelectedItem()
  {
    return selection;
  }

  /**
   * Set the selected enumeration item.
   * @param item the new item, a string object.
   */
  public void setSelectedItem(Object item)
  {
    // Stores the item and tells listeners that the selection changed, as the model contract asks.
    selection = item;
    fireContentsChanged(-1, -1);
  }

  /**
   * @return the element at the given index.
   * @param index an integer index.
   */
  public Object getElementAt(int index)
  {
    return enumerals[index];
  }

  /**
   * @return the length of the enumerals array.
   */
  public int getSize()
  {
    return enumerals.length;
  }

  /**
   * Add a new list data listener to this model.
   * @param listener the new listener.
   */
  public void addListDataListener(ListDataListener listener)
  {
    listeners.addIfAbsent(listener);
  }

  /**
   * Remove a list data listener from this model.
   * @param listener the listener to be removed.
   */
  public void removeListDataListener(ListDataListener listener)
  {
    listeners.remove(listener);
  }

  /**
   * Notify all list data listeners on this model that an interval has
   * been added.
   * @param index0 the start index of the interval.
   * @param index1 the end index of the interval.
   */
  public void fireIntervalAdded(int index0, int index1)
  {
    // When there are no listeners, the method returns before building an event.
    Iterator<ListDataListener> i = listeners.iterator();
    if (!i.hasNext())
    {
      return;
    }

    // Walk our list of listeners.
    ListDataEvent event = new ListDataEvent(this,
                                            ListDataEvent.INTERVAL_ADDED,
                                            index0, index1);
    do
    {
      i.next().intervalAdded(event);
    }
    while (i.hasNext());
  }

  /**
   * Notifies all list data listeners on this model that an interval has
   * been removed.
   * @param index0 the start index of the interval.
   * @param index1 the end index of the interval.
   */
  public void fireIntervalRemoved(int index0, int index1)
  {
    Iterator<ListDataListener> i = listeners.iterator();
    if (!i.hasNext())
    {
      return;
    }

    // Walk our list of listeners.
    ListDataEvent event = new ListDataEvent(this,
                                            ListDataEvent.INTERVAL_REMOVED,
                                            index0, index1);
    do
    {
      i.next().intervalRemoved(event);
    }
    while (i.hasNext());
  }

  /**
   * Notifies all list data listeners on this model that some contents
   * have changed.
   * @param index0 the start index of the interval.
   * @param index1 the end index of the interval.
   */
  public void fireContentsChanged(int index0, int index1)
  {
    Iterator<ListDataListener> i = listeners.iterator();
    if (!i.hasNext())
    {
      return;
    }

    // Walk our list of listeners.
    ListDataEvent event = new ListDataEvent(this,
                                            ListDataEvent.CONTENTS_CHANGED,
                                            index0, index1);
    do
    {
      i.next().contentsChanged(event);
    }
    while (i.hasNext());
  }

}
