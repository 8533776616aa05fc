/*
 * Swing panel that lays out one editor per bean property in a two-column grid, with the label on
 * the left and the editor on the right. setBean merges the customizers for the bean's class and
 * its superclasses. fillGroup turns their item lists into nested group maps of descriptors,
 * separators and subgroups, and processGroup turns those maps into components. Every field reports
 * to one ChangeHandler, which writes the last changed field into the bean on commit, on entering a
 * field, or on flush, and then refreshes which items are enabled.
 */
package oracle.jdevimpl.audit.bean;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import oracle.bali.share.nls.StringUtils;
import oracle.javatools.util.ChangeSupport;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.bean.BeanCustomizer;
import oracle.jdeveloper.audit.bean.PropertyField;
import oracle.jdeveloper.audit.bean.PropertyFieldListener;
import oracle.jdeveloper.audit.bean.PropertyItem;
import oracle.jdevimpl.audit.util.Beans;
import oracle.jdevimpl.audit.util.PropertyDescriptor;
import oracle.jdevimpl.audit.util.Strings;

public class BeanPanel extends JPanel implements Scrollable {
  /**
   * Group name passed to the customizers for the top level; may be null, and fillGroup compares it
   * by reference to recognize the root.
   */
  private String rootName;
  
  /**
   * Maps a bean Class to its BeanCustomizer; consulted for the bean's class and each superclass.
   */
  private Map customizers;
  
  private Object bean;
  
  /**
   * Composite built for the current bean; every layout and flush decision asks it.
   */
  private BeanCustomizer customizer;
  
  /**
   * Fields of the current bean in layout order; flush walks them to refresh enabled state.
   */
  private List<PropertyItem> items;
  
  /**
   * One listener shared by all fields, so at most one changed field is pending at a time.
   */
  private ChangeHandler handler = new ChangeHandler();
  
  private Dimension preferredScrollableViewportSize;
  
  private ChangeSupport support = new ChangeSupport(this);
  
  private static final Log LOG = new Log("field");
  
  public BeanPanel(Map customizers) {
    this(null, customizers);
  }
  
  public BeanPanel(String rootName, Map customizers) {
    super(new GridBagLayout());
    this.rootName = rootName;
    this.customizers = customizers;
  }
  
  public void addChangeListener(ChangeListener listener) {
    this.support.addChangeListener(listener);
  }
  
  public void removeChangeListener(ChangeListener listener) {
    this.support.removeChangeListener(listener);
  }
  
  public void setBean(Object bean) {
    LOG.trace("setting model to {0}", bean);
    // Pending edits go to the previous bean before its components are removed and the model is
    // replaced.
    flush();
    removeAll();
    this.items = new ArrayList<>();
    this.bean = bean;
    if (bean == null)
      return; 
    this.customizer = getCustomizer(bean);
    Collection<PropertyDescriptor> descriptors = Beans.getPropertyDescriptors(bean);
    // Descriptors are keyed by name in discovery order; fillGroup removes each one it places, so
    // any left over can be appended where a '*' item appears.
    Map<String, PropertyDescriptor> map = new LinkedHashMap<>();
    for (PropertyDescriptor descriptor : descriptors)
      map.put(descriptor.getName(), descriptor); 
    Map<String, Object> rootGroup = new LinkedHashMap<>();
    fillGroup(this.rootName, rootGroup, map, this.customizer);
    GridBagConstraints constraints = new GridBagConstraints();
    // This one constraints object is carried through processGroup and its recursion, so gridy
    // counts rows across nested groups.
    constraints.gridy = 0;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    constraints.fill = GridBagConstraints.NONE;
    processGroup(rootGroup, constraints);
  }
  
  public Object getBean() {
    return this.bean;
  }
  
  /**
   * Lays out a group map in insertion order. Keys are property names, nested group names or '-',
   * each optionally prefixed with '+'. 'separable' drops a separator at the start of a group or
   * right after another separator, so '-', '-' draws one line.
   */
  private void processGroup(Map<String, Object> descriptors, GridBagConstraints constraints) {
    boolean separable = false;
    for (Map.Entry<String, Object> entry : descriptors.entrySet()) {
      String name, key = entry.getKey();
      int indent = 0;
      // a leading '+' marks an indented item
      if (key.charAt(0) == '+') {
        name = key.substring(1);
        // 16 pixels are added to the left inset for this entry and taken off again at the end of
        // the loop body.
        indent = 16;
      } else {
        name = key;
      } 
      Object value = entry.getValue();
      // Only an explicit FALSE hides an item; null from every customizer means visible.
      if (Boolean.FALSE.equals(this.customizer.visible(this.bean, name)))
        continue; 
      // There is no gap above the panel's first component and 6 pixels above each later one; the
      // count is for the whole panel, so nested groups share it.
      constraints.insets.top = (getComponentCount() == 0) ? 0 : 6;
      constraints.insets.left += indent;
      if (value instanceof PropertyDescriptor) {
        PropertyDescriptor descriptor = (PropertyDescriptor)value;
        // Null for types that neither the customizer nor the factory handles; such a property gets
        // no row.
        PropertyField field = createField(descriptor, this.bean);
        if (field == null)
          continue; 
        this.items.add(field);
        field.setName(name);
        String labelText = this.customizer.label(this.bean, name);
        // Without a customizer label, one is derived from the property name; a customizer label
        // has its mnemonic marker stripped.
        if (labelText == null) {
          labelText = Strings.capitalizeAndSeparateAll(name);
          field.setLabelText(labelText);
        } else {
          labelText = StringUtils.stripMnemonic(labelText);
          field.setLabelText(labelText);
        } 
        JLabel label = field.getLabel();
        JComponent component = field.getComponent();
        // Null from every customizer counts as modifiable; only FALSE disables the label and the
        // editor.
        boolean modifiable = !Boolean.FALSE.equals(this.customizer.modifiable(this.bean, name));
        constraints.gridx = 0;
        // A field with no separate label, such as the check box, puts its editor across both
        // columns.
        if (label == null) {
          constraints.gridwidth = 2;
        } else {
          label.setEnabled(modifiable);
          int componentBaseline = field.getComponentBaseline();
          // align the label baseline with the component baseline
          int deltaTop = (componentBaseline >= 0) ? (componentBaseline - baseline(label)) : 0;
          // Example: a component baseline of 14 and a label baseline of 11 give deltaTop 3, so
          // only the label's top inset grows by 3, and it is restored before the editor is added;
          // a negative component baseline means no shift.
          constraints.gridwidth = 1;
          constraints.weightx = 0.0D;
          constraints.insets.right = 8;
          constraints.insets.top += deltaTop;
          add(label, constraints);
          constraints.insets.top -= deltaTop;
          constraints.insets.right = 0;
          constraints.gridx = 1;
        } 
        constraints.weightx = 1.0D;
        // The editor stretches only when the field asks for it, as a wrapping LabelField does;
        // fill is set back to NONE after the add.
        if (field.getComponentTracksContainerWidth())
          constraints.fill = GridBagConstraints.HORIZONTAL; 
        component.setEnabled(modifiable);
        add(component, constraints);
        constraints.fill = GridBagConstraints.NONE;
        constraints.gridy++;
        separable = true;
      } else if (value instanceof Map) {
        // A nested group adds its rows to the same grid and constraints, continuing the row count;
        // its indents add to the current left inset.
        processGroup((Map)value, constraints);
        separable = true;
      } else if (separable && "-".equals(name)) {
        constraints.gridx = 0;
        constraints.gridwidth = 2;
        constraints.weightx = 1.0D;
        constraints.insets.top += 16;
        constraints.insets.bottom += 8;
        Component component = new JSeparator();
        add(component, constraints);
        constraints.insets.top -= 16;
        constraints.insets.bottom -= 8;
        constraints.gridy++;
        separable = false;
      } 
      constraints.insets.left -= indent;
    } 
  }
  
  /**
   * Customizer answers come first: its type replaces the descriptor's type and its field replaces
   * the factory's. If loading the value throws anything, an ExceptionField showing it takes the
   * field's place; the handler is attached to whichever field is returned.
   */
  private PropertyField createField(PropertyDescriptor descriptor, Object model) {
    String name = descriptor.getName();
    Class type = this.customizer.type(model, name);
    if (type == null)
      type = descriptor.getPropertyType(); 
    PropertyField field = this.customizer.field(model, name);
    if (field == null)
      field = BeanFieldFactory.createField(type); 
    LOG.trace("got field {0} for {1} of {2}", field, name, type);
    if (field != null) {
      field.setDescriptor(descriptor);
      field.setType(type);
      try {
        field.load(model);
      } catch (Throwable e) {
        field = new ExceptionField(e);
      } 
      field.addFieldListener(this.handler);
    } 
    return field;
  }
  
  protected String getLabel(Object model, String name, String label) {
    return label;
  }
  
  protected Class getType(Object model, String name, Class type) {
    return type;
  }
  
  /**
   * Fills a group from the customizer's items for the named group and removes each placed
   * descriptor from the shared pool. Items after '*' go to a separate accumulator that is added
   * after all unplaced descriptors; without '*', unnamed descriptors are left out. With no item
   * list, all remaining descriptors are added. Example: items a, *, b over a, b, c, d give a, c,
   * d, b.
   */
  private void fillGroup(String name, Map<String, Object> group, Map<String, PropertyDescriptor> descriptors, BeanCustomizer customizer) {
    String[] items = customizer.items(this.bean, name);
    if (items != null) {
      Map<String, Object> accumulator = group;
      for (String item : items) {
        // The '+' prefix stays in the key for processGroup but is dropped for lookups.
        String itemName = (item.charAt(0) == '+') ? item.substring(1) : item;
        // items after "*" follow the remaining descriptors
        if ("*".equals(itemName)) {
          accumulator = new LinkedHashMap<>();
          continue;
        } 
        if ("-".equals(itemName)) {
          accumulator.put(item, null);
          continue;
        } 
        // '=' is kept only at the root, matched by reference to rootName; processGroup adds no
        // component for it.
        if ("=".equals(itemName) && name == this.rootName) {
          accumulator.put(item, null);
          continue;
        } 
        PropertyDescriptor descriptor = customizer.descriptor(this.bean, itemName);
        if (descriptor == null)
          descriptor = descriptors.get(itemName); 
        if (descriptor != null) {
          accumulator.put(item, descriptor);
          descriptors.remove(itemName);
          continue;
        } 
        // A name equal to its own group is skipped, so the group does not recurse directly into
        // itself.
        if (itemName.equals(name)) {
          continue;
        } 
        Map<String, Object> nestedGroup = new LinkedHashMap<>();
        fillGroup(itemName, nestedGroup, descriptors, customizer);
        accumulator.put(item, nestedGroup);
      } 
      if (accumulator != group) {
        group.putAll(descriptors);
        group.putAll(accumulator);
      } 
    } else {
      group.putAll(descriptors);
    } 
  }
  
  /**
   * True when nothing is pending or the apply worked; false after the failing field has reported
   * the error and taken focus.
   */
  public boolean flush() {
    return this.handler.flush();
  }
  
  private class ChangeHandler implements PropertyFieldListener {
    /**
     * Set by fieldChanged and kept after a successful apply, so each later flush applies that
     * field again.
     */
    private PropertyField lastFieldChanged;
    
    private ChangeHandler() {
      this.lastFieldChanged = null;
    }
    
    public boolean flush() {
      if (BeanPanel.this.bean != null && this.lastFieldChanged != null)
        try {
          BeanPanel.LOG.trace("flushing changes to {0}", this.lastFieldChanged);
          this.lastFieldChanged.apply(BeanPanel.this.bean);
          // Modifiability is asked again for every item, so answers that depend on the bean's new
          // state take effect.
          for (PropertyItem item : BeanPanel.this.items) {
            String name = item.getName();
            boolean modifiable = !Boolean.FALSE.equals(BeanPanel.this.customizer.modifiable(BeanPanel.this.bean, name));
            JLabel label = item.getLabel();
            if (label != null)
              label.setEnabled(modifiable); 
            item.getComponent().setEnabled(modifiable);
          } 
          return true;
        } catch (Exception e) {
          BeanPanel.LOG.trace("handling exception for {0} : {1}", this.lastFieldChanged, e);
          // The field reports the failure itself, as PatternField does with its dialog, and focus
          // returns to it.
          this.lastFieldChanged.handleException(e);
          this.lastFieldChanged.getComponent().requestFocus();
          return false;
        }  
      return true;
    }
    
    public void fieldEntered(PropertyField field) {
      BeanPanel.LOG.trace("field entered {0}", field);
      flush();
    }
    
    /**
     * Only records the field and notifies listeners; the bean is not written until a flush.
     */
    public void fieldChanged(PropertyField field) {
      this.lastFieldChanged = field;
      BeanPanel.LOG.trace("field changed {0}", this.lastFieldChanged);
      BeanPanel.this.support.fireStateChanged();
    }
    
    public void fieldCommitted(PropertyField field) {
      BeanPanel.LOG.trace("field committed {0}", field);
      flush();
    }
    
    public void fieldExited(PropertyField field) {
      BeanPanel.LOG.trace("field exited {0}", field);
    }
  }
  
  /**
   * Adds the customizer registered for the exact class first and then those of its superclasses,
   * so subclass answers win. Interfaces are not looked up; with none registered, every query
   * answers null, meaning all items are visible, modifiable and in discovery order.
   */
  private BeanCustomizer getCustomizer(Object bean) {
    Class beanClass = bean.getClass();
    CompositeBeanCustomizer composite = new CompositeBeanCustomizer();
    do {
      BeanCustomizer customizer = (BeanCustomizer)this.customizers.get(beanClass);
      if (customizer != null)
        composite.add(customizer); 
      beanClass = beanClass.getSuperclass();
    } while (beanClass != null);
    return composite;
  }
  
  public void setPreferredScrollableViewportSize(Dimension size) {
    this.preferredScrollableViewportSize = size;
  }
  
  public Dimension getPreferredScrollableViewportSize() {
    return (this.preferredScrollableViewportSize != null) ? this.preferredScrollableViewportSize : getPreferredSize();
  }
  
  public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
    return (orientation == SwingConstants.VERTICAL) ? visibleRect.height : visibleRect.width;
  }
  
  /**
   * Stretches to the viewport height only while the viewport is taller than the panel's minimum;
   * otherwise the panel scrolls vertically. Needs a parent.
   */
  public boolean getScrollableTracksViewportHeight() {
    Container viewport = getParent();
    return (viewport.getHeight() > getMinimumSize().height);
  }
  
  /**
   * Always matches the viewport width, so there is no horizontal scrolling and wrapping fields
   * reflow.
   */
  public boolean getScrollableTracksViewportWidth() {
    return true;
  }
  
  public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
    return getFontMetrics(getFont()).getHeight();
  }
  
  /**
   * Chains customizers in the order they were added; each query returns the first non-null answer,
   * except items, which can splice lists together.
   */
  private static class CompositeBeanCustomizer extends BeanCustomizer {
    private List<BeanCustomizer> customizers = new ArrayList<>();
    
    public void add(BeanCustomizer customizer) {
      assert customizer != this;
      assert !(customizer instanceof CompositeBeanCustomizer) : customizer;
      this.customizers.add(customizer);
    }
    
    public Class<?> getType() {
      return this.customizers.isEmpty() ? Object.class : this.customizers.get(0).getType();
    }
    
    public Boolean visible(Object bean, String itemName) {
      for (BeanCustomizer customizer : this.customizers) {
        assert customizer != this;
        Boolean value = customizer.visible(bean, itemName);
        if (value != null)
          return value; 
      } 
      return null;
    }
    
    public String[] items(Object bean, String groupName) {
      return items(bean, groupName, this.customizers.iterator());
    }
    
    // a "*" item is replaced by the items of the following customizers
    private String[] items(Object bean, String groupName, Iterator<BeanCustomizer> iterator) {
      while (iterator.hasNext()) {
        BeanCustomizer customizer = iterator.next();
        assert customizer != this;
        String[] items = customizer.items(bean, groupName);
        if (items == null)
          continue; 
        String[] nestedItems = null;
        int index = 0;
        // Only the first '*' is expanded, from the customizers after this one; if none of them has
        // items, the '*' stays for fillGroup to handle.
        for (; index < items.length; index++) {
          if ("*".equals(items[index])) {
            nestedItems = items(bean, groupName, iterator);
            break;
          } 
        } 
        if (nestedItems != null) {
          // Example: items x, *, y with nested p, q give index 1 and length 3 + 2 - 1 = 4, so the
          // result is x, p, q, y.
          String[] expandedItems = new String[items.length + nestedItems.length - 1];
          System.arraycopy(items, 0, expandedItems, 0, index);
          System.arraycopy(nestedItems, 0, expandedItems, index, nestedItems.length);
          System.arraycopy(items, index + 1, expandedItems, index + nestedItems.length, items.length - index - 1);
          items = expandedItems;
        } 
        return items;
      } 
      return null;
    }
    
    public PropertyDescriptor descriptor(Object bean, String propertyName) {
      for (BeanCustomizer customizer : this.customizers) {
        assert customizer != this;
        PropertyDescriptor value = customizer.descriptor(bean, propertyName);
        if (value != null)
          return value; 
      } 
      return null;
    }
    
    public Class type(Object bean, String propertyName) {
      for (BeanCustomizer customizer : this.customizers) {
        assert customizer != this;
        Class value = customizer.type(bean, propertyName);
        if (value != null)
          return value; 
      } 
      return null;
    }
    
    public String label(Object bean, String itemName) {
      for (BeanCustomizer customizer : this.customizers) {
        assert customizer != this;
        String value = customizer.label(bean, itemName);
        if (value != null)
          return value; 
      } 
      return null;
    }
    
    public PropertyField field(Object bean, String propertyName) {
      for (BeanCustomizer customizer : this.customizers) {
        assert customizer != this;
        PropertyField value = customizer.field(bean, propertyName);
        if (value != null)
          return value; 
      } 
      return null;
    }
    
    public Boolean modifiable(Object bean, String itemName) {
      for (BeanCustomizer customizer : this.customizers) {
        assert customizer != this;
        Boolean value = customizer.modifiable(bean, itemName);
        if (value != null)
          return value; 
      } 
      return null;
    }
    
    public String valid(Object bean) {
      for (BeanCustomizer customizer : this.customizers) {
        String value = customizer.valid(bean);
        if (value != null)
          return value; 
      } 
      return null;
    }
  }
  
  /**
   * Baseline at the preferred size; Swing returns -1 when the component has none.
   */
  private int baseline(JComponent component) {
    Dimension preferredSize = component.getPreferredSize();
    return component.getBaseline(preferredSize.width, preferredSize.height);
  }
}
