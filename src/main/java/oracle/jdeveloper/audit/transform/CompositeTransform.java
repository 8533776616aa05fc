package oracle.jdeveloper.audit.transform;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.service.Violation;

/**
 * A transform consisting of one or more {@link Transform}s.
 *
 * @see Transform
 * @see oracle.jdeveloper.audit.extension.TransformDefinition
 */
public class CompositeTransform extends Transform {
  /**
   * Components run in the order they were added, and createContexts concatenates their contexts in
   * that same order.
   */
  private List<Transform> components = new ArrayList<Transform>();

  /**
   * No adapter of its own. createContexts is overridden below to delegate to the components, so
   * the base version that uses the adapter is never reached.
   */
  public CompositeTransform() {
    super(null);
  }

  /**
   * Adds a new {@link Transform} component to this {@link Transform}.
   * 
   * @param component
   *          the {@link Transform} to add
   */
  public void addComponent(Transform component) {
    // Not checked for null or duplicates. A component added twice contributes its contexts twice.
    this.components.add(component);
  }

  @SuppressWarnings({
      "unchecked", "rawtypes"
  })
  @Override
  protected void copyInternalState(ExtensionBean copy, Map<String, ExtensionBean> context)
      throws InvocationTargetException {
    // The copy gets its own list and its own copy of each component, so adding to either transform
    // never affects the other.
    super.copyInternalState(copy, context);
    CompositeTransform transform = (CompositeTransform) copy;
    transform.components = new ArrayList<Transform>(components.size());
    for (Transform component : components) {
      transform.components.add((Transform) component.createCopy(null));
    }
  }

  /**
   * Returns the list of {@link Transform} components for this {@link Transform}.
   * 
   * @return the list of {@link Transform} components for this {@link Transform}
   */
  public Collection<Transform> getComponents() {
    // Returns the live list, so changes made through it change this transform.
    return this.components;
  }

  public TransformContext[] createContexts(Violation violation) {
    // Two passes: sizing the result needs every component's count first. For example, components
    // yielding 2 and 1 contexts give an array of 3, with the second component's context at index
    // 2. No components give an empty array.
    List<TransformContext[]> list = new ArrayList<TransformContext[]>(components.size());
    int length = 0;
    for (Transform transform : components) {
      TransformContext[] contexts = transform.createContexts(violation);
      list.add(contexts);
      length += contexts.length;
    }
    int count = 0;
    TransformContext array[] = new TransformContext[length];
    for (TransformContext[] contexts : list) {
      System.arraycopy(contexts, 0, array, count, contexts.length);
      count += contexts.length;
    }
    return array;
  }
}
