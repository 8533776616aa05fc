package oracle.jdeveloper.audit.extension;

/**
 * Definition of a parameter of the audit extension configuration.
 */
public class ParameterDefinition extends Definition implements Comparable<ParameterDefinition> {
    /**
     * Creates a new parameter given its name, parameter type, and required
     * flag.
     * 
     * @param name      the parameter name
     * @param parameterClass the parameter's type definition
     * @param required  {@code true} if and only if the parameter is required
     * @param context   the context of the instance
     */
    public ParameterDefinition(String name, TypeDefinition parameterClass, boolean required, DefinitionContext context) {
        super(context);
        this.name = name;
        this.parameterType = parameterClass;
        // Records whether the parameter is required; nothing here checks that a value is supplied.
        this.required = required;
    }

    /**
     * Returns the parameter name.
     *
     * @return the parameter name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the parameter type definition.
     *
     * @return the parameter type definition
     */
    public TypeDefinition getParameterType() {
        return parameterType;
    }

    /**
     * Returns {@code true} if and only if the parameter is required.
     *
     * @return {@code true} if and only if the parameter is required
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * Compares {@code this} parameter with another by name.
     * 
     * @param that the other, non-{@code null} parameter
     * @return a negative integer (0, positive) if the name of {@code this}
     *         is less than (equal to, greater than) the other's name
     */
    @Override
    public int compareTo(ParameterDefinition that) {
        // The name must be non-null on both sides, or this throws NullPointerException.
        return name.compareTo(that.name);
    }

    /**
     * Compares {@code this} parameter with another object for equality.
     * 
     * @param that the other object
     * @return {@code true} if and only if the other object is a parameter
     *         with the same name
     */
    @Override
    public boolean equals(Object that) {
        // Equality and hash code depend only on the name, so two parameters with the same name but
        // different types or required flags are equal, in line with compareTo.
        return (that instanceof ParameterDefinition && name.equals(((ParameterDefinition)that).name));
    }

    /**
     * Returns the hash code for {@code this} parameter.
     * 
     * @return the hash code for {@code this} parameter
     */
    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * Parameter name.
     */
    private String name;
    /**
     * Parameter type definition.
     */
    private TypeDefinition parameterType;
    /**
     * {@code true} if and only if the parameter is required.
     */
    private boolean required;
}
