package oracle.jdeveloper.audit.extension;

/**
 * Named property type definition.
 */
public class Property extends TypeDefinition implements Comparable<Property> {
    /**
     * Creates a property whose type is loaded with the given class loader.
     * 
     * @param name  the property name
     * @param loader the property's class loader
     * @param context the definition context
     */
    public Property(String name, ClassLoader loader, DefinitionContext context) {
        super(loader, context);
        this.name = name;
    }

    /**
     * Creates a property of the given type.
     * 
     * @param name  the property name
     * @param type  the property's type directly
     * @param context the definition context
     */
    public Property(String name, Class type, DefinitionContext context) {
        super(type, context);
        this.name = name;
    }

    /**
     * Returns the property name.
     *
     * @return the property name
     */
    public String getName() {
        return name;
    }

    /**
     * Compares {@code this} property with another by name.
     * 
     * @param that the other, non-{@code null} property
     * @return a negative integer (0, positive) if the name of {@code this}
     *         is less than (equal to, greater than) the other's name
     */
    @Override
    public int compareTo(Property that) {
        return name.compareTo(that.name);
    }

    /**
     * Compares {@code this} property with another object for equality.
     * 
     * @param that the other object
     * @return {@code true} if and only if the other object is of the same
     *         class and has the same name
     */
    @Override
    public boolean equals(Object that) {
        // Equality also needs the same exact class, so a Property subclass never equals a plain
        // Property with the same name.
        return (that != null && getClass() == that.getClass() && name.equals(((Property)that).name));
    }

    /**
     * Returns the hash code for {@code this} property.
     * 
     * @return the hash code for {@code this} property
     */
    @Override
    public int hashCode() {
        // Hash code uses only the name, which is consistent with equals; a null name throws here.
        return name.hashCode();
    }

    /**
     * Internal property name.
     */
    private String name;
}
