package oracle.jdevimpl.audit.model;

import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.resource.IdeArb;
import oracle.ide.resource.ModelArb;
import oracle.ide.util.IntersectedFilters;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;

/**
 * {@link ModelAdapter} for the root.
 *
 */
public class RootModelAdapter extends ContainerModelAdapter
{
  /**
   * Creates a new adapter.
   * @param factory
   *          the model factory.
   * @param modelType
   *          the model type.
   */
  public RootModelAdapter (ModelFactory factory, ModelType modelType)
  {
    // The root wraps the workspace collection and takes its URL from the system node.
    super(factory, modelType, Ide.getWorkspaces(), Ide.getSystem().getURL());
  }

  /**
   * Returns the {@link ContainerModelAdapter}
   * containing this adapter.
   * @return null
   */
  @Override
  public ContainerModelAdapter getContainingAdapter ()
  {
    return null;
  }

  /**
   * Returns the {@link Workspace} this model
   * adapter represents, if any.
   * @return null
   */
  @Override
  public Workspace getWorkspace ()
  {
    return null;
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

  /**
   * Every open workspace becomes a child, and no working set filter is applied here.
   */
  @Override
  protected void collectContainedElements ()
  {
    Iterator i = Ide.getWorkspaces().getChildren();
    while (i.hasNext())
    {
      Workspace workspace = (Workspace)i.next();
      addContainedElement(workspace, workspace.getURL());
    }
  }

  /**
   * A trailing slash is removed before matching, so "/a/b/" is tested as "/a/b". A null filter
   * accepts everything.
   */
  private boolean accept (IntersectedFilters filters, Locatable element)
  {
    if (filters == null)
      return true;
    String path = element.getURL().getPath();
    if (path.endsWith("/"))
      path = path.substring(0, path.length() - 1);
    return filters.isIncluded(path);
  }

  /**
   * Tests for equality with a model adapter of the same type.
   * @param object
   *          the element to be compared.
   * @return true if the objects are equal, false otherwise.
   */
  @Override
  public boolean equals (Object object)
  {
    if (!(object instanceof RootModelAdapter))
      return false;
    assert this.getFactory() == ((RootModelAdapter)object).getFactory() :
        "generation mismatch: " + this + " - " + object;
    return true;
  }

  /**
   * Returns the hash code for this object defined as zero.
   * @return integer representation of the hash code for this object.
   */
  @Override
  public int hashCode ()
  {
    return 0;
  }

  /**
   * The root sorts before every other adapter.
   */
  @Override
  public int compareTo (ModelAdapter that)
  {
    assert this.getFactory() == that.getFactory() :
        "generation mismatch: " + this + " - " + that;
    if (that == this)
      return 0;
    return -1;
  }

  /**
   * The root contains every location and adapter from its own factory.
   */
  @Override
  public boolean contains (Location location)
  {
    assert this.getFactory() == location.getModel().getFactory() :
      "generation mismatch: " + this + " - " + location;
    return true;
  }

  @Override
  public boolean contains (ModelAdapter that)
  {
    assert getFactory() == that.getFactory() :
      "generation mismatch: " + this + " - " + that;
    return true;
  }

  /**
   * The construct must be the workspace collection itself.
   */
  @Override
  public boolean contains (Object construct, Location location)
  {
    assert this == location.getModel();
    assert getFactory() == location.getModel().getFactory() :
      "generation mismatch: " + this + " - " + location;
    assert construct == Ide.getWorkspaces();
    return true;
  }

  @Override
  public Node getNode ()
  {
    return null;
  }

  @Override
  public Object getLabel (Object construct)
  {
    return ModelArb.getString(42);
  }

  @Override
  public Object getSummary (Object construct)
  {
    return ModelArb.getString(42);
  }

  @Override
  public Icon getIcon (Object construct)
  {
    return IdeArb.getIcon(159);
  }
}
