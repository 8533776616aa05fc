package oracle.jdeveloper.audit.model;

import java.util.Arrays;
import java.util.Collection;

import oracle.ide.model.Project;
import oracle.javatools.util.Log;

/**
 * This class describes a dependency on a project's technology scope,
 * optionally restricted to particular technologies.
 */
public class TechnologyScopeDependency
  extends Dependency
{
  /**
   * Create a technology scope dependency on any technologies of the
   * project.
   * @param project the project on which dependency should be created.
   */
  public
  TechnologyScopeDependency(Project project)
  {
    // Unlike the varargs constructor, this constructor does not check project, and
    // getShortDescription would throw if it were null.
    this.project = project;
    // Null here means any technology of the project, which is distinct from an empty list; the
    // other constructor never allows an empty list.
    this.technologies = null;
  }


  /**
   * Create a technology scope dependency on the given technologies of
   * the project.
   *
   * @param   project       the project on which dependency should be created.
   * @param   technologies  one or more technologies to match
   * @throws  IllegalArgumentException if technologies is null or empty
   */
  public
  TechnologyScopeDependency(Project project,
                            String... technologies)
  {
    if (technologies == null)
    {
      throw new IllegalArgumentException("technologies null");
    }

    // An empty list is rejected so that it cannot be confused with the "any technology" meaning of
    // null.
    if (technologies.length == 0)
    {
      throw new IllegalArgumentException("technologies empty");
    }

    this.project = project;
    // Arrays.asList is a fixed-size view backed by the caller's array, so later changes to that
    // array show through getTechnologies.
    this.technologies = Arrays.asList(technologies);
  }


  /**
   * Returns project on which this dependency was created.
   * @return project reference.
   */
  public Project
  getProject()
  {
    return project;
  }


  /**
   * Returns collection of technologies passed when this dependency was
   * created. Returns null if no particular technologies were passed.
   * @return collection of technologies.
   */
  public Collection<String>
  getTechnologies()
  {
    return technologies;
  }


  /**
   * Attaches this dependency by registering it with the technology
   * scope listener.
   */
  @Override
  protected void
  attach()
  {
    LOG.trace("attaching {0}", this);
    // Detach must pass this same instance so that the listener can remove it.
    TechnologyScopeListener.addDependency(this);
  }


  /**
   * Detaches this dependency by unregistering it from the technology
   * scope listener.
   */
  @Override
  protected void
  detach()
  {
    LOG.trace("detaching {0}", this);
    TechnologyScopeListener.removeDependency(this);
  }


  @Override
  protected String
  getShortDescription()
  {
    // project must be non-null, which only the constructors' callers guarantee.
    return project.getShortLabel();
  }


  @Override
  protected String
  getLongDescription()
  {
    return project.getLongLabel();
  }


  private final Project project;

  /**
   * The collection of technologies passed when this dependency was created,
   * null if none were passed.
   */
  private final Collection<String> technologies;

  private static final Log LOG = new Log("dependency");
}
