/*
 * Represents a workspace in the audit model as a container beneath the root adapter. Its contents
 * are first the workspace-level root directories from the factory's content-set cache. Then come
 * the workspace's projects, filtered by the factory's working set when one is set. Ordering and
 * containment compare other adapters by their workspace adapter, and the label carries the
 * working-set name while the summary does not.
 */
package oracle.jdevimpl.audit.model;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.WorkingSet;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ContentCache;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.ContentRoot;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;

/**
 * {@link ModelAdapter} for {@link Workspace}
 * elements.
 *
 */
public class WorkspaceModelAdapter extends ContainerModelAdapter
{
  private final Workspace workspace;

  /**
   * Creates a new adapter.
   * @param factory
   *          the model factory.
   * @param modelType
   *          the model type.
   * @param workspace
   *          the workspace.
   * @precondition factory != null
   * @precondition modelType != null
   * @precondition workspace != null
   */
  public WorkspaceModelAdapter (ModelFactory factory, ModelType modelType,
                                Workspace workspace)
  {
    super(factory, modelType, workspace, workspace.getURL());
    this.workspace = workspace;
  }

  /**
   * Returns the {@link ContainerModelAdapter}
   * containing this adapter.
   * @return the containing adapter.
   */
  @Override
  public ContainerModelAdapter getContainingAdapter ()
  {
    // The parent is whatever model the factory's model root holds, cast to a container adapter.
    return (ContainerModelAdapter)getFactory().getModelRoot().getModel();
  }

  /**
   * Returns the {@link Workspace} this model
   * adapter represents, if any.
   * @return the workspace.
   */
  @Override
  public Workspace getWorkspace ()
  {
    return this.workspace;
  }

  /**
   * Returns the {@link Project} this model
   * adapter represents, if any.
   * @return null
   */
  @Override
  public Project getProject ()
  {
    return null;
  }

  /**
   * Returns the {@link ContentDirectory} this
   * model adapter represents, if any.
   * @return null
   */
  @Override
  public ContentDirectory getDirectory ()
  {
    return null;
  }

  @Override
  protected void collectContainedElements ()
  {
    ModelFactory factory = getFactory();
    // A null project asks the cache for the workspace alone; only WORKSPACE roots are kept,
    // leaving project roots to the project adapters.
    ContentCache cache =
      factory.getContentSetCache(null, this.workspace);
    Collection<ContentDirectory> roots =
      cache.getRootDirectories(EnumSet.of(ContentRoot.WORKSPACE));
    for (ContentDirectory directory : roots)
      addContainedElement(directory, directory.getURL());
    // Read once before the loop; null means every project is included.
    WorkingSet workingSet = factory.getWorkingSet();
    Iterator i = this.workspace.getChildren();
    while (i.hasNext())
    {
      Node node = (Node)i.next();
      // Children that are not projects are skipped; only projects become contained elements here.
      if (!(node instanceof Project))
        continue;
      if (workingSet == null || workingSet.isIncluded((Project)node))
        addContainedElement(node, node.getURL());
    }
  }

  @Override
  public int compareTo (ModelAdapter that)
  {
    if (this == that)
      return 0;
    assert this.getFactory() == that.getFactory() :
      "generation mismatch: " + this + " - " + that;
    // Other adapters are placed by comparing this workspace with their workspace adapter; a tie
    // becomes -1, so 0 is returned only when this == that.
    int comparison = compareSiblings(this, that.getWorkspaceAdapter());
    if (comparison == 0)
      comparison = -1;
    return comparison;
  }

  @Override
  public boolean contains (ModelAdapter that)
  {
    assert getFactory() == that.getFactory() :
      "generation mismatch: " + this + " - " + that;
    // True exactly when that adapter's workspace adapter is this one.
    ContainerModelAdapter thatWorkspace = that.getWorkspaceAdapter();
    return this == thatWorkspace;
  }

  @Override
  public boolean contains (Object construct, Location location)
  {
    assert getFactory() == location.getModel().getFactory() :
      "generation mismatch: " + this + " - " + location;
    // These checks run only with assertions enabled; the method otherwise always answers true.
    assert getWorkspace().equals(construct);
    assert this == location.getModel();
    return true;
  }

  @Override
  public Node getNode ()
  {
    return this.workspace;
  }

  @Override
  public boolean isModifiable ()
  {
    // Read-only workspaces are reported as unmodifiable.
    return !this.workspace.isReadOnly();
  }

  @Override
  public Object getLabel (Object construct)
  {
    String s = ((Element)construct).getShortLabel();
    WorkingSet workingSet = getFactory().getWorkingSet();
    // A workspace labelled "App" under working set "Core" shows as "App (Core)".
    if (workingSet != null)
      s += " (" + workingSet.getName() + ")";
    return s;
  }

  @Override
  public Object getSummary (Object construct)
  {
    // Unlike the project adapter, the summary carries no working-set suffix.
    return ((Element)construct).getToolTipText();
  }

  @Override
  public Icon getIcon (Object construct)
  {
    return ((Element)construct).getIcon();
  }
}
