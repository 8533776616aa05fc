package oracle.jdeveloper.audit.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeListener;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.util.CharArrayCharSequence;
import oracle.javatools.util.Log;

/**
 * A TextBufferListener which notifies dependencies of text content changes.
 * To only do this work when the text buffer is open, this listener is registered
 * globally for open/close events, and the listener is set up/torn down at that point.
 */
class DependencyTextBufferListener implements TextBufferListener
{
/**
 Adds a dependency, binding it to a text buffer listener.
 Adds a listener for the given file, if none exists, and registers the dependency
 with it.
 @param dependency The dependency to registered as interested in text content changes.
 @param file The URL of the file that this text buffer is monitoring.
 */
public static void addDependency( Dependency dependency, URL file )
{
    DependencyTextBufferListener listener;
    synchronized (listeners)
    {
        listener = listeners.get( file );
        if ( listener == null )
        {
            listener = new DependencyTextBufferListener( file );
            listeners.put( file, listener );
        }
    }
    listener.bind( file, dependency );
}

/** Remove a dependency from this bound listener.
 Removes the specified dependency from the listener associated with the given file.
 If this was the last dependency in that listener, removes that listener
 and stops listening to changes in the text buffer.
 @param dependency The dependency to unregister.
 @param file The URL of the file monitored by this text buffer.
 */
public static void removeDependency( Dependency dependency, URL file )
{
    DependencyTextBufferListener listener;
    synchronized (listeners)
    {
        listener = listeners.get( file );
    }
    if ( listener != null )
    {
        boolean removed = listener.unbind( file, dependency );
        if ( removed )
            synchronized (listeners) { listeners.remove( file ); }
    }
}


/** The static map to locate dependency text buffer listeners based on their URL. */
@SuppressWarnings( "unchecked" )
private static final Map<URL,DependencyTextBufferListener> listeners = new HashMap();

/** Logger for lock tracing. */
private static final Log LOCK_LOG = new Log( "status-lock" );

/**
 This is the globally registered listener which updates listeners when text buffers open/close,
 setting them up as text buffer listeners and removing them again.
 */
static
{
    // Registered once per class load. The callbacks read the listener map without the lock that
    // guards its writes.
    Node.addNodeListenerForTypeHierarchy(
        TextNode.class,
        new NodeListener()
        {
            public void nodeOpened( NodeEvent e )
            {
                TextNode node = (TextNode)e.getNode();
                DependencyTextBufferListener listener = listeners.get( node.getURL() );
                if ( listener != null )
                    listener.nodeOpened( node );
            }

            public void nodeWillClose( NodeEvent e )
            {
                TextNode node = (TextNode)e.getNode();
                // Fires only for closes with unsaved edits. The same check is repeated in the
                // instance method.
                if ( node.isDirty() )
                {
                    DependencyTextBufferListener listener = listeners.get( node.getURL() );
                    if ( listener != null )
                        listener.nodeWillClose( node );
                }
            }
        }
    );
}

/** The URL of file interested in. */
private URL file;

/**
 * Create a new DependencyTextBufferListener.
 * @param file The URL of the buffered content being watched.
 */
public DependencyTextBufferListener( URL file )
{
    this.file = file;
}

/**
 * Adds this listener to the TextNode's buffer.
 * @param node The TextNode just opened.
 */
public void nodeOpened( TextNode node )
{
    LOG.trace( "******** adding text buffer listener (node opening) {0}", this );
    node.addTextBufferListener( this );
}

/**
 * If there is any text to save, fire the dependency changed.
 * @param node The TextNode about to close.
 */
public void nodeWillClose( TextNode node )
{
    if ( node.isDirty() )
        fireDependencyChanged();
}

/** The dependencies for this listener. We fire dependencies only for this listener. */
private List<Dependency> dependencies = new ArrayList();

/** Local logger */
private static final Log LOG = new Log( "dependency" );

/**
 * True while a compound edit is in progress; dependency changes are fired
 * when it ends.
 */
private boolean compoundEditInProgress;

/**
 Binds a dependency with this text buffer listener.
 Stores the dependency in a list, and adds this text buffer listener if it wasn't
 previously registered.
 */
private boolean bind( URL file, Dependency dependency )
{
    final boolean added;
    synchronized (this)
    {
        added = dependencies.isEmpty();
        dependencies.add( dependency );
    }
    // Only the first binding tries to attach to an already-open buffer. Buffers opened later are
    // attached through the global nodeOpened hook.
    if ( added )
    {
        Node node = NodeFactory.find( file );
        if (node instanceof TextNode && node.isOpen())
            node.runUnderReadLock(
                new Runnable()
                {
                    public void run()
                    {
                        if ( node.isOpen() )
                        {
                            // recheck the open condition to watch for a node closing
                            // after the above check yet before locking the buffer
                            LOG.trace( "******** adding text buffer listener (node open) {0}"
                                       , this );
                            ((TextNode)node).addTextBufferListener( DependencyTextBufferListener.this );
                        }
                    }
                }
            );
    }
    return added;
}

/**
 Remove a dependency from this listener.
 Removes a binding between the dependency and the given file,
 then removes this listener if it is no longer listening.
 @return True if this listener was removed because it no
 longer has any bindings.
 */
private synchronized boolean unbind( URL file, Dependency dependency )
{
    // Unhooks only when an actual removal empties the list. Removing an unknown dependency returns
    // false and leaves the listener in place.
    if ( dependencies.remove( dependency ) && dependencies.isEmpty() )
    {
        LOG.trace( "******** removing text buffer listener {0}", this );
        Node node = NodeFactory.find( file );
        if (node instanceof TextNode)
            // always unhook the listener whether the node is open or closed
            ((TextNode)node).removeTextBufferListener( this );
        return true;
    }
    return false;
}

/**
 Begin or end a compound edit.
 @see TextBufferListener#attributeUpdate(oracle.javatools.buffer.TextBuffer, int)
 */
public void attributeUpdate( TextBuffer buffer, int attribute )
{
    switch ( attribute )
    {
        // Values 6 and 7 bracket a compound edit. Individual inserts and removes inside it are
        // suppressed, and one change fires when it ends.
        case 6: // compound edit begins
            compoundEditInProgress = true;
            break;
        case 7: // compound edit ends
            compoundEditInProgress = false;
            fireDependencyChanged();
            break;
        default:
            break;
    }
}

/**
 Fires a dependency change on inserted text, unless a compound edit is in progress.
 @see TextBufferListener#insertUpdate(TextBuffer, int, int, char[])
 */
public void insertUpdate( TextBuffer buffer, int offset, int count, char[] text )
{
    LOCK_LOG.trace( "text inserted in {0}: \"{1}\"", this,
        new CharArrayCharSequence( text, 0, Math.min(count, 16 ) ) );
    if ( !compoundEditInProgress )
        fireDependencyChanged();
}

/**
 Fires a dependency change on removed text, unless a compound edit is in progress.
 @see TextBufferListener#removeUpdate(TextBuffer, int, int, char[])
 */
public void removeUpdate( TextBuffer buffer, int offset, int count, char[] text )
{
    LOCK_LOG.trace( "text removed in {0}: \"{1}\"", this,
        new CharArrayCharSequence( text, 0, Math.min(count, 16 ) ) );
    if ( !compoundEditInProgress )
        fireDependencyChanged();
}

private void fireDependencyChanged()
{
    Dependency[] array;
    synchronized (this)
    {
        // Copied under the lock and fired outside it, so listeners can bind or unbind during
        // notification without concurrent modification or deadlock.
        array = dependencies.toArray( new Dependency[ dependencies.size() ] );
    }
    for ( Dependency dependency: array )
        dependency.fireDependencyChanged( true );
}

/**
 Returns a visual representation of this listener for logging and messaging.
 @return A string description of this listener.
 */
public String toString()
{
    return getClass().getSimpleName() + " " + URLFileSystem.getFileName( file );
}

}
