package oracle.jdeveloper.audit.extension;

import oracle.jdeveloper.audit.analyzer.Metric;

/**
 * Definition of a metric of the audit extension configuration.
 */
public class MetricDefinition extends BeanDefinition<Metric> implements HasCategory {
    /**
     * Creates a metric definition in the given category.
     * 
     * @param uid       the identifier for the definition
     * @param category  the category of {@code this} definition
     * @param bundle    the bundle from which to obtain
     *                  the definition's strings
     * @param context   the context of the instance
     */
    public MetricDefinition(String uid, CategoryDefinition category, ExtensionBundle bundle, DefinitionContext context) {
        super(uid, bundle, context);
        this.category = category;
    }

    /**
     * Returns the default implementation class, {@link Metric}.
     *
     * @return the default implementation class
     */
    @Override
    public Class<Metric> getDefaultImplementationClass() {
        return Metric.class;
    }

    /**
     * Returns the category definition to which {@code this} definition
     * is assigned.
     *
     * @return the category of {@code this} definition
     */
    @Override
    public CategoryDefinition getCategory() {
        return category;
    }

    /**
     * Sets the category definition to which {@code this} definition
     * is assigned.
     * 
     * @param category the category to assign to {@code this} definition
     */
    @Override
    public void setCategory(CategoryDefinition category) {
        this.category = category;
    }

    /**
     * Returns {@code true}; metrics have an enabled property.
     *
     * @return {@code true}
     */
    @Override
    public boolean hasEnabledProperty() {
        return true;
    }

    /**
     * Sets the metric's value type.
     * 
     * @param valueType the type of the value of {@code this} metric
     */
    public void setValueType(TypeDefinition<?> valueType) {
        this.valueType = valueType;
    }

    /**
     * Returns the metric's value type.
     *
     * @return the metric's value type
     */
    public TypeDefinition<?> getValueType() {
        return valueType;
    }

    /**
     * Returns the localized short label, or the label if there is none.
     *
     * @return the localized short label
     */
    public String shortLabel() {
        // The short label comes from the "short-label" string, falling back to the label when that
        // string is absent.
        String label = string(SHORT_LABEL_KEY);
        if (label == null) {
            label = label();
        }
        return label;
    }

    /**
     * Metric category.
     */
    private CategoryDefinition category;
    /**
     * Definition of the value type of the metric.
     */
    private TypeDefinition<?> valueType;
    /**
     * Key of the short label string.
     */
    public static final String SHORT_LABEL_KEY = "short-label";
}
