/*
 * Represents an audit dependency on one file URL, with the project and workspace stored alongside
 * it. On attach it registers with the file-change listener and, when modify-sensitive, with the
 * text-buffer listener too; detach undoes the same registrations. The modify-sensitive flag
 * decides which listeners are involved, so it can only be set before the dependency is attached.
 */
package oracle.jdeveloper.audit.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.Log;

/**
 * A {@link Dependency} on a file.
 */
public class FileDependency extends Dependency
 {
  private URL file;
  private Project project;
  private Workspace workspace;
  /**
   * Read by both attach and detach, so it must hold the same value between them.
   */
  private boolean modifySensitive = true;

  private static final Log LOG = new Log("dependency");

  public FileDependency(URL file,
                        Project project,
                        Workspace workspace)
   {
    if (file == null) throw new IllegalArgumentException("file == null");

    this.file = file;
    this.project = project;
    this.workspace = workspace;

    LOG.trace("created {0}", this);
   }

  public void setModifySensitive(boolean sensitive)
   {
    // Changing the flag while attached would make detach remove a text-buffer registration that
    // was never added, or leave one in place.
    if (isAttached()) throw new IllegalStateException(this + " already attached");
    this.modifySensitive = sensitive;
   }

  public boolean isModifySensitive()
   {
    return modifySensitive;
   }

  public URL getFile()
   {
    return file;
   }

  public Project getProject()
   {
    return project;
   }

  public Workspace getWorkspace()
   {
    return workspace;
   }

  @Override
  protected void attach()
   {
    LOG.trace("attaching {0}", this);

    if (modifySensitive) DependencyTextBufferListener.addDependency(this, file);
    DependencyFileChangeListener.addDependency(this, file, project, workspace);
   }

  @Override
  protected void detach()
   {
    LOG.trace("detaching {0}", this);

    // Removes in the reverse order of attach, using the same flag check.
    DependencyFileChangeListener.removeDependency(this, file, project, workspace);
    if (modifySensitive) DependencyTextBufferListener.removeDependency(this, file);
   }

  @Override
  protected String getShortDescription()
   {
    // For a non-sensitive dependency on a file named Foo.java this gives "Foo.java (changes
    // ignored)".
    return URLFileSystem.getFileName(file) + (!modifySensitive ? " (changes ignored)" : "");
   }

  @Override
  protected String getLongDescription()
   {
    return URLFileSystem.getPlatformPathName(file) + (!modifySensitive ? " (changes ignored)" : "");
   }
 }
