package oracle.jdevimpl.audit.model;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import oracle.ide.Ide;
import oracle.ide.config.GlobalIgnoreList;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryElement;
import oracle.ide.model.TextNode;
import oracle.ide.model.WorkingSet;
import oracle.ide.model.WorkingSets;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IntersectedFilters;
import oracle.ide.util.PatternFilters;
import oracle.javatools.util.Log;
import oracle.javatools.util.MultiMap;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ContentCache;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.ContentRoot;
import oracle.jdeveloper.audit.model.ContentRootFactory;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdeveloper.audit.service.AuditLogger;

/**
 * An extensible factory for model adapters.
 */
public class DefaultModelFactory
  implements ModelFactory
{

  /**
   * key for the model adapter map
   */
  static class Key {
    
    /**
     * workspace
     */
    private String k1;
    
    /**
     * project
     */
    private String k2;
    
    /**
     * url
     */    
    private String k3 = "";
    
    /**
     * directory depth
     */
    private int    depth;
    
    /**
     * hash code
     */
    private int code;
    
    /**
     * Contstructs an empty key, used just to get the default root model adapter 
     */
    public Key() {
      // The empty key maps the single root model adapter. An absent workspace or project also
      // yields "".
      super();
      k2 = k1 = "";
    }
    
    /**
     * @param workspace may be null
     */
    public Key(
      Element  workspace) 
    {     
      this();
      if (workspace != null)
      {
        k1 = workspace.getLongLabel();
        // The hash is built up incrementally by each chained constructor, multiplying by 37 before
        // adding each component. equals must compare every component that feeds this value.
        code = k1.hashCode();
      }
      k2 = k3 = "";                
    }

    /**
     * @param workspace may be null
     * @param project may be null (but then you don't want to be using a ProjectModelAdapter)
     */
    public Key(
      Workspace workspace,
      Element   project)
    {
      this(workspace);
      
      if (project != null)
      {
        k2 = project.getLongLabel();
        code = code * 37 + k2.hashCode();
      }
    }
    
    /**
     * @param workspace may be null
     */
    public Key(
      Workspace workspace,
      Project   project,
      URL       url) 
    {
      this(workspace, project);    
      this.k3 = URLFileSystem.getPlatformPathName(url);
      // The platform path name is used, not the URL string, so keys for the same file built from
      // differently spelled URLs agree only as far as that conversion makes them.
      code = code * 37 + k3.hashCode();
    }
    
    /**
     * @param workspace may be null
     */ 
    public Key(
      Workspace workspace, 
      Project   project, 
      URL       url, 
      int       depth)
    {      
      this(workspace, project, url);
      this.depth = depth;
      // Depth separates adapters for the same directory URL reached at different nesting levels
      // under overlapping content roots.
      code = code * 37 + depth;
    }

    @Override
    public boolean equals(
      Object that)
    {
      if (!(that instanceof Key)) return false;
      Key that2 = (Key)that;
      return 
        k1.equals(that2.k1) && k2.equals(that2.k2) && k3.equals(that2.k3)
          &&
        depth == that2.depth;
    }

    @Override
    public int hashCode()
    {
      return code;
    }    
  }
    
  /**
   * log component
   */
  private static final Log LOG = new Log("model");
  
  /**
   * generation id, just for debugging purposes
   */
  private static volatile int generations = 0;
    
  /**
   * model adapter cache
   */
  private final MultiMap<Key, ModelAdapter> modelsByKey = new MultiMap<Key, ModelAdapter>();
  
  /**
   * content set caches for projects and workspaces
   */
  private final Map<Key,ContentCache> contentSetCaches = new HashMap<Key,ContentCache>();
 
  /**
   * Model adapter type factory.
   */
  private final ModelTypeFactory typeFactory;
  
  /**
   * Root model adapter.
   */
  private final RootModelAdapter root;
  
  /**
   * Working set, if any.  
   */
  private WorkingSet workingSet;
  
  /**
   * File filters, if any.    
   */
  private IntersectedFilters fileFilters;
  
  /**
   * Maximum file size in bytes.
   */
  private long maximumFileSize;
  
  /**
   * Run configuration parameters.
   */
  private Map configurationAttributes;

  /**
   * Debugging id.
   */
  private int generation;
  
  /**
   * Constructs factory for adapters.
   * 
   * @param factory adapter factory 
   * @param attributes attributes affecting the analysis performed by an adapter, may be null
   */
  DefaultModelFactory(
    ModelTypeFactory    factory,
    Map                 attributes)    
  {
    super();
    
    typeFactory = factory;
    
    if (attributes == null)
    {
      attributes = new HashMap();
    }
    
    configurationAttributes = attributes;
    
    // The preference is scaled by one million. A preference of 2 gives 2,000,000 bytes, and 0.5
    // gives 500,000.
    this.maximumFileSize =
      (long)(1E6F * AuditManager.getAuditManager().getPreferences().getMaximumFileSize());
    
    // The lock on the class object serializes the shared counter increment across factories, so
    // each gets a distinct generation number.
    synchronized (getClass())
    {
      generation = generations++;
    }
    
    // The root adapter is created eagerly and registered under the empty Key. It is therefore
    // always present in modelsByKey until close.
    root = new RootModelAdapter(this, typeFactory.getModelType(RootModelType.class));

    // use the default key for the root model adapter
    this.modelsByKey.add(new Key(), root);
        
    LOG.trace("created factory {0}, {1}", generation, attributes);
  }

  /**
   * Returns factory for model adapter types created by this factory.
   * 
   * @return model adapter type factory
   */
  @Override
  public ModelTypeFactory getModelTypeFactory()
  {
    return typeFactory;
  }

  /**
   * Sets the maximum logical file size, above which files will not be
   * analyzed.
   * 
   * @param fileSize size in bytes
   */
  @Override
  public void setMaximumFileSize(
    long fileSize)
  {  
    this.maximumFileSize = fileSize;
  }  

  /**
   * Returns the maximum logical file size, above which files will not be
   * analyzed.
   * 
   * @return size in bytes
   */
  @Override
  public long getMaximumFileSize()
  {
    return this.maximumFileSize;
  }
  
  /**
   * Sets working set, may be null.
   * 
   * @param workingSet working set
   */
  @Override
  public void setWorkingSet(
    WorkingSet  workingSet)
  {
    LOG.trace("setting working set of {1} to {0}", this, workingSet);
    
    // Content caches are built with the working set and filters current at that time. Changing
    // either afterwards would leave the caches inconsistent, so it is refused.
    if (!contentSetCaches.isEmpty())
    {
      throw new IllegalStateException("caches already created");
    }
    
    // The "all files" working set is stored as null, which means no working-set filtering is
    // applied.
    if (workingSet != null && workingSet.getName().equals(WorkingSets.ALL_FILES_WORKING_SET_LABEL))
    {
      workingSet = null;
    }
    
    this.workingSet = workingSet;
  }
  
  /**
   * Returns working set, may be null.  
   * 
   * @return working set or null if not set
   */
  @Override
  public WorkingSet getWorkingSet()
  {
    return workingSet;
  }

  /**
   * Sets supplemental file filters, may be null.
   * 
   * @param filters filters 
   */
  @Override
  public void setFileFilters(
    IntersectedFilters  filters)
  {
    LOG.trace("setting supplemental filters of {0} to {1}", this, filters);
    
    // Same rule as setWorkingSet: filters are fixed once any content cache exists.
    if (!contentSetCaches.isEmpty())
    {
      throw new IllegalStateException("caches already created");
    }
    
    fileFilters = filters;
  }
  
  /**
   * Returns supplemental file filters, may be null.
   * 
   * @return filters
   */
  @Override
  public IntersectedFilters getFileFilters()
  {
    return fileFilters;
  }

  /**
   * Returns root of model.
   * 
   * @return model root
   */
  @Override
  public synchronized Location getModelRoot()
  {
    return root.getLocation();
  }

  /**
   * Returns cache of content roots for given project and current working set.
   * 
   * @param project project, may be null to indicate workspace roots 
   * @param workspace workspace
   * @return cache
   */
  @Override
  public ContentCache getContentSetCache(
    Project    project,
    Workspace  workspace)
  {
    // Caches are keyed by workspace and project labels. A null project gives the workspace-level
    // cache.
    Key key = new Key(workspace, project);
    ContentCache cache = contentSetCaches.get(key);
    
    if (cache == null)
    {            
      PatternFilters globalIgnoreFilters = GlobalIgnoreList.getPatternFilters();
      
      // exclude JDeveloper artifacts
      PatternFilters jprJwsFilters = ContentSet.getExcludeJprJwsFilters();      
            
      // Both workspace and project roots exclude globally ignored patterns and the IDE's own
      // project and workspace files.
      IntersectedFilters commonFilters = new IntersectedFilters(globalIgnoreFilters, jprJwsFilters);      
     
      // The LinkedHashSet drops duplicate roots reported by several factories, using
      // ContentRoot.equals, and keeps their discovery order.
      Set<ContentRoot> roots = new LinkedHashSet<ContentRoot>();
      
      if (project == null)
      {         
        for (ContentRootFactory factory : typeFactory.getContentRootFactories())
        {
          try
          {
            // Each factory's failure is logged and skipped, so one failing factory only loses its
            // own roots.
            factory.getWorkspaceRoots(workspace, commonFilters, commonFilters, roots);  
          }
          catch (Throwable t)
          {
            AuditLogger.error(t, "Exception getting workspace roots from {0} using {1} : {2}", 
              workspace, factory, t);
          }
        }
      }
      else
      {       
        IntersectedFilters projectContentFilters = commonFilters;
              
        // The working-set filter narrows project content only. The second filter argument stays
        // the common filter set.
        if (workingSet != null)
        {    
          PatternFilters ws = workingSet.getPatternFilters(project);          
          if (ws != null)
          {
            projectContentFilters = 
              new IntersectedFilters(commonFilters,
                new IntersectedFilters(ws));
          }
        }        
        
        for (ContentRootFactory factory : typeFactory.getContentRootFactories())
        {
          try
          {
            factory.getProjectRoots(workspace, project, projectContentFilters, commonFilters, roots);
          }
          catch (Throwable t)
          {
            AuditLogger.error(t, "Exception getting project roots from {0} using {1} : {2}", 
              project, factory, t);
          }          
        }        
      }
      
      cache =        
        new DefaultContentCache(new ArrayList<ContentRoot>(roots));
      
      contentSetCaches.put(key, cache);
    }
    
    return cache;
  }

  /**
   * Returns adapters wrapping given element, URL, project, and workspace.  The
   * URL must directly correspond.  For example the URL must be {@code
   * URLFactory.newDirURL(url.getParent(), path)} for a directory adapter.
   * 
   * @param element element or content directory to adapt
   * @param url URL of element to adapt, or directory of sub-directory
   * @param project project, may be null
   * @param workspace workspace, may be null
   * @return model adapters
   */
  @Override
  public Collection<ModelAdapter> getModelAdapters(
    Element    element,
    URL        url,
    Project    project,   
    Workspace  workspace)
  {
    Collection<ModelAdapter> models = new ArrayList<ModelAdapter>();
    
    addModelAdapters(models, element, url, project, workspace);
    
    return models;
  }
  
  /**
   * Adds adapters wrapping given element or URL.
   * @param element element or content directory to adapt
   * @param url URL of element to adapt, or directory of sub-directory
   * @param project project, may be null
   * @param workspace workspace, may be null
   * @param models collection of adapters, filled in on return
   */
  private void addModelAdapters(
    Collection<ModelAdapter>  models,
    Element                   element,
    URL                       url,
    Project                   project,
    Workspace                 workspace)
  {    
    LOG.trace("getting model adapters for element {0}, url {1}, project {2}, workspace {3}", 
      element, url, project, workspace);
   
    // A relative directory is resolved under each of its root directories. Without a workspace
    // there is no content cache, so nothing is returned.
    if (element instanceof RelativeDirectoryElement)
    {
      if (workspace == null)
      {
        return;
      }
      
      ContentCache cache = getContentSetCache(project, workspace);     
      
      RelativeDirectoryElement folder = (RelativeDirectoryElement)element;
      String path = folder.getRelativePath();

      for (URL rootUrl : folder.getRootDirectories().asList())
      {
        url = URLFactory.newDirURL(rootUrl, path);

        Collection<ContentDirectory> directories = cache.getDirectories(url);
        for (ContentDirectory directory : directories)
        {
          getOrCreateModelAdapters(models, directory, directory.getURL(), project, workspace);
        }
      }
      
    }
    else if (url == null)
    {
      if (element instanceof Workspaces)
      {
        models.add(root);
      }
      else if (element instanceof Locatable)
      {
        url = ((Locatable)element).getURL();

        if (url != null)
        {        
          // Directory URLs map to content directories from the cache, which may yield several
          // adapters at different depths. Other URLs are adapted as files.
          if (URLFileSystem.isDirectoryPath(url) || URLFileSystem.isDirectory(url))
          {
            ContentCache cache = getContentSetCache(project, workspace);            
            Collection<ContentDirectory> directories = cache.getDirectories(url);         
            for (ContentDirectory directory : directories)
            {              
              getOrCreateModelAdapters(models, directory, directory.getURL(), project, workspace);                   
            }
          }
          else
          {
            getOrCreateModelAdapters(models, element, url, project, workspace);            
          }
        }
      }      
    }
    else
    {
      getOrCreateModelAdapters(models, element, url, project, workspace);
    }
    
    LOG.trace("got models {0} for {1}", models, element);
  }

  /**
   * Returns adapter of the given class for given URL, project, and workspace.  The
   * URL must directly correspond to the adapter.  For example the URL must be
   * {@code URLFactory.newDirURL(url.getParent(), path)} for a directory adapter.
   * 
   * @param type adapter class
   * @param url URL of element to adapt, or directory of sub-directory
   * @param project project, may be null
   * @param workspace workspace, may be null
   * @return model adapter
   */
  @Override
  public <T extends ModelAdapter> T getModelAdapter(
    Class<T>   type,
    URL        url,
    Project    project,   
    Workspace  workspace)
  {
    // Only an exact class match is returned; subclasses of the requested type are not. Returns
    // null when none matches.
    Collection<ModelAdapter> models = getModelAdapters(null, url, project, workspace);
    
    for (ModelAdapter model : models)
    {
      if (model.getClass().equals(type))
      {
        return (T)model;
      }
    }
    
    return null;
  }
  
  /**
   * Returns all model adapters which would be contained by the given URL under
   * the given container.
   * 
   * @param element element, may be null if URL is not null
   * @param url URL, may be null if element is not null
   * @param container container model adapter
   * @return contained model adapters
   */
  @Override
  public Collection<ModelAdapter> getContainedModelAdapters(
    Element            element,
    URL                url,
    ContainerModelAdapter container)
  {
    Collection<ModelAdapter> models = new ArrayList<ModelAdapter>();    
    addModelAdapters(models, element, url, container.getProject(), container.getWorkspace());
    
    // Keeps only adapters whose containing adapter is this exact container instance.
    for (Iterator<ModelAdapter> i = models.iterator(); i.hasNext(); )
    {
      ModelAdapter model = i.next();
      if (container != model.getContainingAdapter())
      {
        i.remove();
      }
    }
    
    return models;
  }
  
  /**
   * Releases any cached model adapters.  Must be called
   * when the factory is no longer of use to ensure resources (e.g. listeners)
   * associated with cached model adapters are released.
   */
  @Override
  public synchronized void close()
  {
    LOG.trace("releasing factory {0} models", generation);
    
    // Each adapter is released before the map is cleared, so listeners they hold are dropped. The
    // root adapter is released too.
    for (Collection<ModelAdapter> list : modelsByKey.values())
    {      
      for (ModelAdapter model : list)
      {
        model.release();
      }
    }
    
    modelsByKey.clear();
    
    LOG.trace("completed releasing factory {0} models", generation);
  }
  
  /**
   * Returns configuration attribute, may be null.
   * 
   * @param name name
   * @return value
   */
  @Override
  public Object getAttribute(
    Object  name)
  {
    return configurationAttributes.get(name);
  }
  
  /**
   * Returns configuration attributes, may be an empty map.
   * 
   * @return empty or non-empty map of attributes  
   */
  @Override
  public Map getAttributes()
  {
    return configurationAttributes;
  }
  
  /**
   * Returns model adapters, containing model adapters wherever necessary,
   * creating them if necessary.  If the element or its logical container does
   * not coincide with the supplied URL, no adapters are returned.
   * 
   * @param models  collection of adapters, filled in on return
   * @param element element, content directory, may be null
   * @param url URL, may be null only for Workspaces
   * @param project project, may be null
   * @param workspace workspace, may be null
   * @pre url != null || element instanceof Workspaces
   * @pre element instanceof Node && NodeFactory.find(url) == element
   * @post models != null
   */
  public void getOrCreateModelAdapters(
    Collection<ModelAdapter> models,
    Element                  element,
    URL                      url,
    Project                  project,
    Workspace                workspace)
  {
    // Wrapped in an assert so the trace call runs only when assertions are enabled. This relies on
    // LOG.trace returning true.
    assert 
      LOG.trace("get or create element {0}, url {1}, project {2}, workspace {3}", element, url, project, workspace);
    assert 
      url != null || element instanceof Workspaces;    
        
    // find or create the element from the URL, or descend into its content directories
    //
    if (element == null)
    {
      element = NodeFactory.find(url);
      if (element == null)
      {
        // Only existing regular files get a node created on demand. A directory URL without a node
        // is expanded into its content directories instead.
        if (URLFileSystem.isRegularFile(url))
        {        
          try
          {
            element = (Element)NodeFactory.findOrCreate(url);
          }
          catch (IllegalAccessException e)
          {
            LOG.trace("findOrCreate failed for {0}: {1}", url, e);
            return;         
          }
          catch (InstantiationException e)
          {
            LOG.trace("findOrCreate failed for {0}: {1}", url, e);
            return;
          }
        }
        else
        {
          if (URLFileSystem.isDirectoryPath(url) || URLFileSystem.isDirectory(url))
          {
            // Directory expansion needs the workspace's content cache, so a null workspace is not
            // allowed on this path.
            assert workspace != null;

            ContentCache cache = getContentSetCache(project, workspace);
            Collection<ContentDirectory> directories = cache.getDirectories(url);

            for (ContentDirectory directory : directories)
            {              
              getOrCreateModelAdapters(models, directory, url, project, workspace);                   
            }

            LOG.trace("got or created {0} from {1}", models, url);
          }
          else
          {
            LOG.trace("element null and URL does not exist: {0}", url);
          }
          
          return;
        }
      }
    }
    
    // root, workspace and project adapters, then directories and files
    //    
    if (element == root.getElement())
    {      
      models.add(root);
    }
    else if (element instanceof Workspace)
    {
      // The adapter is built only if this exact instance is the one NodeFactory has cached for the
      // URL. This stops adapters from attaching to a stale copy of a workspace.
      Node cachedElement = NodeFactory.find(url);
      if (cachedElement == null)
      {
        LOG.trace("workspace {0}@{1} not cached", url, Integer.toHexString(System.identityHashCode(element)));
        return;
      }
      else if (cachedElement != element)
      {
        LOG.trace("workspace {0}@{1} not cached, but @{2} cached", url, Integer.toHexString(System.identityHashCode(element)), Integer.toHexString(System.identityHashCode(cachedElement)));
        return;
      }      
      
      // A workspace that is cached but no longer open in the IDE gets no adapter.
      if (!Ide.getWorkspaces().containsChild(element))
      {
        LOG.trace("workspace {0} not in IDE", url);
        return;
      }
      
      Key key = new Key((Workspace)element);
      Collection<ModelAdapter> existingModels = modelsByKey.get(key);
      if (existingModels == null)
      {
        LOG.trace("creating workspace {0}", element);
     
        Collection<? extends ModelType> types = typeFactory.getModelTypes(element);
        for (ModelType type : types)
        {
          ModelAdapter model = type.createModelAdapter(this, element, url, null, null, null);
          modelsByKey.add(key, model);
          models.add(model);
        }       
      }
      else
      {
        LOG.trace("getting workspace {0}", element);
        models.addAll(existingModels); 
      }
    }
    else if (element instanceof Project)
    {
      Node cachedElement = NodeFactory.find(url);
      if (cachedElement == null)
      {
        LOG.trace("project {0}@{1} not cached", url, Integer.toHexString(System.identityHashCode(element)));
        return;
      }
      else if (cachedElement != element)
      {
        LOG.trace("project {0}@{1} not cached, but @{2} cached", url, Integer.toHexString(System.identityHashCode(element)), Integer.toHexString(System.identityHashCode(cachedElement)));
        return;
      }      
      
      // The workspace must be non-null here, and the project must belong to it.
      if (!workspace.containsChild(element))
      {
        LOG.trace("project {0} not in workspace {1}", url, workspace.getURL());
        return;
      }
      
      Key key = new Key(workspace, (Project)element);
      Collection<ModelAdapter> existingModels = modelsByKey.get(key);
      if (existingModels == null)
      {
        LOG.trace("creating project {0}", element);
      
        // The workspace adapter is created first because project adapters take it as their
        // container. If it cannot be obtained, no project adapter is made.
        WorkspaceModelAdapter workspaceModel = getOrCreateWorkspaceModelAdapter(workspace); 
        if (workspaceModel == null)
        {
          return;
        }
        
        Collection<? extends ModelType> types = typeFactory.getModelTypes(element);
        for (ModelType type : types)
        {
          ModelAdapter model = type.createModelAdapter(this, element, url, null, null, workspaceModel);
          modelsByKey.add(key, model);
          models.add(model);
        }       
      }
      else
      {
        LOG.trace("getting project {0}", element);
        models.addAll(existingModels); 
      }      
    }
    else if (element instanceof ContentDirectory)
    {
      ContentDirectory directory = (ContentDirectory)element;
      
      int depth = directory.getDepth();            
      // Depth is part of the key, so the same directory reached at two depths gets separate
      // adapters.
      Key key = new Key(workspace, project, url, depth);
      
      Collection<ModelAdapter> existingModels = modelsByKey.get(key);            
      if (existingModels == null)
      {        
        WorkspaceModelAdapter workspaceModel = getOrCreateWorkspaceModelAdapter(workspace); 
        if (workspaceModel == null)
        {
          return;
        }
                
        ProjectModelAdapter projectModel = getOrCreateProjectModelAdapter(workspace, project);
        // With no project, a null project adapter is expected. With a project, failure to obtain
        // its adapter aborts creation.
        if (project != null && projectModel == null)
        {
          return;
        }
        
        DirectoryModelAdapter directoryModel = null;

        LOG.trace("getting parent directory for {1} at depth {0}", depth, url);

        // For a nested directory, recursion first ensures the parent directory adapter exists, one
        // level shallower, so the chain is built from the top down. Depth 0 directories have no
        // directory container.
        if (depth > 0)
        { 
          ContentCache cache = getContentSetCache(project, workspace);          
          
          ContentDirectory parentDirectory = cache.getContainingDirectory(directory);
          
          Collection<ModelAdapter> containers = new ArrayList<>();            
          getOrCreateModelAdapters(containers, parentDirectory, parentDirectory.getURL(), project, workspace);
          assert !containers.isEmpty();
          for (ModelAdapter container : containers)
          { 
            if (container instanceof DirectoryModelAdapter)
            {              
              directoryModel = (DirectoryModelAdapter)container;
              assert container.getDirectory().getDepth() == directory.getDepth() - 1;
            }          
          }
        }

        LOG.trace("got parent directory {0} for {1}", directoryModel, url);        
        
        Collection<? extends ModelType> types = typeFactory.getModelTypes(element);
        for (ModelType type : types)
        {
          try
          {          
            // Types that do not accept a content directory as their element get the node for the
            // URL instead. Note that the replaced element carries over to the remaining types in
            // the loop.
            if (!type.isRootElementType(element))
            {
              element = (Element)NodeFactory.findOrCreate(url);
            }
            LOG.trace("creating model adapter for {0} in {1} of type {2}", url, directoryModel, type);
            ModelAdapter model = type.createModelAdapter(this, element, url, directoryModel, projectModel, workspaceModel);                              
            modelsByKey.add(key, model);  
            models.add(model);
            LOG.trace("got model {0} for {1}", model, url);
          }
          catch (Exception t)
          {
            AuditLogger.error(t, "node {0} nominally containing element {1} not created: {2}", url, element, t);
          }
        }   
      }
      else
      {
        LOG.trace("getting directory or file models {0}", existingModels);
        
        models.addAll(existingModels);
      }
    }    
    else
    {
      // For nodes, the same identity check against NodeFactory's cache applies as for workspaces
      // and projects.
      if (element instanceof Node)
      {
        Node cachedElement = NodeFactory.find(url);
        if (cachedElement == null)
        {
          LOG.trace("node {0}@{1} not cached", url, Integer.toHexString(System.identityHashCode(element)));
          return;
        }
        else if (cachedElement != element)
        {
          LOG.trace("node {0}@{1} not cached, but @{2} cached", url, Integer.toHexString(System.identityHashCode(element)), Integer.toHexString(System.identityHashCode(cachedElement)));
          return;
        }
      }      
      
      Key key = new Key(workspace, project, url);
      Collection<ModelAdapter> existingModels = modelsByKey.get(key);

      // create model adapters for the file
      //
      if (existingModels == null)
      {
        LOG.trace("getting parent directory for {0}", url);

        WorkspaceModelAdapter workspaceModel = getOrCreateWorkspaceModelAdapter(workspace); 
        if (workspaceModel == null)
        {
          return;
        }
                
        ProjectModelAdapter projectModel = getOrCreateProjectModelAdapter(workspace, project);
        if (project != null && projectModel == null)
        {
          return;
        }

        ContentCache cache = getContentSetCache(project, workspace);
        Collection<ContentDirectory> directories = cache.getDirectories(url);
        // A file outside every content directory of the cache gets no adapters.
        if (directories.isEmpty())
          return;

        // prefer the shallowest containing directory
        Iterator<ContentDirectory> i = directories.iterator();
        // Ties keep the first directory found, since the comparison is strict.
        ContentDirectory preferredDirectory = i.next();
        while (i.hasNext())
        {
          ContentDirectory nextDirectory = i.next();
          if (preferredDirectory.getDepth() > nextDirectory.getDepth())
          {
            preferredDirectory = nextDirectory;
          }
        }

        DirectoryModelAdapter directoryModel = null;
          
        LOG.trace("getting parent directory for {0}", url);
          
        Collection<ModelAdapter> containers = new ArrayList<>();             
        URL directoryUrl = URLFileSystem.getParent(url);
        // The parent directory adapter is looked up at the file's parent URL under the preferred
        // content directory. If none results, the file adapter is created with a null directory
        // container.
        getOrCreateModelAdapters(containers, preferredDirectory, directoryUrl, project, workspace);

        for (ModelAdapter container : containers)
        { 
          if (container instanceof DirectoryModelAdapter)
          {              
            directoryModel = (DirectoryModelAdapter)container;
          }          
        }

        LOG.trace("got parent directory {0} for {1}", directoryModel, url);

        Collection<? extends ModelType> types;
        // Oversized files get only the unauditable-file type, so they still appear in the model
        // but are not analyzed.
        if (isSizeAuditable(url, element))
        {
          types = typeFactory.getModelTypes(element);
        }
        else
        {
          types = Collections.singletonList(typeFactory.getModelType(UnauditableFileModelType.class));
        }
        
        for (ModelType type : types)
        {      
          try
          {       
            if (!type.isRootElementType(element))
            {
              element = (Element)NodeFactory.findOrCreate(url);
            }
            
            // Each type can still decline a specific file. Declined types add neither a cache
            // entry nor an adapter.
            if (type.isAuditable(element, preferredDirectory, project, workspace))
            {
              LOG.trace("creating model adapter for {0} in {1} of type {2}", url, directoryModel, type);
              ModelAdapter model = type.createModelAdapter(this, element, url, directoryModel, projectModel, workspaceModel);                        
              modelsByKey.add(key, model);  
              models.add(model);
              LOG.trace("got model {0} for {1}", model, url);
            }
          }
          catch (Exception t)
          {
            AuditLogger.error(t, "node {0} nominally containing element {1} not created: {2}", url, element, t);
          }
        }


      }
      else
      {
        LOG.trace("getting directory or file models {0}", existingModels);

        models.addAll(existingModels);
      }           
    }
    
    LOG.trace("got or created {0}", models);
  }
  
  /**
   * Returns true iff the file is not larger than the maximum file size preference.
   * 
   * @param file file URL
   * @param element element, whose open text buffer is measured if available
   * 
   * @return true unless the file's length exceeds the max file size
   */
  private boolean isSizeAuditable(
    URL     file,
    Element element)
  {
    // For an open text node, the buffer length is used, so unsaved edits count toward the limit.
    // If the buffer cannot be acquired, the on-disk length is used instead.
    if (element instanceof TextNode && ((TextNode)element).isOpen())
    {
      try 
      {
        int length = ((TextNode)element).acquireTextBufferOrThrow().getLength();
        ((TextNode)element).releaseTextBuffer();
        return length <= maximumFileSize;
      } 
      catch (IOException e)
      {
        // fall back to the file length
      }      
    }
    
    return URLFileSystem.getLength(file) <= maximumFileSize;
  }
  
  /**
   * Returns workspace model adapter for given workspace.
   * 
   * @param workspace workspace, may be null
   * @return workspace model adapter, or null if the workspace does not exist
   */
  private WorkspaceModelAdapter getOrCreateWorkspaceModelAdapter(
    Workspace workspace)
  {
    if (workspace != null)
    {
      Collection<ModelAdapter> containers = new ArrayList<>();
      // Workspace adapters take no project or workspace arguments. Their key comes from the
      // workspace alone.
      getOrCreateModelAdapters(containers, workspace, workspace.getURL(), null, null);
      
      for (ModelAdapter container : containers)
          {
            if (container instanceof WorkspaceModelAdapter)
            {
              return (WorkspaceModelAdapter)container;
            }
          }
    }
    
    return null;
  }
  
  /**
   * Returns project model adapter for given project.
   * 
   * @param workspace workspace, may be null
   * @param project project, may be null
   * @return project model adapter, or null if the project does not exist
   */
  private ProjectModelAdapter getOrCreateProjectModelAdapter(
    Workspace workspace,
    Project   project)
  {
    if (project != null)
    {
      Collection<ModelAdapter> containers = new ArrayList<>();
      // The project adapter is requested with a null project argument and the given workspace,
      // matching how its key is built from the workspace and the project element.
      getOrCreateModelAdapters(containers, project, project.getURL(), null, workspace);
      
      for (ModelAdapter container : containers)
          {
            if (container instanceof ProjectModelAdapter)
            {
              return (ProjectModelAdapter)container;
            }
          }
    }
    
    return null;
  }

  /**
   * Returns generation as a string.
   * 
   * @return string
   */
  @Override
  public String toString()
  {
    return "ModelFactory " + String.valueOf(generation);
  }


}
