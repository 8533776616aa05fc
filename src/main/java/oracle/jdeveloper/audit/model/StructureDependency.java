package oracle.jdeveloper.audit.model;

import java.util.Arrays;

import oracle.ide.config.Preferences;
import oracle.ide.model.DataContainer;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;
import oracle.javatools.util.Log;

/**
 * A dependency on properties of a preferences, workspace or project
 * container, optionally within a scope.
 */
public class StructureDependency
  extends Dependency
{
  /**
   * Creates a dependency on the given properties of the preferences.
   *
   * @param container contains properties that may be changed
   * @param properties keys to look for whose value may change
   */
  public
  StructureDependency(Preferences  container,
                      String...    properties)
  {
    // Null scope means the dependency covers the preferences as a whole.
    this(container, null, properties);
  }


  /**
   * Creates a dependency on the given properties of the preferences
   * within a scope.
   * 
   * @param container contains properties that may be changed
   * @param scope contains object used as scope
   * @param properties keys to look for whose value may change
   */
  public
  StructureDependency(Preferences           container,
                      HashStructureAdapter  scope,
                      String...             properties)
  {
    // The cast selects the PropertyStorage constructor. Without it, this call would resolve back
    // to this same overload.
    this((PropertyStorage)container, scope, properties);
  }


  /**
   * Creates a dependency on the given properties of the workspace.
   *
   * @param container contains properties that may be changed
   * @param dataKeys keys to look for whose value may change
   */
  public
  StructureDependency(Workspace  container,
                      String...  dataKeys)
  {
    // Both casts are needed. Without them, the call with null would be ambiguous among the
    // overloads that take a scope.
    this((PropertyStorage)container, (HashStructureAdapter)null, dataKeys);
  }


  /**
   * Creates a dependency on the given properties of the workspace
   * within a scope.
   *
   * @param container contains properties that may be changed
   * @param scope contains object used as scope
   * @param properties keys to look for whose value may change
   */
  public
  StructureDependency(Workspace             container,
                      HashStructureAdapter  scope,
                      String...             properties)
  {
    this((PropertyStorage)container, scope, properties);
  }


  /**
   * Creates a dependency on the given properties of the project.
   *
   * @param container contains properties that may be changed
   * @param dataKeys keys to look for whose value may change
   */
  public
  StructureDependency(Project  container,
                      String...  dataKeys)
  {
    // This delegates to the Project-and-scope overload with no scope, which then casts to
    // PropertyStorage.
    this(container, null, dataKeys);
  }


  /**
   * Creates a dependency on the given properties of the project
   * within a scope.
   *
   * @param container contains properties that may be changed
   * @param scope contains object used as scope
   * @param properties keys to look for whose value may change
   */
  public
  StructureDependency(Project               container,
                      HashStructureAdapter  scope,
                      String...             properties)
  {
    // The cast routes the call to the general constructor and avoids recursing into this overload.
    this((PropertyStorage)container, scope, properties);
  }


  /**
   * Creates a dependency on the given properties of the container
   * within an optional scope.
   *
   * @param container contains properties that may be changed
   * @param scope contains object used as scope, may be null
   * @param properties keys to look for whose value may change
   * @throws IllegalArgumentException if the container is null
   */
  public 
  StructureDependency(PropertyStorage       container, 
                      HashStructureAdapter  scope,
                      String...             properties)
  {
    // Only the container is checked. The scope may be null, and properties is kept as given, so a
    // null or empty array is not rejected here.
    if (container == null)
    {
      throw new IllegalArgumentException("container == null");
    }

    this.container  = container;
    this.scope      = scope;
    // The varargs array is stored by reference, so later changes by the caller to the same array
    // are seen by attach and detach.
    this.properties = properties;

    LOG.trace("created {0}", this);
  }


  /**
   * Attaches this dependency by registering it for changes to the
   * properties.
   */
  @Override
  protected void
  attach()
  {
    LOG.trace("attaching {0}", this);
    
    // Registration uses the same container, scope and properties as detach. Because all three are
    // final, the removal always matches the registration.
    DependencyStructureListener.addDependency(this, container, scope, properties);
  }


  /**
   * Detaches this dependency by unregistering it for changes to the
   * properties.
   */
  @Override
  protected void
  detach()
  {
    LOG.trace("detaching {0}", this);

    DependencyStructureListener.removeDependency(this, container, scope, properties);
  }


  /**
   * Describes the dependency as label, optional scope type, then the property list, for example
   * "MyProject (SomeScope) [a, b]".
   */
  @Override
  protected String
  getShortDescription()
  {
    StringBuilder value = new StringBuilder();

    // DataContainers such as projects and workspaces have a user-facing label. Other storages,
    // such as preferences, fall back to their class name.
    if (container instanceof DataContainer)
    {
      value.append(((DataContainer)container).getShortLabel());
    }
    else
    {
      value.append(container.getClass().getSimpleName());
    }

    value.append(' ');

    if (scope != null)
    {
      value.append("(");
      value.append(scope.getClass().getSimpleName());
      value.append(") ");
    }

    // Arrays.asList gives a readable "[a, b]" form, where the array's own toString would not. It
    // would throw if properties were null.
    value.append(Arrays.asList(properties));

    return value.toString();
  }


  @Override
  protected String
  getLongDescription()
  {
    // No extra detail is available, so the long form equals the short form.
    return getShortDescription();
  }


  /**
   * Holds the properties that may change.
   */
  private final PropertyStorage container;

  /**
   * scope contains object used as a scope
   */
  private final HashStructureAdapter scope;
  
  /**
   * The property names whose changes are tracked.
   */
  private final String[] properties;

  /**
   * Shares the "dependency" log category with the other dependency types.
   */
  private static final Log LOG = new Log("dependency");
}
