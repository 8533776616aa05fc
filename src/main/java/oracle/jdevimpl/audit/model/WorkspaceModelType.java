/*
 * Describes workspaces to the audit framework as a model type. The three getters report the
 * adapter, root element and presentation classes, and createModelAdapter wraps a given workspace
 * in a WorkspaceModelAdapter tied to this type. Label and summary text come from ModelBundle keys,
 * and the icon is a fixed image.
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

public class WorkspaceModelType extends ModelType {
  public Collection<Class<? extends ModelAdapter>> getModelAdapterTypes() {
    return modelAdapterTypes;
  }

  public Collection<Class<? extends Element>> getRootElementTypes() {
    return rootElementTypes;
  }

  public Collection<Class<?>> getPresentationTypes() {
    return presentationTypes;
  }

  /**
   * Accepts every element whatever its arguments, so no workspace is filtered out at this step.
   */
  public boolean isAuditable(Element element, ContentDirectory skeleton,
                             Project project, Workspace workspace) {
    return true;
  }

  public ModelAdapter createModelAdapter(ModelFactory modelFactory,
                                         Element element, URL url,
                                         ContainerModelAdapter skeleton,
                                         ContainerModelAdapter project,
                                         ContainerModelAdapter workspace) {
    // Only the factory and element are used; the URL and container adapters are ignored, and an
    // element that is not a Workspace fails the cast with ClassCastException.
    return new WorkspaceModelAdapter(modelFactory, this, (Workspace)element);
  }

  /**
   * The class argument is ignored, so every type gets the same label; summary and icon follow the
   * same rule.
   */
  public String label(Class type) {
    return ModelBundle.get("workspace.label");
  }

  public String summary(Class type) {
    return ModelBundle.get("workspace.summary");
  }

  public Icon icon(Class type) {
    return OracleIcons.getIcon("application.png");
  }

  /**
   * Each list is built once per instance, so the getters hand back the same object on every call.
   */
  private final ImmutableList<Class<? extends ModelAdapter>>
    modelAdapterTypes = new ImmutableList(WorkspaceModelAdapter.class);

  private final ImmutableList<Class<? extends Element>>
    rootElementTypes = new ImmutableList(Workspace.class);

  private final ImmutableList<Class<?>>
    presentationTypes = new ImmutableList(Workspace.class);
}
