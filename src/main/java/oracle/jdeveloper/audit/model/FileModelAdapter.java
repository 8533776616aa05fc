package oracle.jdeveloper.audit.model;

import java.net.URL;

import oracle.ide.model.Node;

/**
 * The model for a single file.
 */
public abstract class FileModelAdapter extends ModelAdapter
 {
  protected FileModelAdapter(ModelFactory factory, ModelType model,
                             ContainerModelAdapter workspace, ContainerModelAdapter project, ContainerModelAdapter directory,
                             Node node, URL url)
   {
    super(factory, model, workspace, project, directory, node, url);
   }

  protected FileModelAdapter(ModelFactory factory, ModelType model,
                             ContainerModelAdapter workspace, ContainerModelAdapter project, ContainerModelAdapter directory,
                             Node node, URL url, String primaryCollationKey)
   {
    super(factory, model, workspace, project, directory, node, url, primaryCollationKey);
   }

  /**
   * Returns the URL of the associated node.
   */
  @Override
  public URL getUrl()
   {
    // Taken from the node rather than the stored URL, so it follows a rename of the node.
    return getNode().getURL();
  }

  public String getRelativePath()
   {
    // Relies on a directory adapter being present; a file directly under a project has no
    // directory and this would fail.
    return getDirectory().getRelativePath() + "/" + getSimpleName();
  }

  /**
   * Returns the containing directory model, or the project model if there is no directory.
   */
  @Override
  public ContainerModelAdapter getContainingAdapter()
   {
    ContainerModelAdapter containingDirectory = getDirectoryAdapter();
    return containingDirectory != null ? containingDirectory : getProjectAdapter();
   }

  @Override
  public Dependency getDependency()
   {
    // The dependency is built from the node's current URL, not the URL captured at construction.
    return new FileDependency(getUrl(), getProject(), getWorkspace());
   }

  @Override
   public boolean isFile()
    {
     return true;
    }

  @Override
  public FileModelAdapter getFileAdapter()
   {
    return this;
   }

  @Override
  public boolean contains(ModelAdapter that)
   {
    assert this.getFactory() == that.getFactory() : "generation mismatch: " + this + " - " + that;
    // A file contains nothing but itself.
    return this == that;
   }

  @Override
  public int compareTo(ModelAdapter that)
   {
    // Null sorts first, so any file adapter is greater than null.
    if (that == null) return 1;
    if (this == that) return 0;

    assert this.getFactory() == that.getFactory() : "generation mismatch: " + this + " - " + that;

    // compare by workspace, then project, then directory, then file
    int comparison = compareSiblings(getWorkspaceAdapter(), that.getWorkspaceAdapter());
    if (comparison != 0) return comparison;

    comparison = compareSiblings(getProjectAdapter(), that.getProjectAdapter());
    if (comparison != 0) return comparison;

    // Unlike the workspace and project steps this calls compareTo on the directory directly; a
    // missing directory adapter sorts first, like null.
    ContainerModelAdapter thisDirectory = getDirectoryAdapter();
    comparison = thisDirectory != null ? thisDirectory.compareTo(that.getDirectoryAdapter())
                                       : (that.getDirectoryAdapter() != null ? -1 : 0);
    if (comparison != 0) return comparison;

    // Reached only when workspace, project and directory all match, so the two files are siblings.
    return compareSiblings(this, that.getFileAdapter());
   }
 }
