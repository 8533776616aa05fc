// Stand-in for the host IDE's oracle.ide.model.Node: a document identified by a URL, with open state, listeners and a lock.
package oracle.ide.model;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.ReadWriteLock;

/**
 * A document of the IDE. Nodes are cached by {@link NodeFactory}, one per URL.
 */
public class Node implements Element, Locatable
{
    /** Listeners registered for a node class and its subclasses. */
    private static final Map<Class<?>, List<NodeListener>> TYPE_LISTENERS = new ConcurrentHashMap<>();

    private final List<NodeListener> listeners = new CopyOnWriteArrayList<>();
    private final ElementAttributes attributes = new ElementAttributes();
    private final ReadWriteLock lock = new ReadWriteLock("node");
    private URL url;
    private volatile boolean open;

    public Node(URL url)
    {
        this.url = url;
    }

    @Override
    public URL getURL()
    {
        return url;
    }

    @Override
    public void setURL(URL url)
    {
        this.url = url;
    }

    /** The node's lock; found by reflection, so it is not public. */
    ReadWriteLock nodeLock()
    {
        return lock;
    }

    /** Runs the runnable holding the node's read lock. */
    public void runUnderReadLock(Runnable runnable)
    {
        ReadWriteLock l = nodeLock();
        l.readLock();
        try
        {
            runnable.run();
        }
        finally
        {
            l.readUnlock();
        }
    }

    // ---- life cycle

    public boolean isOpen()
    {
        return open;
    }

    /** Opens (loads) the node; listeners are told the first time. */
    public void open() throws IOException
    {
        if (!open)
        {
            openImpl();
            open = true;
            fire(0);
        }
    }

    /** Loads the node's content; does nothing here. */
    protected void openImpl() throws IOException
    {
    }

    public void save() throws IOException
    {
        saveImpl();
        fire(3);
    }

    /** Writes the node's content; does nothing here. */
    protected void saveImpl() throws IOException
    {
    }

    /** Reloads the content from the file if the node is open. */
    public void revert() throws IOException
    {
        if (open)
        {
            revertImpl();
            fire(4);
        }
    }

    protected void revertImpl() throws IOException
    {
    }

    public boolean isDirty()
    {
        // This stub never reports a plain node dirty, unlike the IDE's Node, whose dirty state
        // follows calls to markDirty.
        return false;
    }

    public boolean isReadOnly()
    {
        return url != null && URLFileSystem.exists(url) && !URLFileSystem.canWrite(url);
    }

    // ---- listeners

    public void addNodeListener(NodeListener listener)
    {
        listeners.add(listener);
    }

    public void removeNodeListener(NodeListener listener)
    {
        listeners.remove(listener);
    }

    /** Registers a listener told of events of every node of the type or a subtype. */
    public static void addNodeListenerForTypeHierarchy(Class<? extends Node> type, NodeListener listener)
    {
        TYPE_LISTENERS.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    private void fire(int kind)
    {
        List<NodeListener> all = new ArrayList<>(listeners);
        for (Map.Entry<Class<?>, List<NodeListener>> entry : TYPE_LISTENERS.entrySet())
        {
            if (entry.getKey().isInstance(this))
            {
                all.addAll(entry.getValue());
            }
        }
        NodeEvent event = new NodeEvent(this);
        for (NodeListener listener : all)
        {
            switch (kind)
            {
                case 0:
                    listener.nodeOpened(event);
                    break;
                case 3:
                    listener.nodeSaved(event);
                    break;
                default:
                    listener.nodeReverted(event);
                    break;
            }
        }
    }

    // ---- thread node usage (no-op here)

    public static void beginThreadNodeUsageCycle()
    {
    }

    public static void endThreadNodeUsageCycle()
    {
    }

    public static void endThreadNodeUsage(Node node)
    {
    }

    // ---- element

    @Override
    public boolean mayHaveChildren()
    {
        return false;
    }

    @Override
    public Iterator<Element> getChildren()
    {
        return Collections.emptyIterator();
    }

    @Override
    public Attributes getAttributes()
    {
        attributes.set(ElementAttributes.DIRTY, isDirty());
        attributes.set(ElementAttributes.READ_ONLY, isReadOnly());
        return attributes;
    }

    @Override
    public Object getData()
    {
        return this;
    }

    @Override
    public String getShortLabel()
    {
        return url != null ? URLFileSystem.getFileName(url) : "";
    }

    @Override
    public String getLongLabel()
    {
        return url != null ? URLFileSystem.getPlatformPathName(url) : "";
    }

    @Override
    public Icon getIcon()
    {
        return null;
    }

    @Override
    public String getToolTipText()
    {
        return getLongLabel();
    }

    @Override
    public String toString()
    {
        return getShortLabel();
    }
}
