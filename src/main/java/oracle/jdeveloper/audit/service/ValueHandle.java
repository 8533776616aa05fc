package oracle.jdeveloper.audit.service;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import oracle.javatools.util.NullArgumentException;
import oracle.javatools.util.TypeMap;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.ConverterDefinition;
import oracle.jdevimpl.audit.util.Beans;
import oracle.jdevimpl.audit.util.PropertyDescriptor;

/**
 * A value associated with a name.
 * It may have a {@link #getValue value} and/or a {@link #getRepresentation
 * representation}.  Equality, hashing and ordering are by name only.
 */
public class ValueHandle implements Comparable<ValueHandle> {
    private final String name;
    private Object representation;
    private Object value;
    /**
     * Filled by loadConverters under the class lock taken in getConverter.
     */
    private static TypeMap<Object,Converter> typeConverters;
    private static Collection<ConverterDefinition> unloadedConverterDefinitions;

    /**
     * Construct a value handle from a name and one or both of a
     * representation and a value.  If the value is a Boolean, its String
     * form is used as the {@link #getRepresentation representation}.
     * @param name a name not null
     * @param representation a String, a collection of ValueHandles, or null
     * @param value any object, or null
     * @throws NullArgumentException if the name is null
     */
    public ValueHandle(String name, Object representation, Object value) {
        if (name == null)
            throw new NullArgumentException("name == null");
        this.name = name;
        // A Boolean value always overrides any given representation with "true" or "false". This
        // keeps isTrue and valueEquals consistent with string input.
        this.representation = value instanceof Boolean ? value.toString() : representation;
        this.value = value;
    }

    /**
     * Return the name.  If the native representation is JavaBeans properties,
     * that is the property name.
     * @return the non-null name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Return the representation from which the live value would be created,
     * creating it from the value if necessary.
     * The representation is either a String (for a scalar value) or
     * a collection of ValueHandles (for an array or a bean).
     * @return the representation, or null if there is neither a
     *  representation nor a value
     */
    public Object getRepresentation() {
        // The created representation is cached. Later changes to the value object are not
        // reflected.
        if (representation != null)
            return representation;
        if (value != null)
            representation = createRepresentation(value);
        return representation;
    }

    /**
     * Say whether the value is Boolean true or, lacking a value, whether the
     * representation is "true", ignoring case.
     * @return true if so
     */
    public boolean isTrue() {
        if (value != null) {
            return (value instanceof Boolean) && ((Boolean)value).booleanValue();
        } else if (representation != null) {
            // Assumes a String representation. This branch is reached only when there is no value.
            return "true".equalsIgnoreCase((String)representation);
        } else {
            return false;
        }
    }

    /**
     * Resolves the target type from the holder's bean property named by this handle. It fails when
     * no such property exists.
     */
    public Object getValueForProperty(Object holder) throws Exception {
        PropertyDescriptor propertyDescriptor =
            Beans.getPropertyDescriptor(holder, name);
        if (propertyDescriptor == null)
            throw new IllegalArgumentException("property " + name +
                                               " not found");
        return getValue(propertyDescriptor.getPropertyType());
    }

    /**
     * Return the live value, if necessary creating it from the
     * representation.  If the representation is a String and no
     * {@link Converter} is registered for the type, null is returned.
     * @param type the type of the target value
     * @return the value
     */
    public Object getValue(Class<?> type) throws Exception {
        // The created value is cached. A missing converter leaves value null, so each later call
        // tries the conversion again.
        if (value == null && representation != null) {
            if (representation instanceof String) {
                Converter conv = getConverter(type);
                if (conv != null) {
                    value = conv.toValue((String)representation, type);
                } else {
                    AuditLogger.error("Converter for {0} not found", type);
                    value = null;
                }
            } else {
                Collection<ValueHandle> members = (Collection<ValueHandle>)representation;
                if (type.isArray()) {
                    Class<?> componentClass = type.getComponentType();
                    value = Array.newInstance(componentClass, members.size());
                    int index = 0;
                    for (ValueHandle member: members) {
                        try {
                            // index++ is evaluated before member.getValue runs, so a failing
                            // element is logged as index - 1. That slot keeps the array's default,
                            // null or zero, and the remaining elements are still set.
                            Array.set(value, index++,
                                      member.getValue(componentClass));
                        } catch (Exception ex) {
                            AuditLogger.error("Unmarshalling element \"{0}\" of {1} (name \"{2}\") failed: {3}",
                                              index - 1, value, getName(), ex);
                        }
                    }
                } else {
                    // Requires a public no-argument constructor. A failing property is logged and
                    // skipped, leaving that field as the constructor set it.
                    value = type.getConstructor().newInstance();
                    for (ValueHandle member: members) {
                        String name = member.getName();
                        try {
                            PropertyDescriptor propertyDescriptor =
                                Beans.getPropertyDescriptor(value,
                                                            name);
                            Method writer =
                                propertyDescriptor.getWriteMethod();
                            writer.invoke(value,
                                          member.getValue(propertyDescriptor.getPropertyType()));
                        } catch (Exception ex) {
                            AuditLogger.error("Unmarshalling property \"{0}\" of {1} (name \"{2}\") failed: {3}",
                                              name, value, getName(), ex);
                        }
                    }
                }
            }
        }
        return value;
    }

    /**
     * Equality, hashing and ordering use only the name, so two handles with different values are
     * equal here. Use valueEquals to compare contents.
     */
    @Override
    public boolean equals(Object that) {
        return that instanceof ValueHandle &&
            this.getName().equals(((ValueHandle)that).getName());
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public int compareTo(ValueHandle that) {
        return name.compareTo(that.getName());
    }

    /**
     * Say whether two ValueHandles contain the same value.  This is true if
     * and only if
     *
     * both handles are null;
     * or both values are non-null and the left's equals() method returns true
     * with the right as an argument;
     * or both values are null and both representations are null;
     * or both values are null and both representations are non-null, and the
     * left's equals() method returns true with the right as an argument;
     * or one value is null and the other non-null, and the other handle's
     * value converted to the non-null value's type is equal to it;
     * or one value is null and the other non-null, the conversion fails, and
     * the representations are equal.
     *
     * @param left a value handle, possibly null
     * @param right a value handle, possibly null
     * @return boolean
     */
    public static boolean valueEquals(ValueHandle left, ValueHandle right) {
        if (left == null || right == null)
            return left == right;
        if (left.value != null && right.value != null) {
            return left.value.equals(right.value);
        } else if (left.value == null && right.value == null) {
            return left.representation == null ? right.representation == null :
                left.representation.equals(right.representation);
        } else if (left.value != null) {
            try {
                // Converting right caches the result in right.value, so this comparison can change
                // right's state.
                return left.value.equals(right.getValue(left.value.getClass()));
            } catch (Exception ex) {
                // getRepresentation may create and cache left's representation. The right side's
                // raw field is compared as it stands.
                return left.getRepresentation().equals(right.representation);
            }
        } else {
            assert right.value != null;
            try {
                return right.value.equals(left.getValue(right.value.getClass()));
            } catch (Exception ex) {
                return right.getRepresentation().equals(left.representation);
            }
        }
    }

    /**
     * Recursive: nested properties and array elements each become handles. An element or property
     * that fails is logged and left out of the collection.
     */
    private Object createRepresentation(Object value) {
        Object result = null;
        if (value != null) {
            Class<? extends Object> type = value.getClass();
            Converter converter = getConverter(type);
            if (converter != null) {
                result = converter.toString(value);
            } else {
                Collection<ValueHandle> valueHandles;
                if (type.isArray()) {
                    int length = Array.getLength(value);
                    valueHandles = new ArrayList<ValueHandle>(length);
                    for (int i = 0; i < length; i++) {
                        Object element = Array.get(value, i);
                        try {
                            // Elements are named "item" and kept in array order, which is the
                            // order getValue uses to rebuild the array.
                            valueHandles.add(new ValueHandle("item",
                                                             createRepresentation(element),
                                                             element));
                        } catch (Exception ex) {
                            AuditLogger.error("marshaling element {0} (name \"{1}\") failed: {2}",
                                              element, getName(), ex);
                        }
                    }
                } else {
                    // The collection holds one handle per readable property, named after that
                    // property so getValue can find its writer again.
                    Collection<PropertyDescriptor> descriptors =
                        Beans.getPropertyDescriptors(value);
                    valueHandles = new ArrayList<ValueHandle>(descriptors.size());
                    for (PropertyDescriptor propertyDescriptor: descriptors) {
                        try {
                            Object PropertyValue =
                                propertyDescriptor.getReadMethod().invoke(value);
                            ValueHandle member =
                                new ValueHandle(propertyDescriptor.getName(),
                                                createRepresentation(PropertyValue),
                                                PropertyValue);
                            valueHandles.add(member);
                        } catch (Exception ex) {
                            AuditLogger.error("marshaling property {0} of class {1} (name {2}) failed: {3}",
                                              propertyDescriptor.getName(),
                                              value.getClass(), getName(), ex);
                        }
                    }
                }
                result = valueHandles;
            }
        }
        return result;
    }

    /**
     * Synchronized so that concurrent callers do not load or swap the converter collections at the
     * same time.
     */
    private static synchronized Converter getConverter(Class<?> type) {
        loadConverters();
        return typeConverters.get(type);
    }

    private static void loadConverters() {
        if (typeConverters == null) {
            typeConverters = new TypeMap<Object,Converter>();
            unloadedConverterDefinitions =
                AuditHook.getAuditHook().getConverters();
        }
        if (!unloadedConverterDefinitions.isEmpty()) {
            // The pending list is swapped out before iterating, so deferred definitions go into a
            // fresh list rather than the one being iterated.
            Collection<ConverterDefinition> thisBatch = unloadedConverterDefinitions;
            unloadedConverterDefinitions = new ArrayList<ConverterDefinition>();
            for (ConverterDefinition converterDefinition: thisBatch) {
                if (converterDefinition.isExtensionLoaded()) {
                    Converter converter = converterDefinition.getConverter();
                    Class<?> valueClass = converterDefinition.getValueType();
                    typeConverters.put(valueClass, converter);
                    // Also registered under the primitive type, so that for example int.class
                    // finds the same converter as Integer.
                    Class<?> primitiveValueClass =
                        converterDefinition.getPrimitiveValueType();
                    if (primitiveValueClass != null)
                        typeConverters.put(primitiveValueClass, converter);
                } else {
                    // Retry on a later call, once its extension is loaded
                    unloadedConverterDefinitions.add(converterDefinition);
                }
            }
        }
    }

    @Override
    public String toString() {
        return this.name + "{\"" + this.representation + "\"}{" + value + "}";
    }
}
