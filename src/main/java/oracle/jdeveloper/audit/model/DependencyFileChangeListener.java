package oracle.jdeveloper.audit.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.file.ContentSetScope;
import oracle.ide.file.FileChange;
import oracle.ide.file.FileChangeListener;
import oracle.ide.file.FileChanges;
import oracle.ide.file.FileScope;
import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.Log;
import oracle.javatools.util.MultiMap;

/**
 * A FileChangeListener which notifies dependencies of file changes.
 * Only one of these listeners is used per project.
 */
public class DependencyFileChangeListener implements FileChangeListener
{
/**
 * Two-level registry keyed by workspace then project, so each project in a workspace has at most
 * one listener. All access goes through synchronized blocks on this map; an inner map is dropped
 * once it becomes empty.
 */
@SuppressWarnings( "unchecked" )
private static final Map<Workspace,Map<Project,DependencyFileChangeListener>> listeners =
    new HashMap();

private Project project;
private Workspace workspace;
/**
 * Snapshot of the project's dependency projects, taken when the listener first registers. The same
 * set is used to unregister, so projects added later are not watched until the listener is
 * re-registered.
 */
private Collection<Project> dependencies;

/**
 * Adds a file dependency, binding it to a dependency listener.
 * Adds a listener in the specified Project, if none exists, and registers this listener
 * for file content change in the dependency or in one of its dependency projects.
 * @param dependency The dependency to registered as interested in file changes.
 * @param file The URL of the file of interest.
 * @param project A project belonging to the dependency, if known.
 * @param workspace The workspace in which to look for the file.
 */
public static void addDependency( Dependency dependency, URL file, Project project,
    Workspace workspace )
{
    // A null project yields no listener, so the binding is silently skipped.
    DependencyFileChangeListener listener = getOrCreateListener( project, workspace );
    if ( listener != null )
        listener.bind( dependency, file );
}

/**
 * Adds a named file dependency, binding it to a dependency listener associated with a project.
 * Adds a listener in the specified Project, if none exists, and registers this listener
 * for file content change in the dependency or in one of its dependency projects.
 * @param dependency The dependency to registered as interested in file changes.
 * @param name The name of the file of interest.
 * @param project A project belonging to the dependency, if known.
 * @param workspace The workspace in which to look for the file.
 */
public static void addDependency( Dependency dependency, String name, Project project,
    Workspace workspace )
{
    DependencyFileChangeListener listener = getOrCreateListener( project, workspace );
    if ( listener != null )
        listener.bind( dependency, name );
}

/**
 * Adds a dependency, binding it to a dependency listener associated with a project.
 * Adds a listener in the specified Project, if none exists, and registers this listener
 * for file content change in the dependency or in one of its dependency projects.
 * @param dependency The dependency to registered as interested in file changes.
 * @param names The names of the files of interest.
 * @param project A project belonging to the dependency, if known.
 * @param workspace The workspace in which to look for the file.
 */
public static void addDependency( Dependency dependency, Collection<String> names,
    Project project, Workspace workspace )
{
    DependencyFileChangeListener listener = getOrCreateListener( project, workspace );
    if ( listener != null )
        listener.bind( dependency, names );
}

/**
 * Remove a file dependency from this bound listener.
 * Removes the specified file dependency from the given project's listener. If this
 * was the last dependency in that listener, removes that listener from the project
 * and no longer interested in project file changes.
 * @param dependency The file dependency to unregister.
 * @param file The file of interest.
 * @param project The project associated with this file dependency.
 * @param workspace The containing workspace.
 */
public static void removeDependency( Dependency dependency, URL file, Project project,
    Workspace workspace )
{
    // Uses getListener rather than getOrCreateListener so that removing an unknown binding never
    // creates a listener.
    DependencyFileChangeListener listener = getListener( project, workspace );
    if ( listener != null )
    {
        // True only when both binding maps are now empty and this listener has unhooked itself
        // from every content scope.
        boolean listenerRemoved = listener.unbind( dependency, file );
        if ( listenerRemoved )
            removeListener( project, workspace );
    }
}

/**
 * Remove a named file dependency from this bound listener.
 * Removes the specified named file dependency from the given project's listener.
 * If this was the last dependency in that listener, removes that listener from
 * the project and no longer interested in project file changes.
 * @param dependency The file dependency to unregister.
 * @param name The name of the file of interest.
 * @param project The project associated with this file dependency.
 * @param workspace The containing workspace.
 */
public static void removeDependency( Dependency dependency, String name, Project project,
    Workspace workspace )
{
    DependencyFileChangeListener listener = getListener( project, workspace );
    if ( listener != null )
    {
        boolean listenerRemoved = listener.unbind( dependency, name );
        if ( listenerRemoved )
            removeListener( project, workspace );
    }
}

/**
 * Remove a dependency from this bound listener.
 * Removes the specified dependency from the given project's listener.
 * If this was the last dependency in that listener, removes that listener from
 * the project and no longer interested in project file changes.
 * @param dependency The dependency to unregister.
 * @param names The names of the files of interest.
 * @param project The project associated with this dependency.
 * @param workspace The containing workspace.
 */
public static void removeDependency( Dependency dependency, Collection<String> names,
    Project project, Workspace workspace )
{
    DependencyFileChangeListener listener = getListener( project, workspace );
    if ( listener != null )
    {
        boolean listenerRemoved = listener.unbind( dependency, names );
        if ( listenerRemoved )
            removeListener( project, workspace );
    }
}

/**
 * Look up the listener associated with a project, creating it if none exists.
 * @param project The project associated with this dependency.
 * @param workspace The containing workspace.
 * @return A FileChangeListener associated with the project, or null if there is no project.
 */
@SuppressWarnings( "unchecked" )
private static DependencyFileChangeListener getOrCreateListener( Project project,
    Workspace workspace )
{
    // Without a project there is no content scope to listen in, so callers treat null as nothing
    // to bind.
    if ( project == null )
        return null;
    // The lookup and the insertion must sit under one lock; otherwise two threads could each
    // create and register a listener for the same project.
    synchronized (listeners)
    {
        Map<Project,DependencyFileChangeListener> projects =
            listeners
            .get( workspace );
        if ( projects == null )
        {
            projects = new HashMap();
            listeners.put( workspace, projects );
        }
        DependencyFileChangeListener existing = projects.get( project );
        if ( existing == null )
        {
            existing = new DependencyFileChangeListener( project, workspace );
            projects.put( project, existing );
        }
        return existing;
    }
}

/**
 * Look up an existing listener associated with a project.
 * @param project The project associated with these listener.
 * @param workspace The containing workspace.
 * @return A DependencyFileChangeListener associated with the project if it exists.
 */
private static DependencyFileChangeListener getListener( Project project,
    Workspace workspace )
{
    if ( project == null )
        return null;
    synchronized (listeners)
    {
        Map<Project,DependencyFileChangeListener> projects =
            listeners
            .get( workspace );
        if ( projects == null )
            return null;
        else
            return projects.get( project );
    }
}

/**
 * Remove an existing listener from the map of DependencyFileChangeListeners
 * associated with a project.
 * @param project The project associated with these listeners.
 * @param workspace The containing workspace.
 */
private static void removeListener( Project project, Workspace workspace )
{
    synchronized (listeners)
    {
        // Only reached after getListener found a listener under this workspace, so the inner map
        // is expected to exist. A concurrent removal between the two locks could still leave it
        // null.
        Map<Project,DependencyFileChangeListener> projects = listeners.get( workspace );
        projects.remove( project );
        // Drops the workspace entry so closed workspaces do not keep empty maps alive.
        if ( projects.isEmpty() )
            listeners.remove( workspace );
    }
}

/**
 * The map of file dependencies to listen for.
 * Keeps lists of dependencies associated with each file listened for.
 */
private final MultiMap<URL,Dependency> fileDependencies =
    new MultiMap<URL,Dependency>();

/**
 * The map of named file dependencies to listen for.
 * Keeps lists of dependencies associated with each file listened for.
 */
private final MultiMap<String,Dependency> nameDependencies =
    new MultiMap<String,Dependency>();

/** Local logger */
private static final Log LOG = new Log( "dependency" );

/**
 * Create a new DependencyFileChangeListener.
 * Registration for file changes happens once the first dependency is bound.
 * @param project The project being listened in.
 * @param workspace The containing workspace.
 */
public DependencyFileChangeListener( Project project, Workspace workspace )
{
    this.project = project;
    this.workspace = workspace;
    LOG.trace( "created {0}", this );
}

/**
 * Bind a dependency with this listener.
 * Stores a binding between the dependency and the given file,
 * and adds this filechangelistener if it wasn't previously listening.
 */
private synchronized void bind( Dependency dependency, URL file )
{
    LOG.trace( "adding {0} to {1}", dependency, this );
    // Must run before the binding is stored, because addListener registers only while both maps
    // are still empty. Reversing the order would never register the listener.
    addListener();
    fileDependencies.add( file, dependency );
}

/**
 * Bind a dependency with this listener.
 * Stores a binding between the dependency and the given named file,
 * and adds this filechangelistener if it wasn't previously listening.
 */
private synchronized void bind( Dependency dependency, String name )
{
    LOG.trace( "adding {0} to {1}", dependency, this );
    addListener();
    nameDependencies.add( name, dependency );
}

/**
 * Binds a dependency with this listener.
 * Stores a binding between the dependency and the given files,
 * and adds this filechangelistener if it wasn't previously listening.
 */
private synchronized void bind( Dependency dependency, Collection<String> names )
{
    LOG.trace( "adding {0} to {1}", dependency, this );
    addListener();
    for ( String name: names )
        nameDependencies.add( name, dependency );
}

/**
 * Remove a dependency from this listener.
 * Removes a binding between the dependency and the given file,
 * then removes this listener if it is no longer listening.
 */
private synchronized boolean unbind( Dependency dependency, URL file )
{
    LOG.trace( "removing {0} from {1}", dependency, this );
    fileDependencies.removeValue( file, dependency );
    // Runs after the removal so that the emptiness check sees the final state. Removing a binding
    // that was never present still unhooks the listener if the maps are empty.
    return removeListener();
}

/**
 * Remove a dependency from this listener.
 * Removes a binding between the dependency and the given named file,
 * then removes this listener if it is no longer listening.
 * @return True if this listener was removed because it no longer has any bindings.
 */
private synchronized boolean unbind( Dependency dependency, String name )
{
    LOG.trace( "removing {0} from {1}", dependency, this );
    nameDependencies.removeValue( name, dependency );
    return removeListener();
}

/**
 * Removes a dependency from this listener.
 * Removes a binding between the dependency and the given files,
 * then removes this listener if it is no longer listening.
 * @return True if this listener was removed because it no longer has any bindings.
 */
private synchronized boolean unbind( Dependency dependency, Collection<String> names )
{
    LOG.trace( "removing {0} from {1}", dependency, this );
    for ( String name: names )
        nameDependencies.removeValue( name, dependency );
    return removeListener();
}

/**
 * Add this listener to the project and its dependencies.
 */
private boolean addListener()
{
    // Registration happens only on the transition from zero bindings to one, so repeated binds do
    // not add the listener to a scope twice.
    if ( fileDependencies.isEmpty() && nameDependencies.isEmpty() )
    {
        LOG.trace( "******** adding file change listener {0}", this );
        ContentSetScope.getInstance( workspace, project ).addFileChangeListener( this );
        // Computed once here and reused by removeListener. That method relies on this field having
        // been set by an earlier successful addListener.
        dependencies = getDependencies();
        for ( Project dependency: dependencies )
            ContentSetScope.getInstance( workspace, dependency ).addFileChangeListener( this );
        return true;
    }
    else
    {
        return false;
    }
}

/**
 * Gets all projects this listener's project depends on, directly or indirectly.
 * @return A collection of all projects the listener's project depends on.
 */
private Collection<Project> getDependencies()
{
    // Breadth-first walk over project dependencies. The set both records visited projects and
    // stops cycles: a project is queued only the first time add returns true. The root is seeded
    // so that a cycle back to it is ignored.
    Set<Project> dependencies = new LinkedHashSet();
    dependencies.add( project );
    List<Project> pending = new ArrayList();
    pending.add( project );
    while ( !pending.isEmpty() )
    {
        Project project = pending.remove( 0 );
        Iterator<Dependable> i = DependencyConfiguration.getInstance( project ).getDependencies();
        while ( i.hasNext() )
        {
            Dependable dependable = i.next();
            Element dependency = dependable.getSource();
            if (dependency instanceof Project && dependencies.add( (Project)dependency ))
                pending.add( (Project)dependency );
        }
    }
    // The root is removed again because its own scope is registered separately by the caller. Only
    // indirect and direct dependency projects are returned, in discovery order.
    dependencies.remove( project );
    return dependencies;
}

/**
 * Remove this listener from the project and its dependencies.
 * @return True if this listener was removed because it no longer has any bindings.
 */
private boolean removeListener()
{
    if ( fileDependencies.isEmpty() && nameDependencies.isEmpty() )
    {
        LOG.trace( "******** removing file change listener {0}", this );
        ContentSetScope.getInstance( workspace, project ).removeFileChangeListener( this );
        // Iterates the snapshot taken when the listener was added, so exactly the scopes that were
        // registered are the ones unregistered.
        for ( Project dependency: dependencies )
            ContentSetScope.getInstance( workspace, dependency ).removeFileChangeListener( this );
        return true;
    }
    else
    {
        return false;
    }
}

/**
 * Handle file changes in this listener's scope.
 * Collects dependencies affected by this file change and notifies them of the change.
 * @param scope The scope of the file changes.
 * @param changes The individual file changes.
 */
@Override
public void filesChanged( FileScope scope, FileChanges changes )
{
    // A batch made of a single unsaved edit-buffer change is discarded before any logging or
    // locking, since it cannot affect any dependency. Mixed batches still skip such entries in the
    // switch below.
    if (changes.size() == 1 && changes.iterator().next().getChangeType() ==
        FileChange.Type.BUFFER_MODIFIED)
    {
        return;
    }
    LOG.trace( "files {0} changed in {1}", changes, this );
    List<Dependency> addOrRemoveDependencies = new ArrayList();
    List<Dependency> modifiedDependencies = new ArrayList();
    // Only collection happens under the lock. Firing is done afterwards so that dependency
    // listeners cannot deadlock against bind and unbind, which also lock this object.
    synchronized (this)
    {
        for ( FileChange change: changes )
        {
            switch ( change.getChangeType() )
            {
                case BUFFER_MODIFIED:
                    break;
                case MODIFIED:
                    collectDependencies( change.getURL(), modifiedDependencies );
                    break;
                default:
                    collectDependencies( change.getURL(), addOrRemoveDependencies );
                    break;
            }
        }
    }
    // Added, removed and renamed files always fire. Plain content modifications fire only for
    // dependencies that declare themselves modify-sensitive. A dependency bound to several changed
    // files may appear, and fire, more than once.
    for ( Dependency dependency: addOrRemoveDependencies )
        dependency.fireDependencyChanged( true );
    for ( Dependency dependency: modifiedDependencies )
    {
        if (dependency instanceof FileDependency)
            if (!((FileDependency)dependency).isModifySensitive())
                continue;
        dependency.fireDependencyChanged( true );
    }
}

/**
 * Handles file changes in the given scope.
 * Collects dependencies affected by the given file changes
 * for dependency listeners associated with the given project.
 * Fires the changes on these listeners.
 * @param files The files that have changed.
 * @param project The project these changes are in.
 * @param workspace The workspace the project belongs to.
 */
@SuppressWarnings( "unchecked" )
public static void filesChanged( Collection<URL> files, Project project, Workspace workspace )
{
    DependencyFileChangeListener listener = getListener( project, workspace );
    if ( listener == null )
        return;

    LOG.trace( "files {0} changed in {1}", files, listener );

    // Unlike the scope callback, this fires with false, so audits are not invalidated for changes
    // reported this way.
    List<Dependency> dependencies = new ArrayList();
    synchronized (listener)
    {
        for ( URL file: files )
            listener.collectDependencies( file, dependencies );
    }

    // Notify outside the synchronized block.
    for ( Dependency dependency: dependencies )
        dependency.fireDependencyChanged( false );
}

/**
 * Collect a list of dependencies affected by this file change.
 * To be collected, a dependency must be bound to the file's URL or named.
 * @param file The URL that changed.
 * @param dependencies The list to collect dependencies in.
 */
private void collectDependencies( URL file, List<Dependency> dependencies )
{
    // A change matches both by exact URL and by bare file name. A name binding therefore fires for
    // a file with that name in any directory within the watched scopes.
    Collection<Dependency> fileDependencies = this.fileDependencies.get( file );
    if ( fileDependencies != null )
        dependencies.addAll( fileDependencies );

    Collection<Dependency> nameDependencies =
        this.nameDependencies.get( URLFileSystem.getName( file ) );
    if ( nameDependencies != null )
        dependencies.addAll( nameDependencies );
}

/**
 * Returns a visual representation of this listener for logging and messaging.
 * @return A string description of this listener.
 */
public String toString()
{
    return "DependencyFileChangeListener[" + project.getShortLabel() + ", " +
        fileDependencies + " " + nameDependencies + "]";
}

}
