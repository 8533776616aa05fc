package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;

/**
 * Model adapter for content directories.
 **/
public class DirectoryModelAdapter
  extends ContainerModelAdapter {

  private ContentDirectory directory;
  private ContainerModelAdapter container;

  DirectoryModelAdapter(ModelFactory factory,
                        ModelType type,
                        ContainerModelAdapter workspace,
                        ContainerModelAdapter project,
                        ContainerModelAdapter directory,
                        URL url,
                        ContentDirectory element) {
    super(factory, type, workspace, project, directory, element, url);
    this.directory = element;
    // The nearest enclosing adapter wins: directory, then project, then workspace.
    this.container = (directory != null)
                     ? directory
                     : (project != null)
                       ? project
                       : workspace;
    assert element != null;
  }

  @Override
  public ContainerModelAdapter getContainingAdapter() {
    return container;
  }

  @Override
  public ContentDirectory getDirectory() {
    return directory;
  }

  /**
   * Returns null if the specified element is a <tt>ContentDirectory</tt>
   * other than the element of this model adapter.
   * <br>Returns an array containing the location of this model adapter otherwise.
   **/
  public Location[] getElementLocations(Element element) {
    if((element instanceof ContentDirectory) && getElement() != element)
      return null;

    return new Location[] { getLocation() };
  }

  /**
   * Collects the children of this directory as contained elements.
   */
  protected void collectContainedElements() {
    Iterator<? extends Element> i = directory.getChildren();
    while(i.hasNext()) {
      Element element = i.next();
      addContainedElement(element, ((Locatable)element).getURL());
    }
  }

  /**
   * Compares this directory to another model adapter.
   * <p>Orders by workspace, then by project, then by directory;
   * a containing directory is positioned before the directories
   * it contains. Comparison to files is delegated to the file.</p>
   * @param that the model adapter to compare to
   * @return a negative integer, zero or a positive integer if this
   * model adapter is less than, equal to, or greater than the specified
   * model adapter, respectively
   */
  public int compareTo(ModelAdapter that) {
    if(that == null)
      return 1;
    if(this == that)
      return 0;

    // Files decide their order against directories, so the result is negated to keep both sides
    // consistent.
    if(that.isFile())
      return - that.compareTo(this);

    assert this.getFactory() == that.getFactory()
        : "generation mismatch: " + this + " - " + that;

    int comparison = compareSiblings(getWorkspaceAdapter(), that.getWorkspaceAdapter());
    if(comparison != 0)
      return comparison;
    comparison = compareSiblings(getProjectAdapter(), that.getProjectAdapter());
    if(comparison != 0)
      return comparison;

    ContainerModelAdapter thisDirectory = this;
    ContainerModelAdapter thatDirectory = that.getDirectoryAdapter();
    // An adapter with no directory sorts before any directory in the same project.
    if(thatDirectory == null)
      return 1;

    // The deeper side is walked up to the other's depth; if it then reaches the other directory,
    // that one is its ancestor and comes first.
    int thisDepth = getDirectory().getDepth();
    int thatDepth = that.getDirectory().getDepth();
    if(thisDepth > thatDepth) {
      for(int i=thisDepth; i > thatDepth; i--)
        thisDirectory = thisDirectory.getContainingAdapter();
      if(thisDirectory == thatDirectory)
        return 1;
    }
    else if(thatDepth > thisDepth) {
      for(int i=thatDepth; i > thisDepth; i--)
        thatDirectory = thatDirectory.getContainingAdapter();
      if(thisDirectory == thatDirectory)
        return -1;
    }

    // Both sides climb in step until they share a parent, then the two children of that parent are
    // compared.
    for(;;) {
      ContainerModelAdapter thisParent = thisDirectory.getContainingAdapter();
      ContainerModelAdapter thatParent = thatDirectory.getContainingAdapter();
      if(thisParent == thatParent)
        break;
      thisDirectory = thisParent;
      thatDirectory = thatParent;
    }

    return compareSiblings(thisDirectory, thatDirectory);
  }

  /**
   * Returns <tt>true</tt> if the specified file or contained element
   * is contained in this directory
   **/
  public boolean contains(ModelAdapter that) {
    assert getFactory() == that.getFactory() 
        : "generation mismatch: " + this + " - " + that;
    if(this == that)
      return true;

    if(this.getWorkspaceAdapter() != that.getWorkspaceAdapter())
      return false;
    if(this.getProjectAdapter() != that.getProjectAdapter())
      return false;

    ContainerModelAdapter thatDirectory = that.getDirectoryAdapter();
    if(thatDirectory == null)
      return false;

    // Walking up from the deeper directory to this depth must land on this adapter for it to be
    // contained.
    int thisDepth = this.getDirectory().getDepth();
    int thatDepth = that.getDirectory().getDepth();
    for(int i=thatDepth; i > thisDepth; i--)
      thatDirectory = thatDirectory.getContainingAdapter();
    return this == thatDirectory;
  }

  /**
   * Always returns <tt>true</tt>; the construct and the model of the
   * location are expected to be this directory.
   **/
  public boolean contains(Object construct, Location location) {
    assert getFactory() == location.getModel().getFactory() 
        : "generation mismatch: " + this + " - " + location;
    assert this == construct;
    assert this == location.getModel();
    return true;
  }

  @Override
  public String toString() {
    return ((directory.getDepth() > 0)
            ? directory.getRelativePath()
            : "<root>")
            + " (" + directory.getContentSetKeys()+ ")";
  }
  
  @Override
  public Node getNode() {
    return null;
  }

  // PRESENTATION IMPLEMENTOR #############################################
    
  @Override
  public Object getLabel(Object construct) {
    assert construct == directory : "construct " + construct;
    String label = getShortLabel();
    // Only an empty short label gets the platform path appended, so the label is never blank.
    if("".equals(label))
      label = label + " (" + URLFileSystem.getPlatformPathName(directory.getURL()) + ")";
    return label;
  }

  @Override
  public Object getSummary(Object construct) {
    assert construct == directory : "construct " + construct;
    return URLFileSystem.getPlatformPathName(((ContentDirectory)construct).getURL());
  }

  @Override
  public Icon getIcon(Object construct) {
    assert construct == directory : "construct " + construct;
    if(directory.canContainJavaSources())
      return OracleIcons.getIcon("package.png");
    return OracleIcons.getIcon("folder.png");
  }
}
