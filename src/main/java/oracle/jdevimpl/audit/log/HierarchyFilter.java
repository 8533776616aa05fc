package oracle.jdevimpl.audit.log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.AuditModelFilter;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.util.Cache;
import oracle.jdevimpl.audit.util.Strings;

/**
 * Audit model filter for violation hierarchy visibility recording
 * and persistence.
 */
public class HierarchyFilter extends AuditModelFilter
{
  /**
   * Constructs a new filter for domain classes related to the
   * default audit service provider. Uses default settings.
   */
  public HierarchyFilter()
  {
    this(null,
         AuditManager.getAuditManager().getDefaultModelTypeFactory(),
         DEFAULT_HIERARCHY, DEFAULT_EMPTY_HIERARCHY);
  }



  /**
   * Constructs a new filter for domain classes related to the
   * default audit service provider. Allows to set the defaults for hierarchy
   * settings, though these may end up overriden later if cached preferences
   * are found.
   *
   * @param hierarchy big switch, where <code>false</code> means that only
   * violations are shown, without their containers
   *
   * @param emptyHierarchy whether to keep containers even if they contain no
   * non-hidden leaves
   */
  public HierarchyFilter(boolean hierarchy, boolean emptyHierarchy)
  {
    this(null, AuditManager.getAuditManager().getDefaultModelTypeFactory(),
         hierarchy, emptyHierarchy);
  }

  /**
   * Constructs a new filter for domain classes related to the
   * default audit service provider.
   *
   * @param persistenceKey if not <code>null</code>, defines a key to prefix
   * to configuration elements related to this filter
   */
  public HierarchyFilter(String persistenceKey)
  {
    this(persistenceKey,
         AuditManager.getAuditManager().getDefaultModelTypeFactory(),
         DEFAULT_HIERARCHY, DEFAULT_EMPTY_HIERARCHY);
  }

  /**
   * Constructs a new filter for domain classes.
   *
   * @param persistenceKey if not <code>null</code>, defines a key to prefix
   * to configuration elements related to this filter
   * @param factory where to get audit domain classes from
   */
  public HierarchyFilter(String persistenceKey, ModelTypeFactory factory,
                         boolean hierarchy, boolean emptyHierarchy)
  {
    if(persistenceKey != null)
    {
      hierarchyKey = persistenceKey + ".hierarchy";
      emptyHierarchyKey = persistenceKey + ".empty-hierarchy";
      typesKey = persistenceKey + ".types";
    }
    else
    {
      hierarchyKey = emptyHierarchyKey =
        typesKey = null;
    }

    // Values cached under the key override the given defaults; with a null key the defaults are
    // passed to the cache lookup as they are.
    this.hierarchy      = Cache.get(hierarchyKey, hierarchy);
    this.emptyHierarchy = Cache.get(emptyHierarchyKey, emptyHierarchy);
    this.factory = factory;
    // violations themselves are always visible
    visibilityByPresentationType.put(Violation.class, Boolean.TRUE);

    load();

  }


  public void setHierarchy(boolean hierarchy)
  {
    if(hierarchy == this.hierarchy)
    {
      return;
    }

    this.hierarchy = hierarchy;
    Cache.put(hierarchyKey, hierarchy);
    fireStateChanged();
  }


  public void setEmptyHierarchy(boolean emptyHierarchy)
  {
    if(emptyHierarchy == this.emptyHierarchy)
    {
      return;
    }

    this.emptyHierarchy = emptyHierarchy;
    Cache.put(emptyHierarchyKey, emptyHierarchy);
    fireStateChanged();
  }


  public boolean isHierarchy()
  {
    return hierarchy;
  }


  public boolean isEmptyHierarchy()
  {
    return emptyHierarchy;
  }


  @Override
  public boolean isVisible(Object object)
  {
    AuditModel model = getModel();
    // Violations always show; any other object needs the hierarchy switch and a visible type, and
    // then, unless empty containers are kept, must be out of band or hold visible issues or
    // out-of-band items.
    return
      model.isViolation(object) ||
        (hierarchy && isVisible(model.getType(object)) &&
         (emptyHierarchy || model.isOutOfBand(object) ||
          (model.getCount(object, AuditModel.Count.VISIBLE_ISSUES) != 0) ||
          (model.getCount(object, AuditModel.Count.VISIBLE_OUT_OF_BANDS) != 0)));
  }



  /**
   * Records the fact that viewing is allowed, or not, for audited objects
   * of some type.
   *
   * @param type presentation type of the audited objects
   *
   * @param visible whether audited objects of the type should be shown.
   */
  public synchronized void setTypeVisibility(Class<?> type, boolean visible)
  {
    setAll(hierarchy, emptyHierarchy,
           Collections.singletonMap(type, visible));
  }



  /**
   * Sets the display policy for several presentation types.
   *
   * @param visibilities which types may be displayed, and which ones shouldn't
   * @throws NullPointerException if <code>visibilities</code> is
   * <code>null</code>
   */
  public synchronized void setTypeVisibilities(Map<Class<?>, Boolean> visibilities)
  {
    setAll(hierarchy, emptyHierarchy, visibilities);
  }



  /**
   * Updates the entire state of the filter.
   *
   * @param hierarchy big switch, where <code>false</code> means that only
   * violations are shown, without their containers
   *
   * @param emptyHierarchy whether to keep containers even if they contain no
   * non-hidden leaves
   * @param visibilities which types may be displayed, and which ones shouldn't
   * @throws NullPointerException if <code>visibilities</code> is
   * <code>null</code>
   */
  public synchronized void setAll(boolean hierarchy, boolean emptyHierarchy,
                                  Map<Class<?>, Boolean> visibilities)
  {
    boolean hierarchyChanged = hierarchy != this.hierarchy;

    if(hierarchyChanged)
    {
      this.hierarchy = hierarchy;
      Cache.put(hierarchyKey, hierarchy);
    }

    boolean emptyHierarchyChanged = emptyHierarchy != this.emptyHierarchy;

    if(emptyHierarchyChanged)
    {
      this.emptyHierarchy = emptyHierarchy;
      Cache.put(emptyHierarchyKey, emptyHierarchy);
    }

    // Types must be loaded before the loop below, since each key is expected to be known already.
    load();

    Set<ModelType> changedModelTypes = new HashSet<ModelType>();

    for(Map.Entry<Class<?>, Boolean> entry : visibilities.entrySet())
    {
      Class<?> type    = entry.getKey();
      boolean   visible = entry.getValue();

      assert visibilityByPresentationType.containsKey(type);

      // was the type actually visible?
      if(visible !=
         visibilityByPresentationType.put(type, visible))
      {
        // no, there is a difference
        changedModelTypes.add(modelTypeByPresentationType.get(type));
      }
    }

    if(!changedModelTypes.isEmpty())
    {
      for(ModelType changedModelType : changedModelTypes)
      {
        // Cached preferences are stored per model type, so each changed model type is rewritten
        // once, however many of its types changed.
        write(changedModelType);
      }
    }

    // Type and empty-container changes only affect what is shown while the hierarchy is on, so
    // listeners are told about them only then.
    if(hierarchyChanged || (hierarchy && (emptyHierarchyChanged ||
                                          !changedModelTypes.isEmpty())))
    {
      fireStateChanged();
    }
  }


  /**
   * Sets which types are to be visible.
   *
   * @param types types that are to be visible. Any other type (even one
   * already seen) won't be visible after this call
   */
  public void setVisibleTypes(Class<?>... types)
  {
    load();

    // Every known type not named in the arguments ends up hidden, including types that were
    // visible before.
    Set<Class<?>> invisibleTypes = new HashSet<Class<?>>(visibilityByPresentationType.keySet());
    // visibility of violations is managed separately
    invisibleTypes.remove(Violation.class);


    Set<ModelType> changedModelTypes = new HashSet<ModelType>();

    for(Class<?> type : types)
    {
      assert visibilityByPresentationType.containsKey(type);

      invisibleTypes.remove(type);
      // was the type actually invisible?
      Object wasVisible = visibilityByPresentationType.put(type, Boolean.TRUE);

      // Identity comparison works here because the map only holds the Boolean.TRUE and
      // Boolean.FALSE constants; a null from an unknown type counts as a change.
      if(wasVisible != Boolean.TRUE)
      {
        // yes, there is a difference
        changedModelTypes.add(modelTypeByPresentationType.get(type));
      }
    }

    for(Class<?> type : invisibleTypes)
    {
      assert visibilityByPresentationType.containsKey(type);

      Boolean wasVisible = visibilityByPresentationType.put(type, Boolean.FALSE);

      // Only types that were visible, or unknown, count as changed, so their model types are
      // rewritten.
      if(wasVisible == Boolean.FALSE)
      {

        continue;
      }


      changedModelTypes.add(modelTypeByPresentationType.get(type));
    }

    if(!changedModelTypes.isEmpty())
    {
      for(ModelType changedModelType : changedModelTypes)
      {
        write(changedModelType);
      }

      if(hierarchy)
      {
        // must update presentation, even if means collapsing all
        fireStateChanged();
      }
    }
  }

  /**
   * Tells whether objects of a given type should be shown.
   *
   * @param type some audit presentation type. If this is unknown, reloads
   * the model types in the hope that one of them defines it
   */
  synchronized boolean isVisible(Class<?> type)
  {
    Boolean visible = visibilityByPresentationType.get(type);

    if(visible == null)
    {
      // tell about it
      LOG.trace("unrecognized type {0}", type);

      // An unknown type triggers a reload in case the factory has since offered more model types;
      // a type still unknown after that is hidden.
      reload();

      // okay, try again
      visible = visibilityByPresentationType.get(type);

      LOG.trace("type {0} visibility after reload: {1}", type, visible);
    }

    return visible == Boolean.TRUE;
  }


  public Collection<ModelType> getModelTypes()
  {
    load();

    return modelTypes;
  }


  public ModelType getModelType(Class<?> type)
  {
    load();

    return modelTypeByPresentationType.get(type);
  }


  /**
   * Gets the label for a presentation type.
   *
   * @param type the presentation type to display for
   * @return the label of the type, as given by its model type
   */
  public String getLabel(Class<?> type)
  {
    load();

    return modelTypeByPresentationType.get(type).label(type);
  }


  /**
   * Gets a description specific to a presentation type.
   *
   * @param type the presentation type to display for
   * @return a more detailed description
   */
  public String getSummary(Class<?> type)
  {
    load();

    return modelTypeByPresentationType.get(type).summary(type);
  }


  /**
   * Gets a representative icon for a presentation type.
   *
   * @param type the presentation type to display for
   * @return the icon of the type, as given by its model type
   */
  public Icon getIcon(Class<?> type)
  {
    load();

    return modelTypeByPresentationType.get(type).icon(type);
  }


  /**
   * Read list of visible presentation types for a given type.
   *
   * @param type the type to look for
   * @return <code>null</code> if none was found, or if there is no prefix
   * to build the keys from
   */
  private Collection<String> read(ModelType type)
  {
    if(typesKey == null)
    {
      return null;
    }

    // The cache holds what write stored: a collection of class names for this model type.
    return (Collection<String>)Cache.get(getModelTypeKey(type));
  }


  /**
   * Write cache data for a given type.
   *
   * @param modelType the type to look for
   */
  private void write(ModelType modelType)
  {
    if(typesKey == null)
    {
      return;
    }

    Collection<Class<?>> types = modelType.getPresentationTypes();
    Collection<String>   visibleTypes = new ArrayList<String>();

    for(Class<?> type : types)
    {
      // Only types marked visible are stored; on a later load every type missing from the list is
      // hidden.
      if(isVisible(type))
        visibleTypes.add(type.getName());
    }

    String key = getModelTypeKey(modelType);
    Cache.put(key, visibleTypes);
    LOG.trace("wrote type filter cache {0} to {1}", key, visibleTypes);
  }


  /**
   * Build the cache key for a given model type.
   *
   * @param modelType the model type for which to build the key for.
   * Must not be <code>null</code>
   * @return the key itself, or <code>null</code> if there is no prefix
   */
  private String getModelTypeKey(ModelType modelType)
  {
    if(typesKey == null)
    {
      return null;
    }

    // The key ends in the lowercase simple class name with a trailing "Type" removed, e.g. prefix
    // "log" and class "a.b.JavaModelType" give "log.types.java".
    return typesKey + "." +
      Strings.removeSuffix(Strings.lastToken(modelType.getClass().getName(), '.'),
                  "Type").toLowerCase();
  }


  /**
   * Loads all domain ModelTypes.
   */
  private void load()
  {
    // An empty list means not loaded yet, so a factory returning no model types is asked again on
    // every call.
    if(!modelTypes.isEmpty())
    {
      // already done
      return;
    }

    reload();
  }


  private void reload()
  {
    int oldSize = modelTypes.size();
    // Only entries past the old size get preferences applied, so this assumes the factory keeps
    // earlier model types at the same positions and only appends new ones.
    modelTypes = factory.getModelTypes();
    int newSize = modelTypes.size();

    // now reinstate all cached preferences
    for(int i = oldSize; i < newSize; i++)
    {
      ModelType modelType = modelTypes.get(i);

      LOG.trace("loading model type {0}", modelType);
      Collection<Class<?>> allTypes = modelType.getPresentationTypes();

      if(allTypes == null)
        continue;

      Collection<String> names = read(modelType);
      // if null, then we mark them all invisible, except for the default ones
      if(names != null)
      {
        for(Class<?> type : allTypes)
        {
          modelTypeByPresentationType.put(type, modelType);
          visibilityByPresentationType.put(type, names.contains(type.getName()));
        }

        continue;
      }

      // no cached value. initially make everything "invisible", then make the default
      // visible
      for(Class<?> type : allTypes)
      {
        modelTypeByPresentationType.put(type, modelType);
        visibilityByPresentationType.put(type, Boolean.FALSE);
      }

      // Default types are marked visible without being mapped to this model type, so a default not
      // listed among the presentation types has no model type entry.
      Collection<Class<?>> visibleTypes = modelType.getDefaultPresentationTypes();

      if(visibleTypes == null)
        continue;

      for(Class<?> type : visibleTypes)
      {
        visibilityByPresentationType.put(type, Boolean.TRUE);
      }
    }
  }

  private static final boolean DEFAULT_HIERARCHY = true;
  private static final boolean DEFAULT_EMPTY_HIERARCHY = false;

  private boolean emptyHierarchy;
  // whether containers of the violations are shown
  private boolean hierarchy;
  private final ModelTypeFactory factory;
  /**
   * Starts as an immutable empty list and is replaced on the first load; it is never added to
   * directly.
   */
  private List<ModelType> modelTypes = Collections.emptyList();
  /** visibility of each presentation type */
  private final Map<Class<?>, Boolean> visibilityByPresentationType =
    new LinkedHashMap<Class<?>, Boolean>();
  private final Map<Class<?>, ModelType> modelTypeByPresentationType =
    new LinkedHashMap<Class<?>, ModelType>();

  private final String hierarchyKey;
  private final String emptyHierarchyKey;
  // model type keys are built under this key
  private final String typesKey;

  private static final Log LOG =
    new Log("typefilter");
}
