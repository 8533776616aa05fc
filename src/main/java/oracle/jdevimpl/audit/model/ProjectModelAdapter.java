/*
 * Represents a project within an audited workspace as a container in the audit model. Its
 * contained elements are the project-level root directories taken from the factory's content-set
 * cache for this project and workspace. Ordering and containment are decided against the workspace
 * adapter first and then the project adapter. Labels and summaries gain the factory's working-set
 * name when one is active.
 */
package oracle.jdevimpl.audit.model;

import java.util.Collection;
import java.util.EnumSet;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.WorkingSet;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ContentCache;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.ContentRoot;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;

/**
 * {@link ModelAdapter} for {@link Project}
 * elements.
 *
 */
public class ProjectModelAdapter extends ContainerModelAdapter
{
  /**
   * Also handed to the superclass as the adapter's element; getProject and getNode both return it.
   */
  private final Project project;

  /**
   * Creates a new adapter.
   * @param factory
   *          the model factory.
   * @param modelType
   *          the model type.
   * @param workspace
   *          the containing workspace.
   * @param project
   *          the project.
   * @precondition factory != null
   * @precondition modelType != null
   * @precondition workspace != null
   * @precondition project != null
   */
  public ProjectModelAdapter (ModelFactory factory, ModelType modelType,
                              ContainerModelAdapter workspace, Project project)
  {
    super(factory, modelType, workspace, project, project.getURL());
    this.project = project;
  }

  /**
   * Returns the {@link ContainerModelAdapter}
   * containing this adapter.
   * @return the containing adapter.
   */
  @Override
  public ContainerModelAdapter getContainingAdapter ()
  {
    // A project's parent in the model is its workspace adapter.
    return getWorkspaceAdapter();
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
   * Returns the {@link Project} this model
   * adapter represents, if any.
   * @return the project.
   */
  @Override
  public Project getProject ()
  {
    return this.project;
  }

  @Override
  protected void collectContainedElements ()
  {
    // Only roots of kind PROJECT are added; WORKSPACE roots are collected by the workspace adapter
    // instead.
    ContentCache cache =
      getFactory().getContentSetCache(this.project, this.getWorkspace());
    Collection<ContentDirectory> roots =
      cache.getRootDirectories(EnumSet.of(ContentRoot.PROJECT));
    for (ContentDirectory directory : roots)
      addContainedElement(directory, directory.getURL());
  }

  @Override
  public int compareTo (ModelAdapter that)
  {
    if (this == that)
      return 0;
    assert this.getFactory() == that.getFactory() :
        "generation mismatch: " + this + " - " + that;
    // Adapters in different workspaces are ordered by their workspaces; within one workspace, this
    // project is compared with that adapter's project.
    int comparison =
      compareSiblings(this.getWorkspaceAdapter(), that.getWorkspaceAdapter());
    if (comparison != 0)
      return comparison;
    comparison = compareSiblings(this, that.getProjectAdapter());
    // A tie becomes -1, so 0 is returned only when this == that.
    if (comparison == 0)
      comparison = -1;
    return comparison;
  }

  @Override
  public boolean contains (ModelAdapter that)
  {
    assert getFactory() == that.getFactory() :
      "generation mismatch: " + this + " - " + that;
    // True when that adapter shares this workspace adapter and its project adapter is this one.
    return this.getWorkspaceAdapter() == that.getWorkspaceAdapter() &&
           this == that.getProjectAdapter();
  }

  @Override
  public boolean contains (Object construct, Location location)
  {
    // These checks run only with assertions enabled: the construct must be this project and the
    // location must belong to this adapter; otherwise the answer is always true.
    assert this.getFactory() == location.getModel().getFactory() :
      "generation mismatch: " + this + " - " + location;
    assert this.getProject().equals(construct);
    assert this == location.getModel();
    return true;
  }

  @Override
  public Node getNode ()
  {
    return this.project;
  }

  @Override
  public boolean isModifiable ()
  {
    // Read-only projects are reported as unmodifiable.
    return !this.project.isReadOnly();
  }

  @Override
  public Object getLabel (Object construct)
  {
    String s = ((Element)construct).getShortLabel();
    WorkingSet workingSet = getFactory().getWorkingSet();
    // With a working set active, its name is appended: a project labelled "Model" under working
    // set "Core" shows as "Model (Core)".
    if (workingSet != null)
      s += " (" + workingSet.getName() + ")";
    return s;
  }

  @Override
  public Object getSummary (Object construct)
  {
    String s = ((Element)construct).getToolTipText();
    WorkingSet workingSet = getFactory().getWorkingSet();
    // The summary gets the same working-set suffix as the label.
    if (workingSet != null)
      s += " (" + workingSet.getName() + ")";
    return s;
  }

  @Override
  public Icon getIcon (Object construct)
  {
    return ((Element)construct).getIcon();
  }
}
