// Stand-in for the host IDE's oracle.ide.model.NodeListener: adapter class for node life cycle events.
package oracle.ide.model;

/**
 * Receives node life cycle events; every method does nothing by default.
 */
public class NodeListener
{
    public void nodeOpened(NodeEvent e)
    {
    }

    public void nodeWillClose(NodeEvent e)
    {
    }

    public void nodeSaved(NodeEvent e)
    {
    }

    public void nodeReverted(NodeEvent e)
    {
    }
}
