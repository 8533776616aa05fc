package oracle.jdevimpl.audit.log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdeveloper.audit.service.AuditModelFilter;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.util.Cache;
import oracle.jdevimpl.audit.model.DefaultModelTypeFactory;
import oracle.jdevimpl.audit.util.Strings;

/**
 * Filters model objects by type. An object is visible if its type, as returned
 * by the audit model, is one of the presentation types currently set visible.
 * 
 * @see #setVisible
 */
public class TypeFilter
    extends AuditModelFilter {

    /**
     * Creates type filters for the model types. Defaults to the model types
     * in the factory returned by 
     * <code>AuditManager.getAuditManager().getDefaultModelTypeFactory()</code>. 
     */
    private ModelTypeFactory factory;

    /**
     * Group-by tree model items.
     */
    private List<ModelType> modelTypes =
        Collections.emptyList();

    /**
     * Contains the current visibility of each presentation type.
     */
    private Map<Class<?>,Boolean> visibilityByPresentationType =
        new LinkedHashMap<Class<?>,Boolean>();

    /**
     * Contains the model type for each presentation type.
     */
    private Map<Class<?>,ModelType> modelTypeByPresentationType =
        new LinkedHashMap<Class<?>,ModelType>();

    /**
     * Persistence key for the filter.
     */
    private String key;

    /**
     * Shared log instance for filtering.
     */
    private static final Log LOG =
        new Log("typefilter");

    /**
     * Creates a type filter for the default model types.
     * @see #TypeFilter(String)
     */
    public TypeFilter() {
        this(null, AuditManager.getAuditManager().getDefaultModelTypeFactory());
    }

    /**
     * Creates a type filter for the default model types based on the options
     * persisted to the given key. 
     * @see #TypeFilter(String,ModelTypeFactory)
     */
    public TypeFilter(String persistenceKey) {
        this(persistenceKey, AuditManager.getAuditManager().getDefaultModelTypeFactory());
    }

    /**
     * Creates a type filter with the given model types, and not persistent.
     */
    public TypeFilter(List<ModelType> modelTypes) {
        this(null, new DefaultModelTypeFactory(modelTypes, null, null));
    }

    /**
     * Creates a type filter based on the options persisted to the given key, 
     * where the model types come from the given factory.
     */
    public TypeFilter(String persistenceKey, ModelTypeFactory factory) {
        super();
        this.key = persistenceKey;
        this.factory = factory;
        // Violations are always visible and never changed by setVisible.
        visibilityByPresentationType.put(Violation.class, Boolean.TRUE);
        load();
    }

    public boolean isVisible(Object object) {
        return isVisible(getModel().getType(object));
    }

    /**
     * Returns the model types.
     * @return The model types.
     */
    public Collection<ModelType> getModelTypes() {
        load();
        return modelTypes;
    }

    /**
     * Sets visibility for the given type and saves. Violation types never change
     * visibility; the type must be known; listeners are notified only if the new
     * state is not the same as the old.
     * 
     * @param type The model type.
     * @param visible The visible state.
     */
    public synchronized void setVisible(Class type,
                                        boolean visible) {
        load();
        // This type never changes visibility.
        if (Violation.class.isAssignableFrom(type))
            return;
        // Return quickly if the model type does not change.
        Boolean wasVisible =
            visibilityByPresentationType.get(type);
        // The type must already be loaded; with assertions off an unknown type throws a
        // NullPointerException here.
        assert wasVisible != null;
        if (visible == wasVisible.booleanValue())           
            return;
        // This model type has changed.
        visibilityByPresentationType.put(type, visible);
        // Persists all presentation types of the owning model type, not just this one.
        write(modelTypeByPresentationType.get(type));
        fireStateChanged();
    }

    /**
     * Sets only the given types to visible for all branches, treating all others not
     * in the list as not visible. This will notify all listeners at most once.
     * @param types The types to set visible.
     */
    public void setVisible(Class<?>... types) {
        setVisible(Arrays.asList(types));
    }

    /**
     * Sets only the given types to visible for all branches, treating all others not
     * in the list as not visible. This will notify all listeners at most once.
     * @param types The types to set visible.
     */
    public synchronized void setVisible(List<Class<?>> types) {
        load();
        // Create a collection of all types initially not visible.
        Set<Class> invisibleTypes =
            new HashSet(visibilityByPresentationType.keySet());
        // This type never changes visibility.
        invisibleTypes.remove(Violation.class);
        // Set the new visibility for each type, noting whether any model types were modified.
        Set<ModelType> changedModelTypes =
            new HashSet<ModelType>();
        for(Class type : types) {
            assert visibilityByPresentationType.containsKey(type);
            // This type is visible.
            invisibleTypes.remove(type);
            // Skip this type if it was already visible.
            Object wasVisible =
                visibilityByPresentationType.put(type, Boolean.TRUE);
            // Types already visible cause no write or notification.
            if (wasVisible == Boolean.TRUE)
                continue;
            changedModelTypes.add(modelTypeByPresentationType.get(type));
        }
        // Set the rest of the types as not visible.
        for(Iterator i = invisibleTypes.iterator(); i.hasNext();) {
            Class type =
                (Class)i.next();
            assert visibilityByPresentationType.containsKey(type);
            // Skip this type if it wasn't previously visible.
            Boolean wasVisible =
                visibilityByPresentationType.put(type, Boolean.FALSE);
            if (wasVisible == Boolean.FALSE)
                continue;
            changedModelTypes.add(modelTypeByPresentationType.get(type));
        }
        // Persist changes to the group-by tree model.
        for(ModelType changedModelType : changedModelTypes)
            write(changedModelType);
        // Notify all listeners.
        if (!changedModelTypes.isEmpty())
            fireStateChanged();
    }

    /**
     * Returns false if the given type is not in the set of kinds of 
     * classes that are currently visible.
     * @return False if the given type is not in the set of kinds of 
     * classes that are currently visible.
     */
    public synchronized boolean isVisible(Class type) {
        Boolean visible =
            visibilityByPresentationType.get(type);
        // An unknown type triggers a reload, so types registered later are picked up; still
        // unknown means not visible.
        if (visible == null) {
           // Unknown type; reload in case new model types were registered.
           LOG.trace("unrecognized type {0}", type);
           reload();
           visible = 
                visibilityByPresentationType.get(type);
            LOG.trace("type {0} visibility after reload: {1}", type, visible);
        }
        return visible == Boolean.TRUE;
    }

    /**
     * Returns the model type for the given presentation type.
     * @param type The presentation type.
     * @return The model type for the given presentation type.
     */
    public ModelType getModelType(Class type) {
        load();
        return modelTypeByPresentationType.get(type);
    }

    /**
     * Returns the label for the given model type.
     * @param type The type.
     * @return The label for the given model type.
     */
    public String getLabel(Class type) {
        load();
        // Throws a NullPointerException if the type belongs to no loaded model type.
        return modelTypeByPresentationType.get(type).label(type);
    }

    /**
     * Returns the summary for the given model type.
     * @param type The type.
     * @return The summary for the given model type.
     */
    public String getSummary(Class type) {
        load();
        return modelTypeByPresentationType.get(type).summary(type);
    }

    /**
     * Returns the icon for the given model type.
     * @param type The type.
     * @return The icon for the given model type.
     */
    public Icon getIcon(Class type) {
        load();
        return modelTypeByPresentationType.get(type).icon(type);
    }

    /**
     * Reads the names of the visible presentation types from the persistence cache.
     * @param type The model type.
     * @return The visible type names from the persistence cache.
     */
    private Collection<String> read(ModelType type) {
        // Null when not persistent or nothing was saved, which makes reload fall back to defaults.
        return (key != null) ? (Collection)Cache.get(getModelTypeKey(type)) : null;
    }

    /**
     * Writes the current visibility for the presentation types of the given model type
     * to the persistence cache.
     * @param modelType The model type.
     */
    private void write(ModelType modelType) {
        if (key == null)
            return;
        Collection<Class<?>> types =
            modelType.getPresentationTypes();
        Collection<String> visibleTypes =
            new ArrayList<String>();
        for(Class<?> type : types) {
            // The map was already updated, so the current state is written.
            if (isVisible(type))
                visibleTypes.add(type.getName());
        }
        String key = getModelTypeKey(modelType);
        Cache.put(key, visibleTypes);
        LOG.trace("wrote type filter cache {0} to {1}", key, visibleTypes);
    }

    /**
     * Returns the persistence key for the given model type.
     * @param modelType The model type. 
     * @return The persistence key for the given model type.
     */
    private String getModelTypeKey(ModelType modelType) {
        // For example key "audit" and a class named FileType gives "audit.file".
        return key + "." + Strings.removeSuffix(Strings.lastToken(modelType.getClass().getName(),
                                                                  '.'),
                                                "Type").toLowerCase();
    }

    /**
     * Loads the model types from the model type factory, recording any new model types.
     */
    private void load() {
        // Loads only once while empty; later model types arrive through reload from isVisible.
        if (modelTypes.isEmpty())
            reload();
    }

    /**
     * Updates any necessary state to incorporate any newly registered model types.
     */
    private void reload() {
        // Load any new model types.
        int oldSize = modelTypes.size();
        this.modelTypes = factory.getModelTypes();
        int newSize = modelTypes.size();
        // Incorporate the newly added model types.
        for(int i = oldSize; i < newSize; i++) {
            // Record the model type for each presentation type in the model.
            ModelType modelType =
                modelTypes.get(i);
            LOG.trace("loading model type {0}", modelType);
            Collection<Class<?>> allTypes =
                modelType.getPresentationTypes();
            if (allTypes == null)
                continue;
            Collection<String> names =
                read(modelType);
            if (names != null) {
                // Get the saved state of the visible types.
                for(Class<?> type : allTypes) {
                    modelTypeByPresentationType.put(type, modelType);
                    // Saved types not in the names collection become hidden.
                    visibilityByPresentationType.put(type, names.contains(type.getName()));
                }
            } else {
                // Explicitly set all the presentation types to be not visible.
                for(Class<?> type : allTypes) {
                    modelTypeByPresentationType.put(type, modelType);
                    visibilityByPresentationType.put(type, Boolean.FALSE);
                }
                // Explicitly set only the default types to be visible.
                Collection<Class<?>> visibleTypes =
                    modelType.getDefaultPresentationTypes();
                if (visibleTypes != null) {
                    for(Class<?> type : visibleTypes)
                        visibilityByPresentationType.put(type, Boolean.TRUE);
                }
            }
        }
    }

}
