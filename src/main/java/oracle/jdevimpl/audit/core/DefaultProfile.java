/*
 * An audit profile that records, for each bean id, only the property values that differ from the
 * bean defaults, kept in the delta MultiMap. Constructors fill the delta by reading a profile file
 * through ProfileReaderWriter, by turning a list of enabled bean ids into enabled entries, by
 * merging two change maps, or from another DefaultProfile. createBeans and createBean take default
 * beans from the ExtensionBeanFactory, copy them, and push the delta values onto each copy through
 * its property setters; a sealed profile also switches off beans that have no delta entry. Edits
 * arrive through a ProfileTransaction, whose changes replace older values by property name, drop
 * values equal to the default, and notify change listeners. save writes the delta, takes over the
 * target URL and then reads the file back, only logging a failed reload.
 */
package oracle.jdevimpl.audit.core;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.event.ChangeListener;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.ChangeSupport;
import oracle.javatools.util.Log;
import oracle.javatools.util.MultiMap;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.ExtensionBeanFactory;
import oracle.jdeveloper.audit.extension.ProfileDefinition;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.ProfileTransaction;
import oracle.jdeveloper.audit.service.ValueHandle;
import oracle.jdevimpl.audit.util.Beans;
import oracle.jdevimpl.audit.util.PropertyDescriptor;

public class DefaultProfile extends Profile {

    /** the "enabled" property with value "true". Always use this instance! */
    static final ValueHandle ENABLED_TRUE = new ValueHandle("enabled", "true",
                                                            true);

    /** the "enabled" property with value "false". Always use this instance! */
    static final ValueHandle ENABLED_FALSE =
        new ValueHandle("enabled", "false", false);
    private final ExtensionBeanFactory factory;
    private final String id;
    private final ProfileDefinition definition;
    private final String name;
    /**
     * Null for profiles built in memory or by merging; save replaces it with the URL just written.
     */
    private URL url;
    /**
     * When true, copyAndConfigure turns off every enabled-capable bean that has no delta entry. It
     * comes from the file, from a constructor argument, or from the last applied transaction.
     */
    private boolean sealed;
    /**
     * Bean id to changed property values. applyChanges removes an older handle with the same name
     * before adding a new one, and getChangedValues hands out this map itself, so callers see
     * later edits.
     */
    private final MultiMap<String, ValueHandle> delta;
    private final ChangeSupport support = new ChangeSupport(this);
    /**
     * Shared by all profiles: ids of beans whose copy failed once, so the same failure is logged
     * only the first time.
     */
    private static Set<String> badBeans = new HashSet<String>();
    private static Log LOG = new Log("audit-profile");

    /**
     * Uses the default factory and asks for no seal; the sealed field is still taken from what the
     * reader reports.
     */
    public DefaultProfile(URL url) throws IOException {
        this(DefaultExtensionBeanFactory.getDefaultFactory(),
             url, // profile url
             false // not sealed
        );
    }

    public DefaultProfile(ExtensionBeanFactory factory,
                          URL url, // profile url
                          final boolean seal) throws IOException {
        // A null url fails with NullPointerException and a missing file with
        // IllegalArgumentException, before anything is read.
        LOG.trace("creating profile from url: {0}", url);
        if (url == null)
            throw new NullPointerException("url == null");
        if (!URLFileSystem.exists(url))
            throw new IllegalArgumentException("File " +
                                               URLFileSystem.getPlatformPathName(url) +
                                               " not found");

        this.factory = factory;
        final ProfileReaderWriter reader = new ProfileReaderWriter();
        // The fourth argument is false here and true in readName, which only needs the name.
        reader.read(url, factory, seal, false);

        final String readId = reader.getId();
        if (readId != null) {
            // this is a system profile. The id from a system profile may be deprecated,
            // so get the current id:
            definition =
                    AuditHook.getAuditHook().getProfileByIdOrDeprecatedId(readId);
            // When the hook knows neither a current nor a deprecated profile with this id, the id
            // read from the file is kept unchanged.
            id = definition == null ? readId : definition.getId();
        } else {
            definition = null;
            id = null;
        }
        name = reader.getName();
        this.url = url;
        sealed = reader.isSealed();
        // A null delta from the reader makes every later delta-based call throw
        // IllegalStateException("profile not loaded").
        delta = reader.getDelta();
    }

    /**
     * Builds a user profile with no id or definition. The caller's name is used, and any name
     * stored in the file is not read back.
     */
    public DefaultProfile(String name, URL url) throws IOException {
        LOG.trace("creating profile from name and url: {0}, {1}", name, url);
        if (name == null)
            throw new NullPointerException("name == null");
        if (url == null)
            throw new NullPointerException("url == null");
        if (!URLFileSystem.exists(url))
            throw new IllegalArgumentException("File " +
                                               URLFileSystem.getPlatformPathName(url) +
                                               " not found");
        factory = DefaultExtensionBeanFactory.getDefaultFactory();
        id = null;
        definition = null;
        this.name = name;
        this.url = url;
        final ProfileReaderWriter reader = new ProfileReaderWriter();
        // Only sealed and the delta are taken from the reader here.
        reader.read(this.url, factory, false, false);
        sealed = reader.isSealed();
        delta = reader.getDelta();
    }

    /**
     * The id comes from the definition rather than the file, and sealed is forced to false
     * whatever the file says.
     */
    public DefaultProfile(ExtensionBeanFactory factory,
                          ProfileDefinition definition,
                          String name,
                          URL url) throws IOException {
        LOG.trace("creating profile from definition, name, and url: {0}, {1}, {2}",
                  definition, name, url);
        if (definition == null)
            throw new NullPointerException("definition == null");
        if (name == null)
            throw new NullPointerException("name == null");
        if (url == null)
            throw new NullPointerException("url == null");
        if (!URLFileSystem.exists(url))
            throw new IllegalArgumentException("File " +
                                               URLFileSystem.getPlatformPathName(url) +
                                               " not found");
        this.factory = factory;
        id = definition.getId();
        this.definition = definition;
        this.name = name;
        this.url = url;
        sealed = false;
        final ProfileReaderWriter reader = new ProfileReaderWriter();
        reader.read(this.url, this.factory, false, false);
        delta = reader.getDelta();
    }

    /**
     * Lower level access to the name element of a profile.
     * @param url location of the profile file
     * @throws IOException in case of problems.
     * @return name value in profile.
     */
    public static String readName(URL url) throws IOException {
        // Reads with the default factory, whatever factory a caller's profiles use.
        final ProfileReaderWriter reader = new ProfileReaderWriter();
        reader.read(url, DefaultExtensionBeanFactory.getDefaultFactory(),
                    false, true);
        return reader.getName();
    }

    /**
     * Marker for the enabled-beans constructors that no beans shall be enabled.
     */
    public static final String[] NONE_ENABLED = new String[] { };

    /**
     * Marker for the enabled-beans constructors that all beans shall be enabled.
     */
    public static final String[] ALL_ENABLED = new String[] { };

    /**
     * Creates a profile with the given enabled beans.
     * @param name the profile name
     * @param enabledIds the enabled beans, or NONE_ENABLED, or ALL_ENABLED
     */
    public DefaultProfile(String name, String... enabledIds) {
        // Not sealed; enabledIds must be one of the markers or a list of known ids, as checked in
        // the full constructor.
        this(DefaultExtensionBeanFactory.getDefaultFactory(),
             name, // profile name
             false, // not sealed
             enabledIds);
    }

    /**
     * Creates a profile with the given enabled beans.
     * The profile is not sealed.
     * @param name the profile name
     * @param enabledIds the enabled beans, or NONE_ENABLED, or ALL_ENABLED
     */
    public DefaultProfile(ExtensionBeanFactory factory,
                          String name,
                          String... enabledIds) {
        this(factory,
             name, // profile name
             false, // not sealed
             enabledIds);
    }

    /**
     * Builds a delta holding only enabled entries, with one entry per bean whose requested state
     * differs from its default.
     */
    public DefaultProfile(ExtensionBeanFactory factory,
                          String name, // profile name
                          final boolean seal,
                          String... enabledIds) {
        if (name == null)
            throw new NullPointerException("name == null");
        this.factory = factory;
        id = null;
        definition = null;
        this.name = name;
        url = null;
        sealed = seal;
        delta = new MultiMap<String, ValueHandle>();
        final Map<String, BeanDefinition<?>> definitions =
            factory.getDefinitions();
        final Set<String> enabled = new HashSet<String>();
        // NONE_ENABLED and ALL_ENABLED are both empty arrays, so they are told apart only by
        // reference. Any other empty array is rejected, so new DefaultProfile("p") with no ids
        // throws IllegalArgumentException.
        if (enabledIds.length == 0) {
            if (enabledIds == ALL_ENABLED) {
                enabled.addAll(definitions.keySet());
            } else if (enabledIds != NONE_ENABLED) {
                throw new IllegalArgumentException("enabledIds empty");
            }
        } else {
            for (final String id : enabledIds) {
                // An unknown id fails the whole constructor; ids already gathered are discarded.
                if (!definitions.containsKey(id))
                    throw new IllegalArgumentException("Bean \"" + id +
                                                       "\" not found");
                enabled.add(id);
            }
        }
        // Only beans with an enabled property get entries. Example: bean A is enabled by default
        // and listed, so nothing is added; bean B is enabled by default and not listed, so
        // ENABLED_FALSE is added; bean C is disabled by default and listed, so ENABLED_TRUE is
        // added.
        for (final BeanDefinition<?> bean : definitions.values()) {
            if (bean.hasEnabledProperty()) {
                final String id = bean.getId();
                // this test ensures that the ValueHandle instances are reused
                final boolean isEnabled = enabled.contains(id);
                if (isEnabled != bean.isEnabledByDefault()) {
                    delta.add(id, isEnabled ? ENABLED_TRUE : ENABLED_FALSE);
                }
            }
        }
    }

    // applies two deltas (for example system profiles and user profiles)
    // onto a sub profile.
    // (sub)profile <- systemprofile <- userprofile
    DefaultProfile(ExtensionBeanFactory factory,
                   String name, // profile name
                   boolean sealed,
                   MultiMap<String, ValueHandle> changes1,
                   MultiMap<String, ValueHandle> changes2) {
        // changes2 is applied after changes1, so for a bean property set in both, the value from
        // changes2 is the one kept. Each applyChanges call also fires a state change, while no
        // listener can be registered yet.
        if (name == null)
            throw new NullPointerException("name == null");
        this.factory = factory;
        id = null;
        definition = null;
        this.name = name;
        url = null;
        this.sealed = sealed;
        delta = new MultiMap<String, ValueHandle>();
        applyChanges(changes1);
        applyChanges(changes2);
    }

    public DefaultProfile(final Profile profile, URL url) {
        LOG.trace("creating profile from profile: {0}", profile);
        // A Profile that is not a DefaultProfile fails here with ClassCastException.
        DefaultProfile p = (DefaultProfile)profile;
        factory = p.factory;
        id = p.id;
        definition = p.definition;
        name = p.name;
        this.url = url;
        sealed = p.sealed;
        // The new profile gets its own MultiMap built from the source delta instead of sharing the
        // source's field. The URL is the one passed in, not the source's.
        delta = new MultiMap<String, ValueHandle>(p.delta);
    }

    public DefaultProfile(final Profile profile,
                          final ProfileDefinition definition) {
        LOG.trace("creating profile from definition and profile: {0}, {1}",
                  definition, profile);
        DefaultProfile p = (DefaultProfile)profile;
        factory = p.factory;
        id = p.id;
        this.definition = definition;
        name = p.name;
        // Same copy as the URL constructor, except the source keeps its URL and only the
        // definition is replaced.
        url = p.getURL();
        sealed = p.sealed;
        delta = new MultiMap<String, ValueHandle>(p.delta);
    }

    @Override
    public ProfileDefinition getDefinition() {
        return definition;
    }

    @Override
    public ExtensionBeanFactory getFactory() {
        return factory;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public synchronized URL getURL() {
        return url;
    }

    @Override
    public Collection<BeanDefinition<?>> getDefinitions() {
        // Comes from the factory, not from the delta, so beans that only appear in the delta are
        // not listed.
        return factory.getDefinitions().values();
    }

    @Override
    public BeanDefinition<?> getDefinition(String id) {
        return factory.getDefinitions().get(id);
    }

    @Override
    public synchronized boolean isSealed() {
        return sealed;
    }

    @Override
    public synchronized Map<String, ExtensionBean> createBeans(boolean force) {
        // Only a null delta from the file reader can trip this guard, since every other
        // constructor creates or copies a map.
        if (delta == null)
            throw new IllegalStateException("profile not loaded");
        // beans is passed to each createCopy as its context and is then returned. The
        // LinkedHashMap keeps the factory's iteration order.
        Map<String, ExtensionBean> beans =
            new LinkedHashMap<String, ExtensionBean>();
        final Map<String, ExtensionBean> defaultBeans =
            factory.getBeans(force);
        for (final ExtensionBean bean : defaultBeans.values()) {
            copyAndConfigure(bean, beans);
        }
        return beans;
    }

    @Override
    public synchronized ExtensionBean createBean(BeanDefinition<?> definition,
                                                 boolean force,
                                                 Map<String, ExtensionBean> context) {
        if (delta == null)
            throw new IllegalStateException("profile not loaded");
        // A null default bean makes copyAndConfigure return null.
        ExtensionBean defaultBean = factory.getBean(definition, force);
        return copyAndConfigure(defaultBean, context);
    }

    /**
     * Returns null for a null bean or a failed copy. Otherwise the delta values for the bean id
     * are written to the copy, or in a sealed profile a bean with no entries gets enabled set to
     * false.
     */
    private ExtensionBean copyAndConfigure(ExtensionBean bean,
                                           Map<String, ExtensionBean> context) {
        if (bean == null)
            return bean;
        final String id = bean.id();
        ExtensionBean copy;
        try {
            // Settings are written to this copy, never to the factory's default bean.
            copy = bean.createCopy(context);
        } catch (InvocationTargetException e) {
            // exception creating a bean instance may happen
            // because of a static initializer or constructor exception.
            // Just log once because if it happens, it happens very often
            if (badBeans.add(id)) {
                bean.logError(e, "exception copying bean '{0}' of class '{1}' from extension '{2}': {3}",
                              id, bean.getClass(), bean.extensionId(), e);
            }
            // A bean whose copy fails is dropped; its error is logged once per id for all
            // profiles.
            return null;
        }

        // Each handle is applied on its own, so one failing property is logged and the rest are
        // still set.
        final Collection<ValueHandle> handles = delta.get(id);
        if (handles != null) {
            for (final ValueHandle handle : handles) {
                final String name = handle.getName();
                try {
                    PropertyDescriptor property =
                        Beans.getPropertyDescriptor(copy, name);
                    // A property named in the delta but missing from the class only causes a
                    // warning. This covers settings left behind after an extension changed its
                    // bean.
                    if (property != null) {
                        // we cannot be sure that the property type has
                        // survived the update - even if the property has not changed.
                        // Example: An enumeration constant has been renamed ...or
                        //          the extension has changed the property setter signature.
                        final Object value =
                            handle.getValue(property.getPropertyType());
                        // If the property has no setter, the call fails and the general catch
                        // below logs it as an unmarshaling failure.
                        property.getWriteMethod().invoke(copy, value);
                    } else {
                        copy.logWarning("property \"{0}\" implied but absent from class {1}",
                                        name, copy.getClass());
                    }
                } catch (IntrospectionException e) {
                    // swallow excess exception. Will cause an exception message
                    // on every creation of this bean
                    copy.logError(e,
                                  "introspecting property \"{0}\" of class {1} ({2}) failed: {3}",
                                  name, copy.getClass(), copy, e);
                } catch (InvocationTargetException e) {
                    copy.logError(e,
                                  "setting property \"{0}\" of class {1} ({2}) failed: {3}",
                                  name, copy.getClass(), copy, e);
                } catch (IllegalAccessException e) {
                    copy.logError(e,
                                  "setting property \"{0}\" of class {1} ({2}) failed: {3}",
                                  name, copy.getClass(), copy, e);
                } catch (Exception e) {
                    copy.logError(e,
                                  "unmarshaling property \"{0}\" of class {1} ({2}) failed: {3}",
                                  name, copy.getClass(), copy, e);
                }
            }
        } else if (sealed && bean.definition().hasEnabledProperty()) {
            // a new bean, but the profile is sealed: disable it
            try {
                // Reached only when the bean has no delta entry at all. A bean with entries only
                // for other properties keeps its default enabled state even in a sealed profile.
                PropertyDescriptor property =
                    Beans.getPropertyDescriptor(copy, "enabled");
                Method writeMethod = property.getWriteMethod();
                // Autoboxed to Boolean.FALSE for the reflective call.
                writeMethod.invoke(copy, false);
            } catch (InvocationTargetException e) {
                copy.logError(e,
                              "setting property \"enabled\" of class {0} ({1}) failed: {2}",
                              copy.getClass(), copy, e);
            } catch (IllegalAccessException e) {
                copy.logError(e,
                              "setting property \"enabled\" of class {0} ({1}) failed: {2}",
                              copy.getClass(), copy, e);
            } catch (Exception e) {
                copy.logError(e,
                              "unmarshaling property \"enabled\" of class {0} ({1}) failed: {2}",
                              copy.getClass(), copy, e);
            }
        }
        return copy;
    }

    @Override
    public Object getDefaultValue(BeanDefinition<?> definition,
                                  String propertyName) throws IntrospectionException,
                                                              InvocationTargetException,
                                                              IllegalAccessException {
        // Reads the factory's default bean, so profile changes never show up in this result. A
        // missing default bean throws IllegalStateException instead of returning null.
        ExtensionBean defaultBean = factory.getBean(definition, false);
        if (defaultBean == null)
            throw new IllegalStateException("getting default value of property " +
                                            definition.getId() + "#" +
                                            propertyName + " failed");
        return Beans.getPropertyValue(defaultBean, propertyName);
    }


    @Override
    public boolean isEnabled(String id) {
        if (delta == null)
            throw new IllegalStateException("profile not loaded");
        // Unknown beans and beans without an enabled property are rejected rather than reported as
        // disabled.
        BeanDefinition definition = getDefinition(id);

        // make sure user gets informed of precondition failures.
        if (definition == null)
            throw new IllegalArgumentException("bean " + id + " not found");
        if (!definition.hasEnabledProperty())
            throw new IllegalArgumentException("bean " + id +
                                               " enabled property not found");

        // The first handle named enabled decides. Example: an entry holding ENABLED_FALSE gives
        // false even if the bean is enabled by default; with no entry the definition's default is
        // returned.
        final Collection<ValueHandle> handles = delta.get(id);
        if (handles != null) {
            for (final ValueHandle handle : handles) {
                if ("enabled".equals(handle.getName()))
                    return handle.isTrue();
            }
        }
        // no information available for this bean, get the enabled default.
        return definition.isEnabledByDefault();
    }

    @Override
    public MultiMap<String, ValueHandle> getChangedValues() {
        // Callers receive the live map, so anything they change changes this profile.
        if (delta == null)
            throw new IllegalStateException("profile not loaded");

        // return the actual delta, not a copy
        return delta;
    }

    @Override
    public Collection<ValueHandle> getChangedValues(final String id) {
        if (delta == null)
            throw new IllegalStateException("profile not loaded");
        // Null when the bean has no changed values.
        return delta.get(id);
    }

    @Override
    public ValueHandle getChangedValue(final String id,
                                       final String propertyName) {
        if (delta == null)
            throw new IllegalStateException("profile not loaded");
        // Returns the first handle with that property name, or null when there is none, which
        // means the default applies.
        final Collection<ValueHandle> handles = delta.get(id);
        if (handles != null) {
            for (final ValueHandle handle : handles) {
                if (propertyName.equals(handle.getName()))
                    return handle;
            }
        }
        return null;
    }

    @Override
    public ProfileTransaction createTransaction() {
        if (delta == null)
            throw new IllegalStateException("profile not loaded");
        // The transaction holds pending changes until they are passed back to
        // applyChanges(ProfileTransaction).
        return new DefaultProfileTransaction(this);
    }

    @Override
    public void addChangeListener(final ChangeListener listener) {
        support.addChangeListener(listener);
    }

    @Override
    public void removeChangeListener(final ChangeListener listener) {
        support.removeChangeListener(listener);
    }

    @Override
    public synchronized void applyChanges(final ProfileTransaction transaction) {
        // Only a transaction created by this same instance is accepted, checked by reference.
        if (this != transaction.getProfile())
            throw new IllegalArgumentException("transaction not created from this profile");

        // The changes are merged first and sealed is set afterwards. The state change event is
        // fired inside the merge, so a listener that reads isSealed during it still sees the old
        // value.
        applyChanges(transaction.getPendingChangedValues());
        sealed = transaction.isSealed();
    }

    // apply all changes to the delta.
    private synchronized void applyChanges(MultiMap<String, ValueHandle> changedValues) {
        for (Map.Entry<String, Collection<ValueHandle>> entry :
             changedValues.entrySet()) {
            final String id = entry.getKey();
            final Collection<ValueHandle> oldChanges = delta.get(id);
            // Only the first old handle with a matching name is removed for each new handle,
            // because of the break.
            if (oldChanges != null) {
                for (final ValueHandle newHandle : entry.getValue()) {
                    final String name = newHandle.getName();
                    for (final ValueHandle oldChange : oldChanges) {
                        if (name.equals(oldChange.getName())) {
                            // the new value overrides the old one.
                            // remove the old one (but keep sibling values!)
                            delta.removeValue(id, oldChange);
                            break;
                        }
                    }
                }
            }
            for (final ValueHandle newHandle : entry.getValue()) {
                // The handle's representation is compared by reference with the DEFAULT_VALUE
                // marker. A match means the old value was removed and nothing is added.
                if (newHandle.getRepresentation() ==
                    ProfileTransaction.DEFAULT_VALUE) {
                    // back to the default: the old change was removed above, nothing to add
                } else {
                    // A known bean with a default instance is compared by value. Example: a
                    // default of 80 and a new handle reading 80 adds nothing, so the property
                    // returns to its default; 100 is added to the delta.
                    final BeanDefinition definition = getDefinition(id);
                    if (definition != null) {
                        String propertyName = newHandle.getName();
                        ExtensionBean defaultBean =
                            factory.getBean(definition, false);
                        if (defaultBean != null) {
                            try {
                                PropertyDescriptor descriptor =
                                    Beans.getPropertyDescriptor(defaultBean,
                                                                propertyName);
                                if (descriptor != null &&
                                    descriptor.getReadMethod() != null &&
                                    descriptor.getWriteMethod() != null) {
                                    Object defaultValue =
                                        descriptor.getReadMethod().invoke(defaultBean);
                                    Class<?> type =
                                        descriptor.getPropertyType();
                                    try {
                                        // The handle is converted to the setter's type. A failed
                                        // conversion is logged and the value is left out, and the
                                        // old value of that property has already been removed.
                                        final Object newValue =
                                            newHandle.getValue(type);
                                        if (defaultValue == null ?
                                            newValue != null :
                                            !defaultValue.equals(newValue)) {
                                            // value differ from bean default - add the delta
                                            delta.add(id, newHandle);
                                        } // else same value, fall through and ignore
                                    } catch (Exception e) {
                                        AuditLogger.error(e,
                                                          "Getting type of bean {0} property {1} failed: {2}",
                                                          id, propertyName,
                                                          e);
                                    }
                                } else {
                                    // A property without a getter and setter on the default bean
                                    // is logged, and its new value is dropped.
                                    AuditLogger.error("Property {0} of bean {1} not found",
                                                      propertyName,
                                                      defaultBean);
                                }
                            } catch (Exception e) {
                                AuditLogger.error(e,
                                                  "Getting value of bean {0} property {1} failed: {2}",
                                                  id, propertyName, e);
                            }
                        } else {
                            // Without a default bean instance only enabled can be compared, and
                            // only against the definition's default. Other properties are stored
                            // without comparison.
                            if ("enabled".equals(propertyName)) {
                                if (definition.hasEnabledProperty()) {
                                    if (definition.isEnabledByDefault() !=
                                        newHandle.isTrue()) {
                                        delta.add(id, newHandle);
                                    }
                                } else {
                                    AuditLogger.error("property {0} of bean {1} not found",
                                                      propertyName, id);
                                }
                            } else {
                                // a new property
                                delta.add(id, newHandle);
                            }
                        }
                    } else {
                        // unknown bean: keep the change as it is
                        delta.add(id, newHandle);
                    }
                }
            }
        }
        // Fired after every merge, even when the delta is unchanged, and also during the merge
        // constructor.
        support.fireStateChanged();
    }

    @Override
    public boolean equals(Object object) {
        // Equality depends only on the name, compared ignoring case, and works against any
        // Profile. Two profiles named Default and DEFAULT with different deltas are equal.
        return object instanceof Profile && getName().equalsIgnoreCase(((Profile)object).getName());
    }

    @Override
    public int hashCode() {
        // Lowercasing the name keeps the hash matching the case-insensitive equals.
        return getName().toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        // Gives, for example, profile Mine, or profile Sys(id x) when an id is set, with no space
        // before the parenthesis.
        StringBuffer buffer = new StringBuffer("profile ");
        buffer.append(name);
        String id = getId();
        if (id != null) {
            buffer.append("(id ");
            buffer.append(id);
            buffer.append(')');
        }
        return buffer.toString();
    }

    @Override
    public void save(final URL url,
                     final boolean removeDisabled,
                     final boolean removeUndefined,
                     final boolean removeAssists) throws IOException {
        synchronized (this) {
            // The write is done under the lock. If it throws IOException, url keeps its old value.
            ProfileReaderWriter.write(factory, id, name, url, sealed,
                                      removeDisabled, removeUndefined,
                                      removeAssists, delta);
            this.url = url;
        }

        try {
            // The file just written is read back outside the lock and the result is thrown away.
            // Any failure is only logged, so save still returns normally.
            new DefaultProfile(factory, url, sealed);
        } catch (Throwable e) {
            AuditLogger.error("profile {0} saved, but reload failed: {1}", url,
                              e);
        }
    }
}
