package oracle.jdeveloper.audit.extension;

/**
 * Interface implemented by definitions that are assigned to a
 * {@linkplain CategoryDefinition category definition}.
 */
public interface HasCategory {
    /**
     * Sets the category definition to which {@code this} definition
     * is assigned.
     * 
     * @param category the category to assign to {@code this} definition
     */
    void setCategory(CategoryDefinition category);

    /**
     * Returns the category definition to which {@code this} definition
     * is assigned.
     *
     * @return the category definition to which {@code this} definition
     *         is assigned
     */
    CategoryDefinition getCategory();
}
