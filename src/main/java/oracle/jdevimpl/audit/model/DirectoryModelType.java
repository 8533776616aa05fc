package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.Collection;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryElement;
import oracle.ide.model.Workspace;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.ImmutableList;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;

/**
 * Model type for directories.
 */
public class DirectoryModelType
  extends ModelType {

  /**
   * Single adapter class; the factory index maps it back to this model type.
   */
  private final ImmutableList<Class<? extends ModelAdapter>> modelAdapterTypes = 
    new ImmutableList<Class<? extends ModelAdapter>>(DirectoryModelAdapter.class);

  /**
   * Both classes are indexed as root elements, so either element kind resolves to this model type.
   */
  private final ImmutableList<Class<? extends Element>> rootElementTypes = 
    new ImmutableList<Class<? extends Element>>(ContentDirectory.class,
                                                RelativeDirectoryElement.class);
  
  private final ImmutableList<Class<?>> presentationTypes =
    new ImmutableList<Class<?>>(ContentDirectory.class);

  /**
   * Creates a new directory model type.
   */
  public DirectoryModelType() {
    super();
  }

  /**
   * @return a collection including a single element:
   * <tt>DirectoryModelAdapter.class</tt>
   * @see oracle.jdeveloper.audit.model.ModelAdapter
   **/
  @Override
  public Collection<Class<? extends ModelAdapter>> getModelAdapterTypes() {
    return modelAdapterTypes;
  }
  
  /**
   * @return a collection of the following element types:
   * <br><tt>ContentDirectory.class</tt>
   * <br><tt>RelativeDirectoryElement.class</tt> 
   **/
  @Override
  public Collection<Class<? extends Element>> getRootElementTypes() {
    return rootElementTypes;
  }

  /**
   * @return a collection including a single element:
   * <tt>ContentDirectory.class</tt>
   **/
  @Override
  public Collection<Class<?>> getPresentationTypes() {
    return presentationTypes;
  }

  /**
   * Determines whether the specified element represents an auditable directory. 
   * A directory is auditable only if it is <i>contained</i> in a workspace.
   */
  public boolean isAuditable(Element element, ContentDirectory contentDirectory,
                             Project project, Workspace workspace) {
    // Only the workspace is checked; the directory, project and element do not matter.
    return workspace != null;
  }

  /**
   * Creates a directory model adapter.
   * @param factory the model factory creating the model adapter
   * @param element the element represented by the model adapter
   * @param url the URL of the element
   * @param directoryAdapter the model adapter that represents the directory
   * containing this directory
   * @param projectAdapter the model adapter that represents the project
   * containing this directory
   * @param workspaceAdapter the model adapter that represents the workspace
   * containing this directory
   * @return a new directory model adapter
   * @see oracle.jdeveloper.audit.model.ModelAdapter
   */
  public ModelAdapter createModelAdapter(ModelFactory factory, Element element, URL url, 
                                         ContainerModelAdapter directoryAdapter,
                                         ContainerModelAdapter projectAdapter, 
                                         ContainerModelAdapter workspaceAdapter) {
    // The adapter constructor takes the containers in workspace, project, directory order, the
    // reverse of this method's parameters.
    return new DirectoryModelAdapter(factory, this,
                                     workspaceAdapter, projectAdapter, directoryAdapter,
                                     url, (ContentDirectory)element);
  }

  public String label(Class type) {
    return ModelBundle.get(ModelBundle.DIRECTORY_LABEL);
  }

  public String summary(Class type) {
    return ModelBundle.get(ModelBundle.DIRECTORY_SUMMARY);
  }

  public Icon icon(Class type) {
    return OracleIcons.getIcon("folder.png");
  }

}
