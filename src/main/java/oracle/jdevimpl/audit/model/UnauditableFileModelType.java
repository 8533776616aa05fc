/*
 * Registers the model type for files that cannot be audited, pairing UnauditableFileModelAdapter
 * with UnauditableElement as root and presentation type. Adapters it creates take the element as a
 * Node, along with the given url and container adapters. Its label, summary and icon come from
 * fixed bundle keys and an icon name.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.Collection;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.ImmutableList;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;

public class UnauditableFileModelType extends ModelType {
  /**
   * Single-element lists built once and returned by the getters as they are.
   */
  private final ImmutableList<Class<? extends ModelAdapter>> modelAdapterTypes =
    new ImmutableList<Class<? extends ModelAdapter>>(UnauditableFileModelAdapter.class);
  private final ImmutableList<Class<? extends Element>> elementTypes =
    new ImmutableList<Class<? extends Element>>(UnauditableFileModelAdapter.UnauditableElement.class);
  private final ImmutableList<Class<?>> presentationTypes =
    new ImmutableList<Class<?>>(UnauditableFileModelAdapter.UnauditableElement.class);

  @SuppressWarnings("unchecked")
  @Override
  public Collection<Class<? extends ModelAdapter>> getModelAdapterTypes() {
    return modelAdapterTypes;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Collection<Class<? extends Element>> getRootElementTypes() {
    return elementTypes;
  }

  @Override
  public ModelAdapter createModelAdapter(ModelFactory factory, Element element,
                                         URL url, ContainerModelAdapter directory, ContainerModelAdapter project,
                                         ContainerModelAdapter workspace) {
    // The element passed in must be a Node; the adapter wraps it in its own UnauditableElement.
    return new UnauditableFileModelAdapter(factory, this, workspace, project, directory, (Node)element, url);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Collection<Class<?>> getPresentationTypes() {
    return presentationTypes;
  }

  /**
   * The type argument is ignored; every element type gets the same label, summary and icon.
   */
  @Override
  public String label(Class type) {
    return ModelBundle.get("unauditable.label");
  }

  @Override
  public String summary(Class type) {
    return ModelBundle.get("unauditable.summary");
  }

  @Override
  public Icon icon(Class type) {
    return OracleIcons.getIcon("unknownstatus.png");
  }
}
