/*
 * Describes the root model type, whose element is the IDE's Workspaces collection.
 * RootModelAdapter is its adapter class, Workspaces its root and presentation type, and its label,
 * summary and icon come from the resource bundle and icon set. Every element is auditable under
 * it, and creating an adapter needs only the factory and this type.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.Collection;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.ImmutableList;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;

/**
 * {@link ModelType} for {@link RootModelAdapter}
 * elements.
 *
 */
public class RootModelType extends ModelType
{
  /**
   * Single-element lists created once per instance and returned as-is by the getters.
   */
  private final ImmutableList<Class<? extends ModelAdapter>> modelAdapterTypes =
    new ImmutableList<Class<? extends ModelAdapter>>(RootModelAdapter.class);
  private final ImmutableList<Class<? extends Element>> rootElementTypes =
    new ImmutableList<Class<? extends Element>>(Workspaces.class);
  private final ImmutableList<Class<?>> presentationTypes =
    new ImmutableList<Class<?>>(Workspaces.class);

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
    // No workspace or project is required, unlike the project model type.
    return true;
  }

  @Override
  public ModelAdapter createModelAdapter (ModelFactory factory, Element element,
                                          URL url,
                                          ContainerModelAdapter directory,
                                          ContainerModelAdapter project,
                                          ContainerModelAdapter workspace)
  {
    // All location arguments are ignored; the root adapter reads the workspace list and URL from
    // the IDE itself.
    return new RootModelAdapter(factory, this);
  }

  /**
   * Label and summary ignore the element type and read fixed bundle keys.
   */
  @Override
  public String label (Class elementType)
  {
    return ModelBundle.get("root.label");
  }

  @Override
  public String summary (Class elementType)
  {
    return ModelBundle.get("root.summary");
  }

  @Override
  public Icon icon (Class elementType)
  {
    return OracleIcons.getIcon("applications.png");
  }
}
