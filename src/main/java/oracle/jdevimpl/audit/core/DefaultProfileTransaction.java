/*
 * Collects edits to a profile's enabled flags, bean properties and sealed state as pending value
 * handles keyed by bean id, and leaves the profile itself alone until apply passes the transaction
 * to profile.applyChanges. Reads such as isEnabled check the pending map first and fall back to
 * the profile. getBean asks the profile to create a bean, replays pending values onto it and
 * registers this transaction as its listener, so later setter calls on that bean come back through
 * propertyChange into mergePropertyChange. Mutators fire property events plus a "modified" event
 * comparing before and after, and the assertions in preconditions tie most calls to the thread
 * that created the transaction.
 */
package oracle.jdevimpl.audit.core;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import oracle.javatools.util.Log;
import oracle.javatools.util.MultiMap;
import oracle.javatools.util.Tuple;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.ProfileTransaction;
import oracle.jdeveloper.audit.service.ValueHandle;
import oracle.jdevimpl.audit.util.Beans;
import oracle.jdevimpl.audit.util.PropertyDescriptor;

/**
 @see Profile
*/
public class DefaultProfileTransaction implements ProfileTransaction, PropertyChangeListener {
  private Profile profile;
  /**
   * The transaction's own copy of the sealed flag, seeded from the profile; isModified counts any
   * difference from profile.isSealed() as a change.
   */
  private boolean sealed;
  /**
   * Per-id beans that getBean checks before asking the profile to create one; the map itself is
   * also passed to profile.createBean.
   */
  private final Map<String, ExtensionBean> beans = new HashMap<>();
  /**
   * Uncommitted changes per bean id; a handle is removed before its replacement is added, so each
   * property keeps one entry, and an id whose collection empties is removed.
   */
  private MultiMap<String, ValueHandle> pendingChangedValues;
  private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  private Thread thread;

  /**
   * Checked only when assertions are enabled: the caller must be on the constructing thread and
   * the pending map must exist.
   */
  private void preconditions() {
    assert thread == Thread.currentThread() : "transaction for profile '" + profile.getName() + "' created in thread '" +
                                              thread.getName() + "' but accessed in thread '" +
                                              Thread.currentThread().getName() + "'";
    assert pendingChangedValues != null : "transaction for profile '" + profile.getName() + "' already committed";
  }

  public DefaultProfileTransaction(final DefaultProfile profile) {
    LOG.trace("transaction created for {0}", profile);

    this.profile = profile;
    // Starting from the profile's own flag keeps isModified false until something actually
    // changes.
    this.sealed = profile.isSealed();
    this.pendingChangedValues = new MultiMap<String, ValueHandle>();
    this.thread = Thread.currentThread();
  }

  @Override
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    propertyChangeSupport.addPropertyChangeListener(listener);
  }

  @Override
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    propertyChangeSupport.removePropertyChangeListener(listener);
  }

  @Override
  public Profile getProfile() {
    return profile;
  }

  @Override
  public Collection<BeanDefinition<?>> getDefinitions() {
    return profile.getDefinitions();
  }

  @Override
  public BeanDefinition<?> getDefinition(final String id) {
    return profile.getDefinition(id);
  }

  @Override
  public boolean isSealed() {
    return sealed;
  }

  @Override
  public void setSealed(final boolean newValue) {
    final boolean oldValue = sealed;
    // Captured before the change, because toggling sealed alone can flip isModified, for example
    // when the profile is unsealed and newValue is true.
    final boolean wasModified = isModified();

    this.sealed = newValue;
    propertyChangeSupport.firePropertyChange("sealed", oldValue, newValue);
    propertyChangeSupport.firePropertyChange("modified", wasModified, isModified());
  }

  @Override
  public boolean isEnabled(final String id) {
    // A pending enabled handle overrides the profile; without one, the profile's state is
    // returned.
    final ValueHandle pendingChangedValue = getPendingChangedValue(id, "enabled");

    if (pendingChangedValue != null) {
      return pendingChangedValue.isTrue();
    }

    return profile.isEnabled(id);
  }

  @Override
  public void setEnabled(final String id,
                         final boolean enabled) {
    // The two shared constant handles are what ends up stored as pending for enabled changes made
    // with no bean.
    mergeValue(id, "enabled", enabled? ENABLED_TRUE : ENABLED_FALSE);
  }

  /**
   * Records a change a live bean has already made: the bean holds newValue, so this only decides
   * whether a pending handle is needed. It compares newValue with what the profile would give,
   * which is its changed value or else the definition default.
   */
  private void mergePropertyChange(final String id,
                                   final Object bean,
                                   final String propertyName,
                                   final Object oldValue,
                                   final Object newValue) {
    LOG.trace("merging change {0} from {1} to {2} of {3} in {4}", propertyName, oldValue, newValue, id, this);

    final boolean wasModified = isModified();

    // A change to an equal value is rejected, with null equal only to null.
    if (oldValue == null? newValue == null : oldValue.equals(newValue)) {
      throw new IllegalArgumentException("newValue equals oldValue");
    }

    final BeanDefinition<?> definition = getDefinition(id);

    if (definition == null) {
      throw new IllegalArgumentException("Bean " + id + " not defined");
    }

    // Only the cached bean for this id may report changes; getBean(id, false) must return the
    // instance that sent the event.
    if (bean != getBean(id, false)) {
      throw new IllegalStateException("Bean " + id + " not created by this transaction: expected " + getBean(id,
                                                                                                            false) +
                                      "; actual " + bean);
    }

    // Any earlier pending value for the property is dropped first, so at most one remains.
    removePendingChangedValue(id, propertyName);

    final Object profileValue;

    try {
      final ValueHandle changedValue = profile.getChangedValue(id, propertyName);

      if (changedValue != null) {
        profileValue = changedValue.getValueForProperty(bean);
      } else {
        profileValue = profile.getDefaultValue(definition, propertyName);
      }
    } catch (Exception e) {
      throw new IllegalArgumentException("Getting default value of bean \"" + id + '#' + propertyName + "\" failed: " +
                                         e);
    }

    // Example: with a profile default of 10, a change from 10 to 12 stores a pending 12, and
    // changing back from 12 to 10 removes it and stores nothing.
    if (newValue == null? profileValue != null : !newValue.equals(profileValue)) {
      pendingChangedValues.add(id, new ValueHandle(propertyName, null, newValue));
    }

    propertyChangeSupport.firePropertyChange(new PropertyChangeEvent(definition, propertyName, oldValue, newValue));
    propertyChangeSupport.firePropertyChange("modified", wasModified, isModified());

    LOG.trace("completed merging change {0} from {1} to {2} of {3} in {4}", propertyName, oldValue, newValue, id, this);
  }

  /**
   * Central write path for setEnabled, setProperties and resetProperties. If the bean exists, the
   * value is pushed into it by its setter, and any event the bean fires returns through
   * propertyChange. Without a bean, enabled is compared as a boolean, and other properties are
   * stored as pending handles. Ids with no definition change nothing.
   */
  private void mergeValue(final String id,
                          final String propertyName,
                          ValueHandle newHandle) {
    LOG.trace("merging value {0}#{1} to {2} in {3}", id, propertyName, newHandle, this);

    preconditions();

    if (newHandle == null) {
      throw new IllegalArgumentException("newHandle == null");
    }

    final BeanDefinition<?> definition = getDefinition(id);
    final ExtensionBean bean = getBean(id, false);

    if (definition != null) {
      if (bean != null) {
        try {
          final Object newValue;

          // A DEFAULT_VALUE representation means reset, so the definition's default is looked up
          // instead of converting the handle.
          if (newHandle.getRepresentation() == DEFAULT_VALUE) {
            newValue = profile.getDefaultValue(definition, propertyName);
          } else {
            newValue = newHandle.getValueForProperty(bean);
          }

          Beans.setPropertyValue(bean, propertyName, newValue);
        } catch (Exception e) {
          // Failures are logged and that value is dropped without throwing, so a bulk reset
          // continues with the remaining properties.
          AuditLogger.error(e, "Setting value of {0}#{1} failed: {2}", id, propertyName, e);
        }

        return;
      }

      // A default reset is turned into one of the constant handles, so the stored handle always
      // holds a concrete true or false.
      if ("enabled".equals(propertyName) && definition.hasEnabledProperty()) {
        final boolean newValue;

        if (newHandle.getRepresentation() == DEFAULT_VALUE) {
          newValue = definition.isEnabledByDefault();
          newHandle = newValue? ENABLED_TRUE : ENABLED_FALSE;
        } else {
          newValue = newHandle.isTrue();
        }

        final boolean oldValue = isEnabled(id);

        if (oldValue != newValue) {
          final boolean wasModified = isModified();

          removePendingChangedValue(id, propertyName);

          // Example: the profile has the bean enabled and a pending handle says disabled; setting
          // enabled true removes that handle and adds nothing, so isModified(id) becomes false.
          if (newValue != profile.isEnabled(id)) {
            pendingChangedValues.add(id, newHandle);
          }

          propertyChangeSupport.firePropertyChange(new PropertyChangeEvent(definition, propertyName, oldValue,
                                                                           newValue));
          propertyChangeSupport.firePropertyChange("modified", wasModified, isModified());
        }

        return;
      }

      // Compares against the pending handle if there is one, otherwise the profile's changed
      // value; a differing handle is stored even when it matches what the profile would produce.
      final ValueHandle pendingChangedValue = getPendingChangedValue(id, propertyName);
      final ValueHandle oldHandle = pendingChangedValue != null?
                                    pendingChangedValue :
                                    profile.getChangedValue(id, propertyName);

      if (!ValueHandle.valueEquals(oldHandle, newHandle)) {
        final boolean wasModified = !pendingChangedValues.isEmpty();

        if (pendingChangedValue != null) {
          removePendingChangedValue(id, propertyName);
        }

        pendingChangedValues.add(id, newHandle);
        propertyChangeSupport.firePropertyChange("modified", wasModified, isModified());
      }
    }

    LOG.trace("completed merging value {0}#{1} to {2} in {3}", id, propertyName, newHandle, this);
  }

  /**
   * Scans the id's handles in order and returns the first whose name matches, or null.
   */
  private ValueHandle getPendingChangedValue(final String id,
                                             final String propertyName) {
    preconditions();

    final Collection<ValueHandle> changes = pendingChangedValues.get(id);

    if (changes != null) {
      for (ValueHandle change : changes) {
        if (propertyName.equals(change.getName())) {
          return change;
        }
      }
    }

    return null;
  }

  /**
   * Removes only the first handle with that name and drops the id once it has none, which keeps
   * isModified(id) accurate.
   */
  private void removePendingChangedValue(final String id,
                                         final String propertyName) {
    preconditions();

    final Collection<ValueHandle> changes = pendingChangedValues.get(id);

    if (changes != null) {
      for (Iterator<ValueHandle> i = changes.iterator(); i.hasNext(); ) {
        final ValueHandle change = i.next();

        if (propertyName.equals(change.getName())) {
          i.remove();

          if (changes.isEmpty()) {
            pendingChangedValues.remove(id);
          }

          break;
        }
      }
    }
  }

  @Override
  public MultiMap<String, ValueHandle> getPendingChangedValues() {
    // Returns the live map itself, so callers see pending changes as they happen.
    return pendingChangedValues;
  }

  /**
   * Returns the cached bean, or has the profile create one with force passed through and replays
   * this transaction's pending values onto it, so a new bean reflects uncommitted edits.
   */
  @Override
  public ExtensionBean getBean(final String id, boolean force) {
    final BeanDefinition<?> definition = getDefinition(id);

    if (definition == null) {
      // An unknown id gives null instead of an exception.
      return null;
    }

    ExtensionBean bean = beans.get(id);

    if (bean != null) {
      return bean;
    }

    bean = profile.createBean(definition, force, beans);

    if (bean == null) {
      return null;
    }

    final Collection<ValueHandle> changes = pendingChangedValues.get(id);

    if (changes != null) {
      for (ValueHandle change : changes) {
        final String propertyName = change.getName();

        // Conversion and setter failures are logged per property and the loop goes on, so other
        // values are still applied.
        try {
          try {
            final Object value = change.getValueForProperty(bean);

            Beans.setPropertyValue(bean, propertyName, value);
          } catch (IntrospectionException e) {
            AuditLogger.log(Level.SEVERE, e.getCause(), "Introspecting property \"{0}\" of {1} failed: {2}",
                            propertyName, definition, e);
          } catch (IllegalAccessException e) {
            AuditLogger.log(Level.SEVERE, e, "Property \"{0}\" of {1} not accessible: {2}", propertyName, definition,
                            e);
          } catch (InvocationTargetException e) {
            AuditLogger.log(Level.SEVERE, e.getCause(), "Setting property \"{0}\" of {1} failed: {2}", propertyName,
                            definition, e.getCause());
          }
        } catch (Exception e) {
          AuditLogger.log(Level.SEVERE, e, "Value {0} for property \"{1}\" of {2} not convertible: {3}", change,
                          propertyName, definition, e);
        }
      }
    }

    // The listener is added after the replay, so the setter calls above do not come back through
    // propertyChange as new changes.
    bean.addPropertyChangeListener(this);

    return bean;
  }

  @Override
  public boolean isModified() {
    preconditions();

    // Modified when the sealed flag differs from the profile's or any pending handle exists.
    return sealed != profile.isSealed() || !pendingChangedValues.isEmpty();
  }

  @Override
  public boolean isModified(final String id) {
    // True only while at least one pending handle exists for the id, because ids with no handles
    // are removed.
    return pendingChangedValues.containsKey(id);
  }

  @Override
  public void apply() {
    LOG.trace("applying {0}", this);

    final boolean wasModified = isModified();

    // With nothing to apply the profile is not called, and the event below passes false to false,
    // which PropertyChangeSupport does not deliver.
    if (wasModified) {
      // The profile reads this transaction's state; the pending values are then cleared, and the
      // assertion checks that the profile took the sealed flag.
      profile.applyChanges(this);
      pendingChangedValues.clear();
      assert sealed == profile.isSealed();
    }

    propertyChangeSupport.firePropertyChange("modified", wasModified, isModified());

    LOG.trace("completed applying {0}", this);
  }

  @Override
  public void revert() {
    LOG.trace("reverting {0}", this);

    preconditions();
    // Reverting copies the profile onto the transaction; resetProperties resets each touched
    // property and reapplies the profile's changed values, which the assertions expect to leave
    // nothing pending.
    setProperties(profile);
    assert sealed == profile.isSealed();
    assert pendingChangedValues.isEmpty();

    LOG.trace("completed reverting {0}", this);
  }

  @Override
  public Profile createProfile(String name) {
    LOG.trace("copying {0}", this);

    // The new profile combines the profile's committed changes, this transaction's pending ones
    // and its sealed flag.
    return new DefaultProfile(profile.getFactory(), name, sealed, profile.getChangedValues(), pendingChangedValues);
  }

  @Override
  public void setProperties(Profile profile) {
    LOG.trace("setting properties of {0} from {1}", this, profile);

    sealed = profile.isSealed();
    // Any property changed here or in this profile but not in the other profile is reset to its
    // default.
    resetProperties(profile.getChangedValues());

    LOG.trace("completed setting properties of {0} from {1}", this, profile);
  }

  @Override
  public void setProperties(Profile profile,
                            String id) {
    LOG.trace("setting properties of {0} from {1}, bean {2}", this, profile, id);

    // Only the given bean's changed values are merged; its other properties stay as they are,
    // unlike the whole-profile form.
    final Collection<ValueHandle> changedValues = profile.getChangedValues(id);

    if (changedValues == null) {
      LOG.trace("no properties of {0} to set from {1}, bean {2}", this, profile, id);

      return;
    }

    for (ValueHandle handle : changedValues) {
      mergeValue(id, handle.getName(), handle);
    }

    LOG.trace("completed setting properties of {0} from {1}, bean {2}", this, profile, id);
  }

  /**
   * Builds one handle per id and property: first a DEFAULT_VALUE handle for every pair changed in
   * pending or in the profile, then overrides from each map in newValues in turn, so later maps
   * win. Example: with pending a#x and profile a#y, and newValues holding a#y=5, a#x is reset and
   * a#y becomes 5.
   */
  private void resetProperties(MultiMap<String, ValueHandle>... newValues) {
    Map<Tuple<String, String>, ValueHandle> merge = new LinkedHashMap<>();

    {
      // Both sources are gathered only to find which id and property pairs are currently changed;
      // their values are not used.
      MultiMap<String, ValueHandle> changedValues = new MultiMap<>();

      changedValues.putAll(pendingChangedValues);
      changedValues.putAll(profile.getChangedValues());

      for (Map.Entry<String, Collection<ValueHandle>> entry : changedValues.entrySet()) {
        final String id = entry.getKey();

        for (ValueHandle change : entry.getValue()) {
          final String name = change.getName();

          // Tuple keys collapse repeated pairs, and LinkedHashMap keeps first-seen order for the
          // merge below.
          merge.put(new Tuple<String, String>(id, name), new ValueHandle(name, DEFAULT_VALUE, null));
        }
      }
    }

    for (MultiMap<String, ValueHandle> map : newValues) {
      for (Map.Entry<String, Collection<ValueHandle>> entry : map.entrySet()) {
        for (ValueHandle change : entry.getValue()) {
          merge.put(new Tuple<String, String>(entry.getKey(), change.getName()), change);
        }
      }
    }

    // Apply merged set.

    for (Map.Entry<Tuple<String, String>, ValueHandle> entry : merge.entrySet()) {
      // Each entry goes through mergeValue, so live beans get setter calls and the others get
      // pending handles.
      mergeValue(entry.getKey().object1(), entry.getKey().object2(), entry.getValue());
    }
  }

  /**
   * Collects, in map order, the handles whose key's first element equals key; no match gives an
   * empty list.
   */
  private static Collection<ValueHandle> filtered(Map<Tuple<String, String>, ValueHandle> map,
                                                  String key) {
    Collection<ValueHandle> handles = new ArrayList<>();

    for (Map.Entry<Tuple<String, String>, ValueHandle> entry : map.entrySet()) {
      Tuple<String, String> tuple = entry.getKey();

      if (key.equals(tuple.object1())) {
        handles.add(entry.getValue());
      }
    }

    return handles;
  }

  @Override
  public void setProperties(final ProfileTransaction thatTransaction) {
    LOG.trace("setting properties of {0} from {1}", this, thatTransaction);

    preconditions();

    if (thatTransaction == this) {
      throw new IllegalArgumentException("transaction = this");
    }

    sealed = thatTransaction.isSealed();
    // The other transaction's pending values come after its profile's values, so they win for the
    // same property.
    resetProperties(thatTransaction.getProfile().getChangedValues(), thatTransaction.getPendingChangedValues());

    LOG.trace("completed setting properties of {0} from {1}", this, thatTransaction);
  }

  /**
   Handles a change event from a bean.

   @param event a non-null event
  */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    // The cast relies on events coming only from ExtensionBeans registered in getBean.
    final ExtensionBean bean = (ExtensionBean)event.getSource();
    final String id = bean.id();
    final String propertyName = event.getPropertyName();
    final Object oldValue = event.getOldValue();
    final Object newValue = event.getNewValue();

    LOG.trace("handling property '{0}:{1}' in {2} changed from '{3}' to '{4}'", id, propertyName, this, oldValue,
              newValue);

    if (bean != getBean(id, false)) {
      throw new IllegalArgumentException("changed bean not in transaction");
    }

    // This is an identity check only, so equal but distinct values continue; mergePropertyChange
    // rejects them with an exception, which the catch below logs.
    if (oldValue == newValue) {
      return;
    }

    try {
      // Events whose name has no property descriptor are not recorded.
      final PropertyDescriptor property = Beans.getPropertyDescriptor(bean, propertyName);

      if (property != null) {
        mergePropertyChange(id, bean, propertyName, oldValue, newValue);
      } else {
        LOG.trace("ignoring unconventional property {0} change in bean {1}", propertyName, id);
      }
    } catch (Throwable e) {
      Log.error("Exception introspecting changes for bean '{0}': {1}", id, e);
    }
  }

  @Override
  public String toString() {
    return "transaction " + profile.getName() + " (" + pendingChangedValues.size() + ')';
  }

  /**
   * Shared handles that mergeValue stores directly as pending enabled values.
   */
  private static final ValueHandle ENABLED_TRUE = new ValueHandle("enabled", "true", true);
  private static final ValueHandle ENABLED_FALSE = new ValueHandle("enabled", "false", false);

  private static final Log LOG = new Log("profile", "profile-detail");
}
