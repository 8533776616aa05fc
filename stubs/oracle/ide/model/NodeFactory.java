// Stand-in for the host IDE's oracle.ide.model.NodeFactory: the cache of nodes, one per URL.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.ide.net.URLFileSystem;

/**
 * Finds and creates nodes. Each URL has at most one node; files get a {@link TextNode}, folders
 * none.
 */
public final class NodeFactory
{
    private static final Map<String, Node> NODES = new ConcurrentHashMap<>();

    private NodeFactory()
    {
    }

    /** Returns the cached node of the URL, or null. */
    public static Node find(URL url)
    {
        return url == null ? null : NODES.get(url.toExternalForm());
    }

    /** Returns the cached node of the URL, creating a TextNode for a file; null for a folder. */
    public static Node findOrCreate(URL url) throws InstantiationException, IllegalAccessException
    {
        if (url == null || URLFileSystem.isDirectoryPath(url) || URLFileSystem.isDirectory(url))
        {
            return find(url);
        }
        return NODES.computeIfAbsent(url.toExternalForm(), k -> new TextNode(url));
    }

    /** Caches a node built elsewhere (a workspace or project); returns the node now cached. */
    static Node register(Node node)
    {
        Node old = NODES.putIfAbsent(node.getURL().toExternalForm(), node);
        return old != null ? old : node;
    }

    public static int getCachedNodeCount()
    {
        return NODES.size();
    }

    public static int getOpenNodeCount()
    {
        return openNodes().size();
    }

    public static Iterator<Node> getOpenNodes()
    {
        return openNodes().iterator();
    }

    private static List<Node> openNodes()
    {
        List<Node> open = new ArrayList<>();
        for (Node node : NODES.values())
        {
            if (node.isOpen())
            {
                open.add(node);
            }
        }
        return open;
    }
}
