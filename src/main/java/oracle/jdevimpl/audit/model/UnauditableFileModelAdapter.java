/*
 * Stands in for a file whose node cannot be audited, so the file still appears in the audit model
 * with a location but exposes no contents. The adapter wraps the node in an UnauditableElement and
 * publishes it as the root hook. It answers label, summary, icon and location queries only for
 * that element; other constructs get null.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeListener;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.FileModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdevimpl.audit.util.EmptyIterator;

/**
 * A placeholder model adapter for files whose {@link Node} says its not auditable.
 *
 */
public class UnauditableFileModelAdapter extends FileModelAdapter {
  /**
   * Minimal Element view of a node with no children and no attributes; labels, tooltip and icon
   * delegate to the node.
   */
  public static class UnauditableElement extends NodeListener implements Element {
    private Node node;

    public UnauditableElement(Node n) {
      this.node = n;
      // The node listener is registered only when this log is enabled, so node-open tracing costs
      // nothing otherwise.
      if (LOG.isEnabled()) {        
        n.addNodeListener(this);
        LOG.trace("created unauditable element for {1}, open {0}", n.isOpen(), n.getShortLabel());
      }
    }

    @Override
    public void nodeOpened(NodeEvent e) {
      // Logs a throwable with the event so the trace records the call stack that opened the node.
      LOG.trace("node {0} opened: {1}", node.getShortLabel(), new Throwable("cause"));
    }

    @Override
    public boolean mayHaveChildren() {      
      return false;
    }

    @Override
    public Iterator<Element> getChildren() {      
      return null;
    }

    @Override
    public Attributes getAttributes() {
      return ElementAttributes.EMPTY_ATTRIBUTES;
    }

    @Override
    public Object getData() {      
      return this;
    }

    @Override
    public String getShortLabel() {      
      return node.getShortLabel();
    }

    @Override
    public String getLongLabel() {      
      return node.getLongLabel();
    }

    @Override
    public Icon getIcon() {      
      return node.getIcon();
    }

    @Override
    public String getToolTipText() {      
      return node.getToolTipText();
    }
  }

  /**
   * Created once per adapter in the constructor; identity comparisons against it decide which
   * queries get answers.
   */
  public UnauditableElement root;
  private static final Log LOG = new Log("unauditable");

  public UnauditableFileModelAdapter(ModelFactory factory, ModelType model, ContainerModelAdapter workspace,
                                     ContainerModelAdapter project, ContainerModelAdapter directory, Node node, URL url) {
    super(factory, model, workspace, project, directory, node, url);
    root = new UnauditableElement(node);
  }

  @Override
  public Iterator getContainedConstructs(Object construct) {
    return EmptyIterator.emptyIterator();
  }

  @Override
  public Location[] getElementLocations(Element element) {
    // Both the underlying node and its wrapper map to the adapter's single location; any other
    // element yields null.
    if (element != getNode() && element != root)
      return null;
    return new Location[] { getLocation() };
  }

  @Override
  public Location getLocation(Object construct) {
    if (construct == root)
      return getLocation();
    return null;
  }

  @Override
  public Object getRootHook() {    
    return root;
  }

  @Override
  public Object getLabel(Object construct) {
    if (construct == root)
      return root.getShortLabel();
    return null;
  }

  @Override
  public Object getSummary(Object construct) {
    if (construct == root)
      return root.getLongLabel();
    // The summary uses the node's long label, not its tooltip.
    return null;
  }

  @Override
  public Icon getIcon(Object construct) {
    if (construct == root)
      return root.getIcon();
    return null;
  }
}
