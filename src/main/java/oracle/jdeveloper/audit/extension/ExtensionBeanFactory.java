package oracle.jdeveloper.audit.extension;

import java.util.Map;

/**
 * Interface implemented by factories and registries of extension beans.
 */
public interface ExtensionBeanFactory {
    /**
     * Returns a map with all bean definitions managed by {@code this}.
     * 
     * @return the map from ID to bean definition of all extension beans
     *         managed by {@code this}
     */
    Map<String, BeanDefinition<?>> getDefinitions();

    /**
     * Returns a map with all beans managed by {@code this}.
     * 
     * @param create {@code true} if and only if beans not yet instantiated are
     *                           to be instantiated and returned as well
     * @return the map from ID to bean of all extension beans managed by
     *         {@code this}
     */
    Map<String, ExtensionBean> getBeans(boolean create);

    /**
     * Returns a bean given its ID.
     * 
     * @param id     the ID of the desired bean
     * @param create {@code true} if and only if the bean, if not yet
     *                           instantiated, is to be instantiated and returned
     * @return the bean with the given ID or {@code null} if
     *                          there is no bean with the given ID
     *                          (or it is not yet instantiated)
     */
    ExtensionBean getBean(String id, boolean create);

    /**
     * Returns a bean given its definition.
     * 
     * @param definition the definition of the desired bean
     * @param create     {@code true} if and only if a bean not yet instantiated
     *                               is to be instantiated and returned
     * @return the bean with the given definition or {@code null} if
     *                          there is no such bean
     *                          (or it is not yet instantiated)
     */
    ExtensionBean getBean(BeanDefinition<?> definition, boolean create);
}
