/*
 * Describes the project model type to the audit framework. Its adapter class is
 * ProjectModelAdapter, its root element and presentation type is Project, and its label, summary
 * and icon come from the resource bundle and icon set. Projects are auditable only inside a
 * workspace, and each adapter created is bound to the workspace adapter given by the caller.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.Collection;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.ImmutableList;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;

/**
 * {@link ModelType} for {@link ProjectModelAdapter}
 * elements.
 *
 */
public class ProjectModelType extends ModelType
{
  /**
   * Single-element lists built once per instance and returned directly by the three getters.
   */
  private final ImmutableList<Class<? extends ModelAdapter>> modelAdapterTypes =
    new ImmutableList<Class<? extends ModelAdapter>>(ProjectModelAdapter.class);
  private final ImmutableList<Class<? extends Element>> rootElementTypes =
    new ImmutableList<Class<? extends Element>>(Project.class);
  private final ImmutableList<Class<?>> presentationTypes =
    new ImmutableList<Class<?>>(Project.class);

  @SuppressWarnings("unchecked")
  @Override
  public Collection<Class<? extends ModelAdapter>> getModelAdapterTypes ()
  {
    return this.modelAdapterTypes;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Collection<Class<? extends Element>> getRootElementTypes ()
  {
    return this.rootElementTypes;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Collection<Class<?>> getPresentationTypes ()
  {
    return this.presentationTypes;
  }

  @Override
  public boolean isAuditable (Element element, ContentDirectory directory,
                              Project project, Workspace workspace)
  {
    // Element, directory and project are ignored; a null workspace alone makes a project
    // unauditable.
    return workspace != null;
  }

  @Override
  public ModelAdapter createModelAdapter (ModelFactory factory, Element element,
                                          URL url,
                                          ContainerModelAdapter directory,
                                          ContainerModelAdapter project,
                                          ContainerModelAdapter workspace)
  {
    // The element must be a Project; the url, directory and project arguments are unused because
    // the adapter takes its URL from the project itself.
    return new ProjectModelAdapter(factory, this, workspace, (Project)element);
  }

  @Override
  public String label (Class elementType)
  {
    return ModelBundle.get("project.label");
  }

  @Override
  public String summary (Class elementType)
  {
    return ModelBundle.get("project.summary");
  }

  @Override
  public Icon icon (Class elementType)
  {
    return OracleIcons.getIcon("project.png");
  }
}
