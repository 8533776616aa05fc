/*
 * Adjusts how metrics present their threshold property. It labels the property from the core
 * bundle and reports its type as the metric's own getType(). Both methods return null for every
 * other property.
 */
package oracle.jdevimpl.audit.core;

import oracle.javatools.util.FormatBundle;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.bean.BeanCustomizer;

/**
 * <p>Customizes the properties of metrics. Modifies the
 * <code>threshold</code> property of metrics according to the
 * type of metric.</p>
 */
public class MetricCustomizer
extends BeanCustomizer
{
    private static final FormatBundle BUNDLE = new FormatBundle(CoreBundle.class);


    @Override
    public Class getType()
    {
        return Metric.class;
    }


    @Override
    public String label(Object bean, String itemName)
    {
        if ("threshold".equals(itemName))
            return (BUNDLE.get("metric.threshold.label"));

        return null;
    }


    @Override
    public Class type(Object bean, String propertyName)
    {
        // The type comes from each metric bean, so it can differ from one metric to the next.
        if ("threshold".equals(propertyName))
            return ((Metric) bean).getType();

        return (null);
    }
}
