package oracle.jdevimpl.audit.util;

import java.beans.IntrospectionException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.audit.extension.PropertyTypeMethod;
import oracle.jdeveloper.audit.service.AuditLogger;

/**
 * This class regroup all reflection-related features aimed at managing beans properties.
 * The introspected methods are cached per bean class.
 */
public class Beans
{
    private Beans()
    {
      // This class cannot by instantiated.
    }
    
    /** MAP: bean_class => descriptor. */
    private final static Map<Class<?>, Beans.BeanDescriptor> beanDescriptors = new HashMap<Class<?>, Beans.BeanDescriptor>();
    static {
      // Object is the root of the recursion in getBeanDescriptor; without this entry the
      // superclass walk would reach null and fail.
      beanDescriptors.put(Object.class, new Beans.BeanDescriptor(null, Object.class));
    }

    /**
     * Provides the collection of all properties of the specified bean.
     * @param bean the bean to get the properties from
     * @return the collection of PropertyDesignators
     */
    public static Collection<PropertyDescriptor> getPropertyDescriptors(Object bean) {
      return Beans.getBeanDescriptor(bean.getClass()).getProperties(bean);
    }
    
    /**
     * Returns the property descriptor of a specified property of some bean.
     * @param bean the bean having the property
     * @param propertyName the name of the property to return
     * @return the property designator
     */
    public static PropertyDescriptor getPropertyDescriptor(Object bean, String propertyName) {
      return Beans.getBeanDescriptor(bean.getClass()).getProperty(bean, propertyName);
    }
    
    /**
     * Invokes the getter of a specified property.
     * @param bean the bean to query
     * @param propertyName the name of the bean property
     * @return the value of the property of the specified bean
     * @throws IntrospectionException
     * @throws java.lang.reflect.InvocationTargetException
     *             In case the getter method throws an exception when invoked
     * @throws java.lang.IllegalAccessException
     */
    public static Object getPropertyValue(Object bean, String propertyName)
    throws IntrospectionException, InvocationTargetException,IllegalAccessException
    {
      PropertyDescriptor property = Beans.getPropertyDescriptor(bean, propertyName);
      if(property == null) throw new IllegalArgumentException("property " +  propertyName + " of bean " + bean + " not found");
      // Read-only or write-only properties never become descriptors, so a found property always
      // has both methods.
      return property.getReadMethod().invoke(bean);
    }

    /**
     * Invokes the setter of a specified property.
     * @param bean
     *            the bean to set
     * @param propertyName
     *            the name of the bean property to set
     * @param value
     *            the value to assign to the specified property
     * @throws IntrospectionException
     * @throws java.lang.reflect.InvocationTargetException
     *             in case the setter method throws an exception when invoked
     * @throws java.lang.IllegalAccessException 
     */
    public static void setPropertyValue(Object bean, String propertyName,
            Object value) throws IntrospectionException,InvocationTargetException,IllegalAccessException
    {
      PropertyDescriptor property = Beans.getPropertyDescriptor(bean, propertyName);
      if(property == null) throw new IllegalArgumentException("property " +  propertyName + " of bean " + bean + " not found");
      property.getWriteMethod().invoke(bean, value);
    }

    /**
     * Copies public properties from one object to the other
     * 
     * @param fromBean
     *            bean
     * @param toBean
     *            bean
     * @throws IntrospectionException
     * @throws java.lang.IllegalAccessException
     * @throws java.lang.reflect.InvocationTargetException
     */
    public static <T> void copyProperties(T fromBean, T toBean)
    throws IntrospectionException, IllegalAccessException,
    InvocationTargetException
    {
      for(PropertyDescriptor property : Beans.getPropertyDescriptors(fromBean)) {
        // Property lists come from fromBean's runtime class, so toBean must accept the same
        // setters or invoke fails.
        property.getWriteMethod().invoke(toBean, property.getReadMethod().invoke(fromBean));
      }
    }
    
    /**
     * Gets the bean meta-data cached for some class.
     * <p>Note that in this current implementation an inheritance relation is precisely
     * necessary between the passed class and the <i>java.lang.Object</i> class, or
     * a <i>NullPointer Exception</i> is thrown.</p>
     */
    private static Beans.BeanDescriptor getBeanDescriptor(Class<?> beanType) {
      // The lock is held across the recursive parent lookup; it is reentrant, so the whole chain
      // is built and cached under one lock.
      synchronized (Beans.beanDescriptors) {
        Beans.BeanDescriptor beanDescriptor = beanDescriptors.get(beanType);
        if (beanDescriptor == null) {
          // force recursive introspection of parents
          beanDescriptor = new BeanDescriptor(Beans.getBeanDescriptor(beanType.getSuperclass()), beanType);
          // The getSuperclass() walk only ends at Object, so an interface or primitive type
          // reaches null and throws a NullPointerException.
          beanDescriptors.put(beanType, beanDescriptor);
        }
        return beanDescriptor;
      }
    }

    /**
     * This class caches bean designators for reusal shared by all instances of the bean class.
     */
    private static class BeanDescriptor {
      
      /** CTOR bean class. */
      private final Class<?> beanType;

      /** MAP property name to read method. */
      private final Map<String, Method> readMethods = new HashMap<String, Method>();

      /** MAP property name to write method. */
      private final Map<String, Method> writeMethods = new HashMap<String, Method>();

      /** indicates whether one write method is annotated. */
      private boolean annotated;

      /** fetch bean meta-data for the specified class. */
      BeanDescriptor(Beans.BeanDescriptor superType, Class<?> beanType) {
        this.beanType = beanType;
        if (superType != null) {
          this.readMethods.putAll(superType.readMethods);
          this.writeMethods.putAll(superType.writeMethods);
        }
        
        // Only declared methods are scanned; inherited ones come from the parent descriptor, with
        // subclass declarations replacing them.
        for (Method method : beanType.getDeclaredMethods()) {
          final int modifiers = method.getModifiers();
          if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)) {
            String methodName = method.getName();
            int methodNameLength = methodName.length();
            Class<?> returnType = method.getReturnType();
            Class<?>[] types = method.getParameterTypes();
            switch (types.length) {
              case 0:
                // read methods
                if (methodName.startsWith("is")) {
                  // <boolean>: read <boolean>{is}
                  if ((methodNameLength >= 3) && boolean.class.equals(returnType)) {
                    this.readMethods.put(decapitalize(methodName, 2, methodNameLength), method);
                  }
                } else if (methodName.startsWith("get")) {
                  // <T>: read <T>{get}
                  if ((methodNameLength >= 4) && !void.class.equals(returnType)) {
                    // decapitalize the property name following "get"
                    final String name = decapitalize(methodName, 3, methodNameLength);
                    // put returns the method it replaced, which may have come from a superclass or
                    // from an earlier method in this scan.
                    Method superMethod = this.readMethods.put(name, method);
                    if((superMethod != null) && superMethod.getName().startsWith("is")) {
                      // in case of conflict between a "is[A-Z].*" and a "get[A-Z].*" getter: the "is" one takes precedence.
                      this.readMethods.put(name, superMethod);
                    }
                  }
                }
                break;
              case 1:
                // write methods
                if (methodName.startsWith("set")) {
                  // <set>{set}: write <T>{set}
                  if ((methodNameLength >= 4) && void.class.equals(returnType) && !void.class.equals(types[0])) {
                    // decapitalize the property name following "set" if necessary
                    this.writeMethods.put(decapitalize(methodName, 3, methodNameLength), method);
                  }
                }
                break;
              default:
            }
          }
        }        
      }

      /** Builds the property descriptors of the readable and writable properties, sorted by name. */
      private Map<String, PropertyDescriptor> getDescriptors() {
        // Sorting gives a stable name order, which the LinkedHashMap keeps when iterated.
        List<String> names = new ArrayList<String>(this.readMethods.keySet());
        Collections.sort(names);
        // The map is rebuilt on every call, so each caller gets a fresh map and type methods are
        // looked up again each time.
        final Map<String, PropertyDescriptor> descriptors = new LinkedHashMap<String, PropertyDescriptor>(names.size());
        for (final String propertyName : names) {
          final Method writeMethod = this.writeMethods.get(propertyName);
          // Properties without a setter are dropped; properties with only a setter never appear
          // because names come from the read methods.
          if (writeMethod == null) {
            continue;
          }
          final Method readMethod = this.readMethods.get(propertyName);
          final Class<?> propertyType = readMethod.getReturnType();
          // A mismatch is only logged; the descriptor still uses the getter's return type.
          if (!propertyType.equals(writeMethod.getParameterTypes()[0])) {
            AuditLogger.warning("type conflict between setter {0} and getter {1} for {2} property of {3}", writeMethod, readMethod, propertyName, this.beanType);
          }
          
          final PropertyTypeMethod annotation = writeMethod.getAnnotation(PropertyTypeMethod.class);
          Method typeMethod = null;
          if (annotation != null) {
            final String typeMethodName = annotation.value();
            try
            {
              if (annotation != null) {
                // The type method is looked up as a public no-argument method on the bean class.
                typeMethod = this.beanType.getMethod(typeMethodName);
                // Once set it is never cleared, so getProperties takes the binding path from then
                // on.
                this.annotated = true;
              }
            }
            catch (NullPointerException e)
            {
              AuditLogger.error(e, "type for property "+ propertyName +" of type "+ this.beanType +" not available because indicated method name is null");
            }
            catch (NoSuchMethodException e)
            {
              AuditLogger.error(e, "type for property "+ propertyName +" of type "+ this.beanType +" not available because indicated method \""+ typeMethodName +"\" not found");
            }
            catch (SecurityException e)
            {
              AuditLogger.error(e, "type for property "+ propertyName +" of type "+ this.beanType +" not available because indicated method \""+ typeMethodName +"\" not accessible");
            }
            catch (Exception e)
            {
              AuditLogger.error(e, "type for property "+ propertyName +" of type "+ this.beanType +" not bound after unexpected exception: "+ e);
            }
          }
          // When lookup fails typeMethod stays null, so the property keeps its static type instead
          // of being dropped.
          descriptors.put(propertyName, new PropertyDescriptor(propertyName, propertyType, readMethod, writeMethod, typeMethod));
        }
        return descriptors;
      }

      /**
       * Returns the property designator related to some bean instance.
       * @param bean the bean instance
       * @param propertyName the investigated property name
       * @return the property designator
       */
      @SuppressWarnings("unchecked")
      private PropertyDescriptor getProperty(Object bean, String propertyName) {
        PropertyDescriptor descriptor = this.getDescriptors().get(propertyName);
        if (descriptor != null) {
          final Method typeMethod = descriptor.getTypeMethod();
          if (typeMethod != null) {
            try
            {
              // The type method's result is cast to Class unchecked; if the call fails the unbound
              // descriptor is returned.
              descriptor = new PropertyDescriptor(descriptor, (Class) typeMethod.invoke(bean));
            }
            catch (Exception e)
            {
              AuditLogger.error(e, "type for property "+ descriptor.getName() +" of type "+ bean.getClass() +" not bound after unexpected exception: "+ e);
            }
          }
        }
        return descriptor;
      }

      /**
       * Returns all property designators related to some bean, configured or not.
       * @param bean the bean instance
       * @return all bean property designators
       */
      @SuppressWarnings("unchecked")
      private Collection<PropertyDescriptor> getProperties(Object bean) {
        Map<String, PropertyDescriptor> descriptors = this.getDescriptors();
        // Without any type methods the cached descriptors are returned directly, avoiding a copy.
        if (this.annotated) {
          List<PropertyDescriptor> boundDescriptors = new ArrayList<PropertyDescriptor>(descriptors.size());
          for (PropertyDescriptor descriptor : descriptors.values()) {
            final Method typeMethod = descriptor.getTypeMethod();
            if (typeMethod != null) {
              try
              {
                descriptor = new PropertyDescriptor(descriptor, (Class) typeMethod.invoke(bean));
              }
              catch (Exception e)
              {
                AuditLogger.error(e, "type for property "+ descriptor.getName() +" of type "+ bean.getClass() +" not bound after unexpected exception: "+ e);
              }
            }
            boundDescriptors.add(descriptor);
          }
          return boundDescriptors;
        }
        return descriptors.values();
      }

    }
    
    /**
     * Decapitalizes a substring contained in a string according to the well-known Java rules.
     * @param methodName the string containing the substring 
     * @param offset the offset of the first character of the substring
     * @param endOffset the offset after the last character of the substring
     * @return the newly formed string containing the decapitalized substring
     */
    private static String decapitalize(String methodName, int offset, int endOffset) {
      // An empty property name is refused; callers keep prefix-only names like "get" out by their
      // length checks.
      if (offset >= endOffset) throw new IllegalArgumentException(offset + " >= " + endOffset);
      StringBuilder builder = new StringBuilder();
      builder.append(methodName, offset, endOffset);
      // Follows the JavaBeans rule: a name whose first two letters are upper case keeps its case,
      // e.g. getURL gives "URL" while getName gives "name".
      if (builder.length() <= 1 || !Character.isUpperCase(builder.charAt(1))) {
          builder.setCharAt(0, Character.toLowerCase(builder.charAt(0)));
      }
      return builder.toString();
    }

}
