package oracle.jdeveloper.audit.extension;

import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Level;

import oracle.jdevimpl.audit.util.Strings;

/**
 * Abstract superclass of audit extension beans, providing copying, access to
 * the localized strings of the bean's definition, logging, and property
 * change support.
 */
public abstract class ExtensionBean {
    /**
     * Constructor used when creating copies.
     */
    protected ExtensionBean() {
        // nothing to do
    }

    /**
     * Creates a copy of this {@code ExtensionBean}, sharing its definition
     * and copying all readable and writable bean properties.
     * 
     * @param context the optional (possibly {@code null}) context providing
     *                access to already copied instances by ID; the copy is
     *                added to it
     * @return a fresh copy of {@code this} (or the instance with the same ID
     *         from {@code context})
     * @throws InvocationTargetException wrapping any failure during
     *                 instantiation, introspection or property copying
     */
    @SuppressWarnings("unchecked")
    public <T extends ExtensionBean> T createCopy(Map<String, ExtensionBean> context) throws InvocationTargetException {
        // The context lookup must come first so that a bean reachable twice in one copy pass is
        // copied once and shared, keeping identity between copies.
        try {
            String uid = id();
            if (context != null) {
                ExtensionBean prototype = context.get(uid);
                if (prototype != null) {
                    return (T)prototype;
                }
            }
            ExtensionBean prototype;
            // Reflective instantiation uses the no-argument constructor, so every concrete
            // subclass needs one accessible; any failure here is wrapped below.
            prototype = getClass().newInstance();
            // Definition, setter map and strings are shared by reference, not duplicated, so the
            // copy reports the same id(), equals this bean and has the same hash code.
            prototype.definition = definition;
            prototype.setters = setters;
            prototype.strings = strings;
            // Subclass state is set before the property loop so that setters invoked below can
            // rely on it.
            copyInternalState(prototype, context);
            // Introspection runs on the copy's class, which is the same as this bean's class, so
            // each getter found is valid on this bean.
            PropertyDescriptor[] properties = Introspector.getBeanInfo(prototype.getClass()).getPropertyDescriptors();
            for (PropertyDescriptor property : properties) {
                Method setter = property.getWriteMethod();
                // Only properties that have both a write and a read method are copied; read-only
                // and write-only properties are left at the copy's defaults.
                if (setter != null) {
                    Method getter = property.getReadMethod();
                    if (getter != null) {
                        // The getter's value is handed straight to the setter, so mutable values
                        // such as arrays or lists end up shared between original and copy.
                        setter.invoke(prototype, getter.invoke(this));
                    }
                }
            }
            // The copy is registered only after all properties are set, so a context lookup during
            // the loop for this same ID finds nothing and makes another copy.
            if (context != null) {
                context.put(uid, prototype);
            }
            return (T)prototype;
        } catch (Throwable x) {
            // Every failure, including unchecked exceptions and errors, reaches the caller as one
            // checked exception type.
            throw new InvocationTargetException(x);
        }
    }

    /**
     * Sets internal state in {@code prototype} during
     * {@linkplain #createCopy(Map) createCopy}, before the bean properties
     * are copied. This default implementation does nothing.
     * 
     * @param prototype the "blank" {@code ExtensionBean} of the same type
     * @param context   the optional (possibly {@code null}) context providing
     *                  access to already copied instances by ID
     * @throws InvocationTargetException to propagate any appropriate error
     *                  condition
     */
    @SuppressWarnings("unchecked")
    protected void copyInternalState(ExtensionBean prototype, Map<String, ExtensionBean> context) throws InvocationTargetException {
        // nothing here
    }

    /**
     * Constructor used by subclasses.
     * 
     * @param definition the definition of {@code this}
     */
    protected ExtensionBean(BeanDefinition<?> definition) {
        // No null check is made here; id(), the logging and string methods, equals and hashCode
        // all dereference the definition.
        this.definition = definition;
    }

    /**
     * Returns the identifier of {@code this}, taken from its definition.
     * 
     * @return the identifier of {@code this}
     */
    public String id() {
        return definition.getId();
    }

    /**
     * Returns the definition of {@code this}.
     * 
     * @return the definition of {@code this}
     */
    public BeanDefinition<?> definition() {
        return definition;
    }

    /**
     * Returns the name of {@code this}, simply the last token of
     * {@link #id()} following the period, {@code '.'}.
     *
     * @return the name of {@code this}
     */
    public String name() {
        // For an ID such as "a.b.c" the name is "c".
        return Strings.lastToken(id(), '.');
    }

    /**
     * Returns the identifier of the extension that defined {@code this}.
     *
     * @return the identifier of the extension that defined {@code this}
     */
    public String extensionId() {
        return definition.getExtensionId();
    }

    /**
     * Returns the line at which {@code this} was defined.
     *
     * @return the line in the extension of the definition of {@code this}
     */
    public int extensionLine() {
        return definition.getLineNumber();
    }
    
    /**
     * Returns the map from property name to deferred setter.
     *
     * @return the map from property name to deferred setter
     */
    public Map<String, DeferredSetter> setters() {
        return setters;
    }
    
    /**
     * Convenience method to log an error related to {@code this}.
     * 
     * @param exception the exception to be logged
     * @param message   the message to be logged, formatted with
     *                  {@code parameters}
     * @param parameters the message parameters
     */
    public void logError(Throwable exception, String message, Object... parameters) {
        definition.log(Level.SEVERE, exception, message, parameters);
    }

    /**
     * Convenience method to log an error related to {@code this}.
     * 
     * @param message   the message to be logged, formatted with
     *                  {@code parameters}
     * @param parameters the message parameters
     */
    public void logError(String message, Object... parameters) {
        log(Level.SEVERE, message, parameters);
    }

    /**
     * Convenience method to log a warning related to {@code this}.
     * 
     * @param message   the message to be logged, formatted with
     *                  {@code parameters}
     * @param parameters the message parameters
     */
    public void logWarning(String message, Object... parameters) {
        log(Level.WARNING, message, parameters);
    }

    /**
     * Convenience method to log a message at a given level related to
     * {@code this}.
     * 
     * @param level     the level at which to log the message
     * @param message   the message to be logged, formatted with
     *                  {@code parameters}
     * @param parameters the message parameters
     */
    private void log(Level level, String message, Object... parameters) {
        definition.log(level, message, parameters);
    }

    /**
     * Returns the user-visible, localized short label for {@code this}.
     *
     * @return the user-visible, localized short label
     */
    public final String label() {
        return definition.label();
    }

    /**
     * Returns the user-visible, localized description of {@code this}.
     *
     * @return the user-visible, localized description of {@code this}
     */
    public String description() {
        return definition.description();
    }

    /**
     * Returns the user-visible, localized label of the given property.
     * 
     * @param propertyName the name of the property of interest
     * @return the user-visible, localized label of the property
     */
    public String propertyLabel(String propertyName) {
        return definition.propertyLabel(propertyName);
    }

    /**
     * Returns the user-visible, localized description of the given property.
     * 
     * @param propertyName the name of the property of interest
     * @return the user-visible, localized description of the given property
     */
    public String propertyDescription(String propertyName) {
        return definition.propertyDescription(propertyName);
    }

    /**
     * Returns the string of a given name.
     *
     * @param name the name of the string
     * @return the string of the given name
     */
    public String string(String name) {
        return definition.string(name);
    }

    /**
     * Returns the formatted string for the given string name.
     * <p>
     * A short hand for {@code formattedString(name, this, false)}.
     * 
     * @param name the name of the string
     * @return the formatted string
     * @see #formattedString(String, Object, boolean)
     */
    public String formattedString(String name) {
        // Passes this bean as the formatting target with erase false.
        return formattedString(name, this);
    }

    /**
     * Returns the formatted string for the given string name.
     * <p>
     * A short hand for {@code formattedString(name, object, false)}.
     * 
     * @param name the name of the string
     * @param object the formatting target
     * @return the formatted string
     * @see #formattedString(String, Object, boolean)
     */
    public String formattedString(String name, Object object) {
        return definition.formattedString(name, object, false);
    }

    /**
     * Returns the formatted string for the given string name using the given
     * format target.
     * 
     * @param name the name of the string
     * @param object the formatting target
     * @param erase passed on to the definition's formatting
     * @return the formatted string
     */
    public String formattedString(String name, Object object, boolean erase) {
        return definition.formattedString(name, object, erase);
    }

    /**
     * Compares this {@code ExtensionBean} with another object for equality.
     * 
     * @param other the other object
     * @return {@code true} if and only if {@code other} is an
     *         {@code ExtensionBean} with an equal definition
     */
    @Override
    public boolean equals(Object other) {
        // Equality follows the definition only, so a bean and its copy from createCopy are equal.
        return (other instanceof ExtensionBean) && definition.equals(((ExtensionBean)other).definition);
    }
    
    /**
     * Returns the hash code of {@code this}, the hash code of its definition.
     * 
     * @return the hash code of {@code this}
     */
    @Override
    public int hashCode() {
        return definition.hashCode();
    }

    /**
     * Adds a property change listener to {@code this} unless
     * {@code listener} is {@code null}.
     * 
     * @param listener the (optional, possibly {@code null})
     *                 {@link PropertyChangeListener}
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (support == null) {
            // Support is created lazily, so beans without listeners never allocate it and the fire
            // methods return at once.
            support = new PropertyChangeSupport(this);
        }
        support.addPropertyChangeListener(listener);
    }

    /**
     * Removes a property change listener from {@code this}.
     *
     * @param listener the (optional, possibly {@code null})
     *                 {@link PropertyChangeListener}
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        // With no support yet there is nothing registered to remove.
        if (support == null) {
            return;
        }
        support.removePropertyChangeListener(listener);
    }

    /**
     * Adds a property change listener to the named property unless
     * {@code listener} is {@code null}.
     * 
     * @param propertyName the name of the property on which to listen
     * @param listener     the (optional, possibly {@code null}) listener
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        if (support == null) {
            support = new PropertyChangeSupport(this);
        }
        support.addPropertyChangeListener(propertyName, listener);
    }

    /**
     * Removes a property change listener from the named property of
     * {@code this}.
     *
     * @param propertyName the name of the property on which to listen
     * @param listener     the (optional, possibly {@code null}) listener
     */
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        if (support == null) {
            return;
        }
        support.removePropertyChangeListener(propertyName, listener);
    }

    /**
     * Fires a property change event with the given name and values
     * to all listeners if and only if the oldvalue is not the
     * {@code newValue}.
     *
     * @param propertyName the non-{@code null} name of the property
     * @param oldValue     the (possibly {@code null}) old property value
     * @param newValue     the (possibly {@code null}) new property value
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        // Only reference identity is tested here; equal but distinct values still reach
        // PropertyChangeSupport, which applies its own equals test.
        if (support == null || oldValue == newValue) {
            return;
        }
        support.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Fires a property change event with the given name and values
     * to all listeners if and only if the arrays are neither the same
     * nor equal.
     *
     * @param propertyName the non-{@code null} name of the property
     * @param oldValue     the (possibly {@code null}) old property value
     * @param newValue     the (possibly {@code null}) new property value
     */
    public void firePropertyChange(String propertyName, Object[] oldValue, Object[] newValue) {
        if (support == null || oldValue == newValue) {
            return;
        }
        // Arrays are compared element by element, so a new array with equal contents fires
        // nothing.
        if (Arrays.equals(oldValue, newValue)) {
            return;
        }
        support.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Fires a property change event with the given name and values
     * to all listeners if and only if {@code oldValue != newValue}.
     *
     * @param propertyName the non-{@code null} name of the property
     * @param oldValue     the old property value
     * @param newValue     the new property value
     */
    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
        if (support == null || oldValue == newValue) {
            return;
        }
        // Primitive values are boxed before delegating, so listeners always receive Boolean
        // objects.
        support.firePropertyChange(propertyName, oldValue ? Boolean.TRUE : Boolean.FALSE, newValue ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Fires a property change event with the given name and values
     * to all listeners if and only if {@code oldValue != newValue}.
     *
     * @param propertyName the non-{@code null} name of the property
     * @param oldValue     the old property value
     * @param newValue     the new property value
     */
    public void firePropertyChange(String propertyName, int oldValue, int newValue) {
        if (support == null || oldValue == newValue) {
            return;
        }
        support.firePropertyChange(propertyName, Integer.valueOf(oldValue), Integer.valueOf(newValue));
    }

    /**
     * Fires a property change event with the given name and values
     * to all listeners if and only if {@code oldValue != newValue}.
     *
     * @param propertyName the non-{@code null} name of the property
     * @param oldValue     the old property value
     * @param newValue     the new property value
     */
    public void firePropertyChange(String propertyName, long oldValue, long newValue) {
        if (support == null || oldValue == newValue) {
            return;
        }
        // The primitives are autoboxed to Long here, and to Float and Double in the next two
        // methods.
        support.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Fires a property change event with the given name and values
     * to all listeners if and only if {@code oldValue != newValue}.
     *
     * @param propertyName the non-{@code null} name of the property
     * @param oldValue     the old property value
     * @param newValue     the new property value
     */
    public void firePropertyChange(String propertyName, float oldValue, float newValue) {
        if (support == null || oldValue == newValue) {
            // With float and double, NaN is never equal to itself, so a NaN value fires on every
            // call; 0.0 and -0.0 count as equal and fire nothing.
            return;
        }
        support.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Fires a property change event with the given name and values
     * to all listeners if and only if {@code oldValue != newValue}.
     *
     * @param propertyName the non-{@code null} name of the property
     * @param oldValue     the old property value
     * @param newValue     the new property value
     */
    public void firePropertyChange(String propertyName, double oldValue, double newValue) {
        if (support == null || oldValue == newValue) {
            return;
        }
        support.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Internal definition.
     */
    private BeanDefinition<?> definition;
    /**
     * Internal setter map.
     */
    private Map<String, DeferredSetter> setters;
    /**
     * Internal property to string map.
     */
    private Map<String, String> strings;
    /**
     * Internal property change support,
     * {@code null} until a listener is added.
     */
    private PropertyChangeSupport support;
}
