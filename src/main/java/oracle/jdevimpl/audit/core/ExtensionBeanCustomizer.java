/*
 * Supplies property metadata for ExtensionBean instances: it hides the "enabled" item and passes
 * through each property's label and description from the bean. Any text that starts with '?' is
 * dropped and returned as null.
 */
package oracle.jdevimpl.audit.core;

import oracle.jdeveloper.audit.bean.BeanCustomizer;
import oracle.jdeveloper.audit.extension.ExtensionBean;

/**
 * <p>Customizes the properties of ExtensionBeans to return the
 * user-supplied labels.</p>
 *
 * @see ExtensionBean
 */
public class ExtensionBeanCustomizer extends BeanCustomizer
{
    @Override
    public Class getType()
    {
        return ExtensionBean.class;
    }

    @Override
    public Boolean visible(Object bean, String itemName)
    {
        if ("enabled".equals(itemName))
            return Boolean.FALSE;
        return null;
    }

    @Override
    public String label(Object bean, String itemName)
    {
        // The bean must be an ExtensionBean, or the cast throws ClassCastException.
        String label = ((ExtensionBean) bean).propertyLabel(itemName);

        // A label whose first character is '?' is treated as absent, so null is returned instead.
        if ((label != null) && (label.charAt(0) == '?'))
            label = null;

        return (label);
    }

    @Override
    public String description(Object bean, String itemName)
    {
        String description = ((ExtensionBean) bean).propertyDescription(itemName);

        // The same '?' rule applies here, so "?x" yields null.
        if ((description != null) && (description.charAt(0) != '?'))
            return (description);
        return (null);
    }
}
