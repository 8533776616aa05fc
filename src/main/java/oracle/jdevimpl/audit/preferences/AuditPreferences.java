package oracle.jdevimpl.audit.preferences;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.ide.config.Preferences;
import oracle.javatools.data.ChangeInfo;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;
import oracle.javatools.data.StructureChangeEvent;
import oracle.javatools.data.StructureChangeListener;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.Log;

public class AuditPreferences extends HashStructureAdapter implements
  oracle.jdeveloper.audit.AuditPreferences, Copyable {

  /**
   * Retrieves the value of the <tt>auditWhileEditing</tt> property.
   * @return <tt>true</tt> if enabled, <tt>false</tt> if not.
   * @see #setAuditWhileEditing
   */
 public boolean isAuditWhileEditing() {
    return (Boolean)getValue("auditWhileEditing");
  }

  /**
   * Sets the value of the <tt>auditWhileEditing</tt> property.
   * @param newValue <tt>true</tt> to enable, <tt>false</tt> to disable.
   * @see #isAuditWhileEditing
   */
  public void setAuditWhileEditing(boolean newValue) {
    LOG.trace("setting {1} to {0} on {2}",
              newValue, "auditWhileEditing", this);
    setValue("auditWhileEditing", newValue);
  }

  public boolean isShowCodeAssistanceInGutter() {
    return (Boolean)getValue("showCodeAssistanceInGutter");
  }

  public void setShowCodeAssistanceInGutter(boolean newValue) {
    LOG.trace("setting {1} to {0} on {2}",
              newValue, "showCodeAssistanceInGutter", this);
    setValue("showCodeAssistanceInGutter", newValue);
  }

  /**
   * Retrieves the value of the <tt>assistProfile</tt> property.
   * @return The profile name, or <tt>null</tt> if no profile is configured.
   * @see #setAssistProfile
   */
 public String getAssistProfile() {
    return (String)getValue("assistProfile");
  }

  /**
   * Sets the value of the <tt>assistProfile</tt> property.
   * @param newValue A profile name, or <tt>null</tt>.
   * @see #getAssistProfile
   */
  public void setAssistProfile(String newValue) {
    LOG.trace("setting {1} to {0} on {2}",
              newValue, "assistProfile", this);
    setValue("assistProfile", newValue);
  }

  /**
   * Retrieves the value of the <tt>editorDelay</tt> property.
   * @return The delay, in milliseconds.
   * @see #setEditorDelay
   */
  public int getEditorDelay() {
    return (Integer)getValue("editorDelay");
  }

  /**
   * Sets the value of the <tt>editorDelay</tt> property.
   * @param newValue A delay, in milliseconds.
   * @see #getEditorDelay
   */
  public void setEditorDelay(int newValue) {
    LOG.trace("setting {1} to {0} on {2}",
              newValue, "editorDelay", this);
    setValue("editorDelay", newValue);
  }

  /**
   * Retrieves the value of the <tt>auditDuringCompile</tt> property.
   * @return <tt>true</tt> if enabled, <tt>false</tt> if not.
   * @see #setAuditDuringCompile
   */
  public boolean isAuditDuringCompile() {
    return (Boolean)getValue("auditDuringCompile");
  }

  /**
   * Sets the value of the <tt>auditDuringCompile</tt> property.
   * @param newValue <tt>true</tt> to enable, <tt>false</tt> to disable.
   * @see #isAuditDuringCompile
   */
  public void setAuditDuringCompile(boolean newValue) {
    LOG.trace("setting {1} to {0} on {2}",
              newValue, "auditDuringCompile", this);
    setValue("auditDuringCompile", newValue);
  }

  /**
   * Retrieves the value of the <tt>compileProfile</tt> property.
   * @return The profile name, or <tt>null</tt> if no profile is configured.
   * @see #setCompileProfile
   */
 public String getCompileProfile() {
    return (String)getValue("compileProfile");
  }

  /**
   * Sets the value of the <tt>compileProfile</tt> property.
   * @param newValue A profile name, or <tt>null</tt>.
   * @see #getCompileProfile
   */
  public void setCompileProfile(String newValue) {
    LOG.trace("setting {1} to {0} on {2}",
              newValue, "compileProfile", this);
    setValue("compileProfile", newValue);
  }

  /**
   * Retrieves the value of the <tt>maximumFileSize</tt> property.
   * @return The value, in megabytes.
   * @see #setMaximumFileSize
   */
  public float getMaximumFileSize() {
    return (Float)getValue("maximumFileSize");
  }

  /**
   * Sets the value of the <tt>maximumFileSize</tt> property.
   * @param newValue File size, in megabytes.
   * @see #getMaximumFileSize
   */
  public void setMaximumFileSize(float newValue) {
    LOG.trace("setting {1} to {0} on {2}",
              newValue, "maximumFileSize", this);
    setValue("maximumFileSize", newValue);
  }

  /**
   * Determines whether audits use JOT.
   * @return <tt>true</tt> if the <tt>AUDIT_USES_JOT</tt> system property
   *         is set.
   * @see #isAuditUsesAuditJavac
   */
  public boolean isAuditUsesJot() {
    // Only the presence of the system property matters; its value is ignored.
    return (System.getProperty("AUDIT_USES_JOT") != null);
  }

  /**
   * Determines whether audits use Audit-Javac.
   * @return <tt>true</tt> unless JOT is in use.
   * @see #isAuditUsesJot
   */
  public boolean isAuditUsesAuditJavac() {
    return (!isAuditUsesJot());
  }

  /**
   * Adds a listener for changes to AUDIT preferences.
   * @param listener A listener.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    LOG.trace("adding {0} to {1}", listener, this);
    // Only the canonical instance can take listeners; every other instance throws instead.
    if (adapter == null)
      throw new UnsupportedOperationException();
    else
      adapter.addPropertyChangeListener(listener);
  }

  /**
   * Adds a listener for changes to AUDIT preferences.
   * @param propertyName The name of a property to listen for. Multiple
   *                     listeners may be added for the same property name.
   * @param listener A listener.
   */
  public void addPropertyChangeListener(String propertyName,
                                        PropertyChangeListener listener) {
    LOG.trace("adding {0} on {1} to {2}", listener, propertyName, this);
    if (adapter == null)
      throw new UnsupportedOperationException();
    else
      adapter.addPropertyChangeListener(propertyName, listener);
  }

  /**
   * Removes a listener for changes to AUDIT preferences.
   * @param listener A listener.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    LOG.trace("removing {0} from {1}", listener, this);
    if (adapter == null)
      throw new UnsupportedOperationException();
    else
      adapter.removePropertyChangeListener(listener);
  }

  /**
   * Removes a listener for changes to AUDIT preferences.
   * @param propertyName The name of a property to remove the listener from.
   * @param listener A listener.
   */
  public void removePropertyChangeListener(String propertyName,
                                           PropertyChangeListener listener) {
    LOG.trace("removing {0} on {1} from {2}", listener, propertyName, this);
    if (adapter == null)
      throw new UnsupportedOperationException();
    else
      adapter.removePropertyChangeListener(propertyName, listener);
  }

  /**
   * Retrieves a text description of these preferences.
   * @return A descriptive text string.
   */
  public String toString() {
    // Profiles, gutter and delay only appear for the modes that are enabled.
    StringBuffer buffer = new StringBuffer();
    buffer.append("AuditPreferences@");
    buffer.append(System.identityHashCode(this));
    buffer.append(" {");
    if (isAuditDuringCompile()) {
      buffer.append("compiling ");
      buffer.append(getCompileProfile());
      buffer.append(", ");
    }
    if (isAuditWhileEditing()) {
      buffer.append("editing ");
      buffer.append(getAssistProfile());
      buffer.append(", gutter ");
      buffer.append(isShowCodeAssistanceInGutter());
      buffer.append(", delay ");
      buffer.append(getEditorDelay());
      buffer.append("ms, ");
    }
    buffer.append("maximum file size ");
    buffer.append(getMaximumFileSize());
    buffer.append("Mb, ");
    // Audit-Javac is simply the negation of JOT, so exactly one of the two labels is always
    // printed.
    if (isAuditUsesAuditJavac())
      buffer.append("using Audit-Javac, ");
    else if (isAuditUsesJot())
      buffer.append("using JOT, ");
    if (adapter != null)
      buffer.append(adapter);
    else
      buffer.append("unlistenable");
    return buffer.toString();
  }

  /**
   * Lazily creates the one canonical instance on the IDE preferences under "audit-preferences";
   * only this instance gets listener support, and synchronized keeps two threads from creating
   * two.
   */
  public static synchronized AuditPreferences getAuditPreferences() {
    if (instance == null) {
      instance = new AuditPreferences(findOrCreate(Preferences.getPreferences(),
                                                   "audit-preferences"), true);
      LOG.trace("created canonical {0}", instance);
    }
    LOG.trace("getting canonical {0}", instance);
    return instance;
  }

  /**
   * Gives a view of the given storage without listeners, so its listener methods throw
   * UnsupportedOperationException.
   */
  static AuditPreferences getAuditPreferences(PropertyStorage storage) {
    AuditPreferences preferences =
      new AuditPreferences(findOrCreate(storage, "audit-preferences"), false);
    LOG.trace("created {0} on {1}", preferences, storage);
    return preferences;
  }

  /**
   * Creates preferences on a new structure, without listener support.
   */
  public AuditPreferences() {
    this(HashStructure.newInstance(), false);
    LOG.trace("created {0} on new HashStructure", this);
  }

  /**
   * With listeners false the adapter stays null, which the listener methods and toString check
   * for.
   */
  private AuditPreferences(HashStructure structure, boolean listeners) {
    super(structure);
    if (listeners) {
      adapter = new StructureChangeAdapter(this);
      getHashStructure().addStructureChangeListener(adapter);
    }
  }

  /**
   * Copies any settings into another AuditPreferences object.
   * @param that Another object. If <code>null</code>, a new one will be
   *             allocated.
   * @return A reference to <tt>that</tt> parameter.
   * @throws IllegalArgumentException If the parameter is not the same type
   *                                  as this.
   */
  public Object copyTo(Object that) {
    // With a null argument a new listener-less instance is filled and returned.
    if (that == null)
      that = new AuditPreferences();
    // An exact class match is required, so subclasses are rejected as well as other types.
    if (this.getClass() != that.getClass())
      throw new IllegalArgumentException(
        this.getClass().getName() + " != " + that.getClass().getName());
    copyToImpl((AuditPreferences)that);
    return that;
  }

  // Used by AuditPreferencesMigrator to remove values equal to their defaults.
  void unsetDefaultValues() {
    Iterator<Map.Entry<String,PropertyAdapter>> iter =
      propertyAdapters.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<String,PropertyAdapter> entry = iter.next();
      PropertyAdapter adapter = entry.getValue();
      adapter.unsetIfDefault(getHashStructure());
    }
  }

  private StructureChangeAdapter adapter;

  /**
   * The unchecked generic return lets callers cast to their property type, for example (Boolean)
   * for a BooleanPropertyAdapter; a mismatch shows up as ClassCastException in the caller.
   */
  private <T> T getValue(String name) {
    PropertyAdapter<T> adapter = propertyAdapters.get(name);
    return adapter.getValue(getHashStructure());
  }

  private <T> void setValue(String name, T value) {
    PropertyAdapter<T> adapter = propertyAdapters.get(name);
    adapter.setValue(getHashStructure(), value);
  }

  private static abstract class PropertyAdapter<T> {
    PropertyAdapter(String name, T defaultValue) {
      this.name = name;
      this.defaultValue = defaultValue;
    }
    String getName() {
      return name;
    }
    T getDefaultValue() {
      return defaultValue;
    }
    abstract T getValue(HashStructure structure);
    abstract void setValue(HashStructure structure, T value);
    abstract T getOldValue(ChangeInfo info);
    abstract T getNewValue(ChangeInfo info);
    void unsetIfDefault(HashStructure structure) {
      T value = getValue(structure);
      // Null-aware equality, so a null default such as assistProfile counts as matching an absent
      // or null value and the entry is removed.
      if (defaultValue != null ? defaultValue.equals(value) :
                                 defaultValue == value)
        structure.remove(name);
    }
    private String name;
    private T defaultValue;
  }

  private static class BooleanPropertyAdapter
  extends PropertyAdapter<Boolean> {
    private BooleanPropertyAdapter(String name, Boolean defaultValue) {
      super(name, defaultValue);
    }
    Boolean getValue(HashStructure structure) {
      // A missing key yields the default, so the getters never return null for boolean, int or
      // float properties.
      return Boolean.valueOf(structure.getBoolean(getName(),
                                                  getDefaultValue()));
    }
    void setValue(HashStructure structure, Boolean value) {
      structure.putBoolean(getName(), value);
    }
    Boolean getOldValue(ChangeInfo info) {
      return info.getOldValueAsBoolean();
    }
    Boolean getNewValue(ChangeInfo info) {
      return info.getNewValueAsBoolean();
    }
  }

  private static class IntegerPropertyAdapter extends PropertyAdapter<Integer> {
    private IntegerPropertyAdapter(String name, Integer defaultValue) {
      super(name, defaultValue);
    }
    Integer getValue(HashStructure structure) {
      return Integer.valueOf(structure.getInt(getName(), getDefaultValue()));
    }
    void setValue(HashStructure structure, Integer value) {
      structure.putInt(getName(), value);
    }
    Integer getOldValue(ChangeInfo info) {
      return info.getOldValueAsInt();
    }
    Integer getNewValue(ChangeInfo info) {
      return info.getNewValueAsInt();
    }
  }

  private static class FloatPropertyAdapter extends PropertyAdapter<Float> {
    private FloatPropertyAdapter(String name, Float defaultValue) {
      super(name, defaultValue);
    }
    Float getValue(HashStructure structure) {
      return Float.valueOf(structure.getFloat(getName(), getDefaultValue()));
    }
    void setValue(HashStructure structure, Float value) {
      structure.putFloat(getName(), value);
    }
    Float getOldValue(ChangeInfo info) {
      return info.getOldValueAsFloat();
    }
    Float getNewValue(ChangeInfo info) {
      return info.getNewValueAsFloat();
    }
  }

  private static class StringPropertyAdapter extends PropertyAdapter<String> {
    private StringPropertyAdapter(String name, String defaultValue) {
      super(name, defaultValue);
    }
    String getValue(HashStructure structure) {
      return structure.getString(getName(), getDefaultValue());
    }
    void setValue(HashStructure structure, String value) {
      structure.putString(getName(), value);
    }
    String getOldValue(ChangeInfo info) {
      return info.getOldValueAsString();
    }
    String getNewValue(ChangeInfo info) {
      return info.getNewValueAsString();
    }
  }

  /**
   * Listens for changes in the actual preference settings, and exposes a
   * standard API for registering PropertyChangeListeners.
   * @see AuditPreferences.StructureChangeAdapter#addPropertyChangeListener
   */
  private static class StructureChangeAdapter extends StructureChangeListener {
    public StructureChangeAdapter(AuditPreferences source) {
      this.source = source;
      this.support = new PropertyChangeSupport(source);
    }
    public void structureValuesChanged(StructureChangeEvent event) {
      Iterator<ChangeInfo> changeIter = event.getChangeDetails().iterator();
      while (changeIter.hasNext()) {
        ChangeInfo change = changeIter.next();
        // Change type 2 is skipped and fires no property event; every other change is reported
        // through its property adapter.
        if (change.getChangeType() != 2) {
          String propertyName = change.getPropertyLocalName();
          // A change to a property absent from propertyAdapters gives a null adapter here, and the
          // next line throws.
          PropertyAdapter adapter = propertyAdapters.get(propertyName);
          Object oldValue = adapter.getOldValue(change);
          Object newValue = adapter.getNewValue(change);
          LOG.trace("firing {0} changed from {1} to {2} on {3}",
                    propertyName, oldValue, newValue, source);
          support.firePropertyChange(propertyName, oldValue, newValue);
        }
      }
    }
    public synchronized void
    addPropertyChangeListener(PropertyChangeListener listener) {
      support.addPropertyChangeListener(listener);
      // The count only feeds toString; removing a listener that was never added still lowers it,
      // so it can go below zero.
      count++;
    }
    public synchronized void
    addPropertyChangeListener(String propertyName,
                              PropertyChangeListener listener) {
      support.addPropertyChangeListener(propertyName, listener);
      count++;
    }
    public synchronized void
    removePropertyChangeListener(PropertyChangeListener listener) {
      support.removePropertyChangeListener(listener);
      count--;
    }
    public synchronized void
    removePropertyChangeListener(String propertyName,
                                 PropertyChangeListener listener) {
      support.removePropertyChangeListener(propertyName, listener);
      count--;
    }
    /**
     * Identity equality and hashing from Object are kept, so each adapter is treated as a distinct
     * listener.
     */
    public boolean equals(Object that) {
      return super.equals(that);
    }
    public int hashCode() {
      return super.hashCode();
    }
    public String toString() {
      return (count + (count == 1 ? " listener" : " listeners"));
    }
    private AuditPreferences source;
    private PropertyChangeSupport support;
    private int count;
  }

  /**
   * Registry for every stored property, keyed by the name used in the hash structure; getValue,
   * setValue and change events all look names up here, so a name missing from it makes the lookup
   * return null and the call throw NullPointerException.
   */
  private static Map<String,PropertyAdapter> propertyAdapters =
    new HashMap<String,PropertyAdapter>();

  static {
    propertyAdapters.put("auditWhileEditing",
      new BooleanPropertyAdapter("auditWhileEditing", true));
    propertyAdapters.put("showCodeAssistanceInGutter",
       new BooleanPropertyAdapter("showCodeAssistanceInGutter", true));
    propertyAdapters.put("assistProfile",
       new StringPropertyAdapter("assistProfile", null));
    propertyAdapters.put("auditDuringCompile",
      new BooleanPropertyAdapter("auditDuringCompile", false));
    propertyAdapters.put("compileProfile",
      new StringPropertyAdapter("compileProfile", null));
    // Default editor delay of 800 ms; a default maximum file size of 5.0 MB follows.
    propertyAdapters.put("editorDelay",
      new IntegerPropertyAdapter("editorDelay", 800));
    propertyAdapters.put("maximumFileSize",
      new FloatPropertyAdapter("maximumFileSize", 5.0F));
  }

  private static AuditPreferences instance;
  private static Log LOG = new Log("audit-preferences");
}
