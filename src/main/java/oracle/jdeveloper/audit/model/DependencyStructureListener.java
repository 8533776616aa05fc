package oracle.jdeveloper.audit.model;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.ide.model.DataContainer;
import oracle.javatools.data.ChangeInfo;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;
import oracle.javatools.data.Structure;
import oracle.javatools.data.StructureChangeEvent;
import oracle.javatools.data.StructureChangeListener;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.service.AuditLogger;

/**
 * A StructureChangeListener which notifies dependencies of changes to a
 * given PropertyStorage.
 * Keeps track of a list of Dependencies associated with each PropertyStorage
 * that they are bound to.
 */
public class DependencyStructureListener extends StructureChangeListener
{
/**
 * Adds a dependency, binding it to a property structure listener.
 * Adds a structure listener for the container, if none exists, and
 * registers the dependency with it.
 * @param dependency The dependency to registered as interested in
 * structure changes.
 * @param container The containing PropertyStorage for the structure listener.
 * @param scope The scope of the HashStructure.
 * @param propertyNames The filter properties to observe.
 */
public static void addDependency( Dependency dependency, PropertyStorage container,
                                  HashStructureAdapter scope, String... propertyNames )
{
    // The lookup and the creation share one lock so that each container gets at most one listener.
    // The bind itself runs outside that lock.
    DependencyStructureListener listener;
    synchronized (listeners)
    {
        listener = listeners.get( container );
        if ( listener == null )
        {
            listener = new DependencyStructureListener( container );
            listeners.put( container, listener );
        }
    }
    listener.bind( dependency, scope, propertyNames );
}

/**
 * Remove a dependency from this bound listener.
 * Removes the dependency from the listener of the given container.
 * If this was the last dependency in that listener, removes that listener
 * and no longer interested in the container.
 * @param dependency The dependency to unregister.
 * @param container The containing PropertyStorage.
 * @param scope The scope of the HashStructure.
 * @param propertyNames The filter properties to observe.
 */
public static void removeDependency( Dependency dependency, PropertyStorage container,
                                     HashStructureAdapter scope, String... propertyNames )
{
    DependencyStructureListener listener;
    synchronized (listeners)
    {
        listener = listeners.get( container );
    }
    if ( listener != null )
    {
        // Between the lookup and this call another thread may bind again; the map entry is then
        // removed even though the listener gains a binding.
        boolean removed = listener.unbind( dependency, scope, propertyNames );
        if ( removed )
            synchronized (listeners) { listeners.remove( container ); }
    }
}

/** A fast lookup for listeners of PropertyStorage objects. */
@SuppressWarnings( "unchecked" )
private static final Map<PropertyStorage,DependencyStructureListener> listeners =
    new IdentityHashMap();

/** Logger for lock tracing. */
private static final Log LOCK_LOG = new Log( "status-lock" );

/**
 * The container being associated with this listener.
 * Keeps the list of dependencies associated with a PropertyStorage object
 * so that the PropertyStorage is only listened on when some dependency
 * is actually interested in it.
 */
private final PropertyStorage container;

/**
 * Create a new DependencyStructureListener.
 * Registration for structure changes happens once the first dependency is bound.
 * @param container The container being listened to.
 */
public DependencyStructureListener( PropertyStorage container )
{
    this.container = container;
}

/** Keep a bunch of dependencies with their prefixes. */
private final List<DependencyBinding> bindings = new ArrayList();

/** Local logger */
private static final Log LOG = new Log( "dependency" );

/** The container's structure. */
private Structure sharedStructure;
/**
 * Set only when a data container has user properties distinct from its shared ones. It stays null
 * otherwise, and unbind checks for that null.
 */
private Structure userStructure;


/**
 * Binds a dependency with this listener.
 * Stores the dependency in a list, and adds this property structure
 * listener if it wasn't previously listening.
 */
private synchronized boolean bind( Dependency dependency, HashStructureAdapter scope,
                                   String[] propertyNames )
{
    DependencyBinding binding = new DependencyBinding( dependency, scope, propertyNames );
    // Hooks up structure listeners only for the first binding. Later bindings just join the list.
    boolean added = bindings.isEmpty();
    if ( added )
    {
        LOG.trace( "******** adding structure listener {0}", this );

        if (container instanceof DataContainer)
        {
            sharedStructure = ((DataContainer)container).getSharedPropertiesOnly();
            HashStructure userProperties = ((DataContainer)container).getUserPropertiesOnly();
            // When user and shared properties are the same structure, registering twice would
            // deliver every event twice, so only the shared registration is kept.
            if (userProperties != null && userProperties != sharedStructure)
            {
                userStructure = userProperties;
                userStructure.addStructureChangeListener( this );
            }
        }
        else
        {
            sharedStructure = container.getProperties();
        }
        sharedStructure.addStructureChangeListener( this );
    }
    bindings.add( binding );
    return added;
}

/**
 * Remove a dependency from this listener.
 * Removes the dependency from this listener.
 * If the listener is no more listened to, then the structure
 * change listener is unhooked from the container.
 */
private synchronized boolean unbind( Dependency dependency, HashStructureAdapter scope,
                                     String[] propertyNames )
{
    // A fresh binding is built to use as a lookup key. Equality ignores the property names, so
    // this removes the first binding with the same dependency and prefix even if its property list
    // differs.
    DependencyBinding binding = new DependencyBinding( dependency, scope, propertyNames );
    bindings.remove( binding );
    boolean removed = bindings.isEmpty();
    if ( removed )
    {
        LOG.trace( "******** removing structure listener {0}", this );
        sharedStructure.removeStructureChangeListener( this );
        if (userStructure != null)
            userStructure.removeStructureChangeListener( this );
    }
    return removed;
}

/** @see StructureChangeListener#structureValuesChanged(StructureChangeEvent) */
@Override
public void structureValuesChanged( StructureChangeEvent e )
{
    // ignore structure changes while the container is closed
    if (container instanceof DataContainer && !((DataContainer)container).isOpen())
    {
        LOCK_LOG.trace( "structure changed in {0}, closed: \"{1}\"", this, e );
        return;
    }

    List<Dependency> changed = new ArrayList();
    synchronized (this)
    {
        Iterator<DependencyBinding> bindingIterator = bindings.iterator();
        while (bindingIterator.hasNext())
        {
            DependencyBinding binding = bindingIterator.next();
            // Change type 2 is never treated as relevant. Each binding contributes its dependency
            // at most once per event; the break stops scanning further changes.
            for ( ChangeInfo change : e.getChangeDetails() )
                if ( change.getChangeType() != 2 &&
                     binding.applies( change ) )
                {
                    changed.add( binding.dependency );
                    break;
                }
        }
    }
    for ( Dependency dependency: changed )
        dependency.fireDependencyChanged( true );
    LOCK_LOG.trace( "structure changed in {0}, open, change {1}: \"{2}\"",
                    this, !changed.isEmpty(), e );
}

/**
 * Returns a visual representation of this listener for logging and messaging.
 * @return A string description of this listener.
 */
@Override
public String toString()
{
    String name;
    if (container instanceof DataContainer)
        name = ((DataContainer)container).getShortLabel();
    else
        name = container.getClass().getName();
    return getClass().getSimpleName() + "  (" + name + ")";
}

/**
 * The DependencyBinding ties a dependency to some property prefix.
 */
private static class DependencyBinding
{

/** The saved dependency. */
private final Dependency dependency;

/** The saved project prefix to listen to. If it's null, it never applies. */
private final String prefix;

/** The saved list of properties to observe. */
private final String[] properties;

private DependencyBinding( Dependency dependency, HashStructureAdapter scope,
                           String[] properties )
{
    this.dependency = dependency;
    this.prefix = prefix( scope );
    this.properties = properties;
}

/**
 * Detects if a change applies to a binding.
 * Returns true if the binding's property names match a change's name.
 * @param change The change that occured.
 * @return True if the change applies to the binding.
 */
public boolean applies( ChangeInfo change )
{
    // A null prefix means the scope's structure could not be resolved, so the binding never
    // matches.
    if ( prefix != null )
    {
        String name = change.getPropertyName();
        if ( name.startsWith( prefix ) )
        {
            // An empty property list matches every property under the prefix. Otherwise the text
            // right after the prefix must begin with one of the names. For example, with prefix
            // "a/" and property "b", both "a/b" and "a/bc" match.
            if ( properties.length == 0 )
                return true;
            else
                for ( String property: properties )
                    if ( name.regionMatches( prefix.length(), property, 0,
                         property.length() ) )
                        return true;
        }
    }
    return false;
}

@Override
public boolean equals( Object object )
{
    if ( !( object instanceof DependencyBinding ))
        return false;
    DependencyBinding that = (DependencyBinding)object;
    // Property names are left out of equality and the hash, in keeping with how unbind looks up
    // bindings.
    return this.dependency.equals( that.dependency ) && ( prefix != null ?
        prefix.equals( that.prefix ) : that.prefix == null );
}

@Override
public int hashCode()
{
    return dependency.hashCode() * 37 + ( prefix != null ? prefix.hashCode() : 0 );
}

} // end: static class DependencyBinding


/**
 * Returns the prefix for the property names.
 * @param scope The HashStructure scope.
 * @return The property prefix for the structure, ending in "/", or null if it cannot be found.
 */
private static String prefix( HashStructureAdapter scope )
{
    // A null scope gives the empty prefix, which every property name starts with, so the binding
    // listens to the whole container.
    if ( scope == null )
        return "";

    // Do a reflection on the getHashStructure method, and cache it globally.
    Class<?> type = scope.getClass();
    Method getter = getters.get( type );
    // Sentinel cached for classes where lookup failed, so the reflective search and its error log
    // are not repeated.
    if ( getter == NULL_METHOD )
        // If a getter was previously discovered to be invalid, return early.
        return null;
    if ( getter == null )
    {
        // An algorithm for getting a hashstructure from a scope
        // is cached in a ConcurrentHashMap.
        while ( true )
        {
            try
            {
                // Only declared methods are searched, so the loop climbs superclasses until it
                // reaches HashStructureAdapter itself. The result is cached under the original
                // scope class.
                getter = type.getDeclaredMethod( "getHashStructure" );
                getter.setAccessible( true );
                getters.put( scope.getClass(), getter );
                break;
            }
            catch ( NoSuchMethodException e )
            {
                if ( type == HashStructureAdapter.class )
                {
                    AuditLogger.error( e, "getHashStructure not found in {0}: {1}",
                                       scope.getClass(), e );
                    getters.put( scope.getClass(), NULL_METHOD );
                    return null;
                }
                type = type.getSuperclass();
            }
            catch ( Exception e )
            {
                AuditLogger.error( e, "Exception finding getHashStructure in {0}: {1}",
                                   type, e );
                getters.put( scope.getClass(), NULL_METHOD );
                return null;
            }
        }
    }

    // When a getter is found, get the HashStructure and return its full name.
    try
    {
        String name = ((HashStructure)getter.invoke( scope )).getFullName();
        // Normalises the prefix to end in "/" so that "a" cannot match a sibling such as "ab/x". A
        // null full name gives "", which matches everything.
        return name == null ? "" : name.endsWith( "/" ) ? name : name + "/";
    }
    catch ( Exception e )
    {
        AuditLogger.error( e, "Exception getting hash structure from {0} using {1}: {2}",
                           scope, getter, e );
        return null;
    }
}

/** A lookup table for getter caching. */
private static final ConcurrentHashMap<Class<? extends HashStructureAdapter>,Method>
    getters = new ConcurrentHashMap();

/** A special method, which when encountered signals a failed getter lookup. */
private static final Method NULL_METHOD;

static
{
    try
    {
        // Any non-null Method that can never be a real getter works as the sentinel, because
        // ConcurrentHashMap does not allow null values.
        NULL_METHOD = DependencyStructureListener.class.getMethod( "toString" );
    }
    catch ( NoSuchMethodException e )
    {
        throw new ExceptionInInitializerError( e );
    }
}

}
