// Stand-in for the host IDE's oracle.ide.model.NodeEvent: the event given to node listeners.
package oracle.ide.model;

import java.util.EventObject;

/**
 * A node life cycle event.
 */
public class NodeEvent extends EventObject
{
    public NodeEvent(Node node)
    {
        super(node);
    }

    public Node getNode()
    {
        return (Node) getSource();
    }
}
