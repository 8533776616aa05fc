/*
 * Declares a bean customizer for Object that overrides only getType.
 */
package oracle.jdevimpl.audit.core;

import oracle.jdeveloper.audit.bean.BeanCustomizer;

/**
 * <p>Customizer for the <code>Object</code> class.</p>
 */
public class ObjectCustomizer
extends BeanCustomizer
{
    @Override
    public Class getType()
    {
        return Object.class;
    }
}
