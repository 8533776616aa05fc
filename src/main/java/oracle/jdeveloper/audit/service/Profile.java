package oracle.jdeveloper.audit.service;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Collection;
import java.util.Map;

import javax.swing.event.ChangeListener;

import oracle.javatools.util.MultiMap;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.ExtensionBeanFactory;
import oracle.jdeveloper.audit.extension.ProfileDefinition;

/**
 * An audit profile: a set of bean definitions with changed values.
 */
public abstract class Profile {
  /**
   * Get the profile's definition.
   * @return the definition
   */
  public abstract ProfileDefinition getDefinition();

  /**
   * Get the bean factory.
   * @return the factory
   */
  public abstract ExtensionBeanFactory getFactory();

  /**
   * Get the profile's ID.
   * @return the ID
   */
  public abstract String getId();

  /**
   * Get the profile's name.
   * @return the name
   */
  public abstract String getName();

  /**
   * Get the profile's URL.
   * @return the URL
   */
  public abstract URL getURL();

  /**
   * Get the bean definitions.
   * @return the collection
   */
  public abstract Collection<BeanDefinition<?>> getDefinitions();

  /**
   * Get a bean definition.
   * @param entityType the definition's entity type key
   * @return the definition
   */
  public abstract BeanDefinition<?> getDefinition(String entityType);

  /**
   * Test whether the profile is sealed.
   * @return true if sealed
   */
  public abstract boolean isSealed();

  /**
   * Create bean instances.
   * @param valuesRequired true to set values
   * @return the beans
   */
  public abstract Map<String, ExtensionBean> createBeans(boolean
    valuesRequired);

  /**
   * Create a bean from a definition.
   * @param definition a definition
   * @param valuesRequired true to set values
   * @param configuredBeans the configured beans
   * @return the bean
   */
  public abstract ExtensionBean createBean(BeanDefinition<?> definition,
                                           boolean valuesRequired,
                                           Map<String, ExtensionBean>
                                             configuredBeans);

  /**
   * Test a path for enablement.
   * @param path the path
   * @return true if enabled
   */
  public abstract boolean isEnabled(String path);

  /**
   * Get a default value.
   * @param definition the bean definition
   * @param key the property key
   * @return the value
   * @throws IntrospectionException when introspection fails
   * @throws InvocationTargetException for any method failure
   * @throws IllegalAccessException when access is denied
   */
  public abstract Object getDefaultValue(BeanDefinition<?> definition,
                                         String key)
    throws IntrospectionException,
           InvocationTargetException,
           IllegalAccessException;

  /**
   * Get a single changed value.
   * @param key the key
   * @param entityType the entity type key
   * @return the value
   */
  public abstract ValueHandle getChangedValue(String key, String entityType);

  /**
   * Get all changed values for an entity type.
   * @param entityType a type key
   * @return the values
   */
  public abstract Collection<ValueHandle> getChangedValues(String entityType);

  /**
   * Get all changed values.
   * @return all changed values
   */
  public abstract MultiMap<String, ValueHandle> getChangedValues();

  /**
   * Create a transaction for the profile.
   * @return the transaction
   */
  public abstract ProfileTransaction createTransaction();

  /**
   * Add a listener.
   * @param listener the listener
   */
  public abstract void addChangeListener(ChangeListener listener);

  /**
   * Remove a listener.
   * @param listener the listener
   */
  public abstract void removeChangeListener(ChangeListener listener);

  /**
   * Apply a transaction's changes.
   * @param transaction the transaction
   */
  public abstract void applyChanges(ProfileTransaction transaction);

  /**
   * Save the profile with all options off.
   * @param url the target URL
   * @throws IOException
   */
  public void save(URL url) throws IOException {
    // Same as the four-argument save with redirectMaster, instanceRenameTransforms and merge all
    // false; subclasses only need to implement the full form.
    save(url, false, false, false);
  }

  /**
   * Save the profile with options.
   * @param url the target URL
   * @param redirectMaster the first option
   * @param instanceRenameTransforms the second option
   * @param merge the third option
   * @throws IOException
   */
  public abstract void save(URL url, boolean redirectMaster,
                            boolean instanceRenameTransforms,
                            boolean merge) throws IOException;
}
