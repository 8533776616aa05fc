package oracle.jdeveloper.audit.extension;

import java.util.Collection;

/**
 * Interface implemented by definitions that can have transform bindings.
 */
public interface HasTransformBindings {
    /**
     * Returns the possibly empty collection of transform bindings.
     * 
     * @return the possibly empty collection of transform bindings
     */
    Collection<TransformBinding<? extends BeanDefinition<? extends ExtensionBean>>> getTransformBindings();
    
    /**
     * Adds a transform binding to {@code this} definition.
     * 
     * @param transformBinding the transform binding to be added to
     *            {@code this} definition
     */
    void addTransformBinding(TransformBinding<? extends BeanDefinition<? extends ExtensionBean>> transformBinding);
}
