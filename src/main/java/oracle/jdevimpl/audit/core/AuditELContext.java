/*
 * Evaluates EL value expressions from audit extension declarations, either against a plain
 * definition bean or against a binding of a transform, a rule and an optional issue. A caller
 * installs the target with a setBean overload, sets the declaration's source location, and then
 * calls evaluateExpression. getELResolver refuses to work until a location is set, and every
 * setBean clears it. Top-level names are looked up in the root container this context holds: bean
 * properties, fixed binding names, or constants of the expression's expected enum type. An issue
 * proxy then resolves rule variations and parameters, and the standard map, list, array and bean
 * resolvers handle everything the audit resolver leaves unresolved.
 */
package oracle.jdevimpl.audit.core;

import java.beans.FeatureDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.el.ArrayELResolver;
import javax.el.BeanELResolver;
import javax.el.CompositeELResolver;
import javax.el.ELContext;
import javax.el.ELException;
import javax.el.ELResolver;
import javax.el.FunctionMapper;
import javax.el.ListELResolver;
import javax.el.MapELResolver;
import javax.el.PropertyNotFoundException;
import javax.el.PropertyNotWritableException;
import javax.el.ValueExpression;
import javax.el.VariableMapper;
import javax.ide.extension.spi.ExtensionLogRecord;

import oracle.ide.ExtensionRegistry;
import oracle.javatools.util.FormatBundle;
import oracle.jdeveloper.audit.analyzer.Parameter;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.TypeSafeEnumeration;
import oracle.jdeveloper.audit.service.TypeSafeEnumerationFactory;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.audit.util.Beans;
import oracle.jdevimpl.audit.util.PropertyDescriptor;

import org.xml.sax.Locator;

/**
 * Per-evaluation state lives in plain fields that the inner containers and the resolver read, so
 * an instance evaluates one expression at a time; setBean and clear replace that state.
 */
public class AuditELContext extends ELContext {
    /** Create a new audit context. */
    public AuditELContext() {
        // The audit resolver goes first, and the composite stops at the first resolver that marks
        // the property resolved, so the standard resolvers only see what this one leaves alone.
        this.resolver.add(new AuditELResolver());
        this.resolver.add(new MapELResolver());
        this.resolver.add(new ListELResolver());
        this.resolver.add(new ArrayELResolver());
        this.resolver.add(new BeanELResolver());
    }

    /** Set the target definition bean for an expression evaluation. */
    public void setBean(Object bean) {
        // Resets location and expression, so setLocation must be called again after each setBean
        // before evaluating, otherwise getELResolver throws.
        this.root = new RootDefinitionContainer(bean);
        this.location = null;
        this.expression = null;
    }

    /** Set the target binding context for an expression evaluation. */
    public void setBean(Transform transform, ExtensionBean rule, Violation issue) {
        // The issue may be null, as in the two-argument overload; then issue variations and
        // parameters resolve to their types only, and reading their values throws
        // PropertyDeferredException.
        this.root = new RootBindingContainer(transform, rule, issue);
        this.location = null;
        this.expression = null;
    }

    /** Set the target binding context for an expression evaluation. */
    public void setBean(Transform transform, ExtensionBean rule) {
        setBean(transform, rule, null);
    }

    /** Set the source location of the declaration being evaluated. */
    public void setLocation(Locator location) {
        // The location serves both as the guard checked by getELResolver and as the source
        // position on records written by log.
        this.location = location;
    }

    /** Clear target bean references. */
    public void clear() {
        // Drops every reference, so getELResolver throws until setLocation is called again and
        // top-level names resolve to nothing.
        this.root = null;
        this.location = null;
        this.expression = null;
    }

    /** Evaluate an expression in the current context. */
    public Object evaluateExpression(ValueExpression expression) {
        // RootContainer reads this expression's expected type to resolve bare enum constant names,
        // so it must be set before either call below.
        this.expression = expression;
        // The returned type is discarded; the call resolves the expression once through the
        // resolvers' getType path before its value is read.
        expression.getType(this);
        Object value = expression.getValue(this);
        this.expression = null;
        return value;
    }

    /** Log a message at the given level. */
    public void log(Level level, String pattern, Object... parameters) {
        // The current location, possibly null, tags the record with the declaration's source
        // position.
        ExtensionLogRecord record = new ExtensionLogRecord(this.location, level, pattern);
        // Parameters are attached only when at least one is given, so a pattern logged without
        // arguments goes out with no parameter array.
        if (parameters != null && parameters.length > 0) {
            record.setParameters(parameters);
        }
        ExtensionRegistry.getExtensionRegistry().getManifestLogger().log(record);
    }

    //  Adapters //

    public ELResolver getELResolver() {
        // Only the location is checked, and each setBean clears it, which enforces the order
        // setBean, setLocation, evaluate; the error is logged and then thrown.
        if (this.location == null) {
            RuntimeException exception = new IllegalStateException("no definition set before evaluation");
            AuditLogger.error(exception, "IllegalStateException: no definition set before evaluation");
            throw exception;
        }
        return this.resolver;
    }

    /**
     * Returns null, so this context supplies no function mapper.
     */
    public FunctionMapper getFunctionMapper() {
        return null;
    }

    /**
     * Returns null, so this context supplies no variable mapper.
     */
    public VariableMapper getVariableMapper() {
        return null;
    }

    //  Inner Classes //

    private interface Reference {
        /** @return the nominal class type */
        Class<?> getType();
        /** @return the class instance */
        Object getValue();
    }

    /**
     * Implemented by both root containers and by IssueProxy; AuditELResolver hands any base that
     * is a Container to it, with the property turned into a string.
     */
    private interface Container {
        /** @return the resolved value reference */
        Reference getReference(String property);
        /** @return the resolvable properties */
        List<FeatureDescriptor> getFeatureDescriptors();
    }

    /**
     * Fallback shared by both roots: resolves a bare name to a constant of the current
     * expression's expected type when that type is a type-safe enumeration or a Java enum.
     */
    private abstract class RootContainer implements Container {
        public Reference getReference(String property) {
            // The expression is only set inside evaluateExpression; outside it no constant
            // resolves and null is returned.
            if (expression != null) {
                Class<?> type = expression.getExpectedType();
                if (TypeSafeEnumeration.class.isAssignableFrom(type)) {
                    TypeSafeEnumerationFactory factory = TypeSafeEnumerationFactory.factory(type);
                    // A name the factory does not know gives null and falls through to the final
                    // return of null.
                    Object value = factory.value(property);
                    if (value != null) {
                        return new ImmediateValueReference(value, type);
                    }
                } else if (Enum.class.isAssignableFrom(type)) {
                    for (Enum value : (Enum[]) type.getEnumConstants()) {
                        String name = value.name();
                        // Matching ignores case: with an expected enum type holding WARNING, the
                        // name warning or Warning yields that constant.
                        if (property.equalsIgnoreCase(name)) {
                            return new ImmediateValueReference(value, type);
                        }
                    }
                }
            }
            return null;
        }
        /**
         * Appends to the caller's list instead of returning one, so subclasses put their own names
         * first and the constants after them.
         */
        protected void getFeatureDescriptors(List<FeatureDescriptor> list) {
            if (expression != null) {
                Class<?> type = expression.getExpectedType();
                if (TypeSafeEnumeration.class.isAssignableFrom(type)) {
                    TypeSafeEnumerationFactory factory = TypeSafeEnumerationFactory.factory(type);
                    for (String tag : factory.getTags()) {
                        FeatureDescriptor descriptor = new FeatureDescriptor();
                        descriptor.setName(tag);
                        descriptor.setValue(ELResolver.TYPE, type);
                        descriptor.setValue(ELResolver.RESOLVABLE_AT_DESIGN_TIME, true);
                        list.add(descriptor);
                    }
                } else if (Enum.class.isAssignableFrom(type)) {
                    for (Enum value : (Enum[]) type.getEnumConstants()) {
                        FeatureDescriptor descriptor = new FeatureDescriptor();
                        descriptor.setName(value.name());
                        descriptor.setValue(ELResolver.TYPE, type);
                        descriptor.setValue(ELResolver.RESOLVABLE_AT_DESIGN_TIME, true);
                        list.add(descriptor);
                    }
                }
            }
        }
    }

    /**
     * Root for a plain definition bean: its bean properties first, then enum constants of the
     * expected type.
     */
    private class RootDefinitionContainer extends RootContainer {
        private RootDefinitionContainer(Object bean) {
            this.bean = bean;
        }
        @Override
        public Reference getReference(String property) {
            // Built once on the first lookup and reused for every later lookup on this container.
            if (this.properties == null) {
                this.properties = new HashMap<String, PropertyReference>();
                for (PropertyDescriptor descriptor : Beans.getPropertyDescriptors(this.bean)) {
                    this.properties.put(descriptor.getName(), new PropertyReference(this.bean, descriptor));
                }
            }
            // Bean properties win over enum constants of the same name; a name matching neither
            // gives null, and AuditELResolver then leaves it unresolved.
            if (this.properties.containsKey(property)) {
                return this.properties.get(property);
            }
            return super.getReference(property);
        }
        @Override
        public List<FeatureDescriptor> getFeatureDescriptors() {
            List<FeatureDescriptor> list = new ArrayList<FeatureDescriptor>();
            // Recomputed on each call from the bean, not taken from the cached map.
            for (PropertyDescriptor descriptor : Beans.getPropertyDescriptors(this.bean)) {
                FeatureDescriptor feature = new FeatureDescriptor();
                feature.setName(descriptor.getName());
                feature.setValue(ELResolver.TYPE, descriptor.getPropertyType());
                feature.setValue(ELResolver.RESOLVABLE_AT_DESIGN_TIME, true);
                list.add(feature);
            }
            super.getFeatureDescriptors(list);
            return list;
        }
        // Fields //
        private Object bean;
        private Map<String, PropertyReference> properties;
    }

    /**
     * Root for a transform binding: the fixed names transform, rule, scheme, issue and the
     * deprecated report, then enum constants; any other name throws.
     */
    private class RootBindingContainer extends RootContainer {
        private RootBindingContainer(Transform transform, ExtensionBean rule, Violation issue) {
            this.transform = transform;
            this.bean = rule;
            this.issue = issue;
        }
        @Override
        public Reference getReference(String property) {
            if ("transform".equals(property)) {
                // The declared type is the runtime class, so EL sees the properties of the
                // concrete transform.
                return new ImmediateValueReference(this.transform, this.transform.getClass());
            } else if ("rule".equals(property)) {
                return new ImmediateValueReference(this.bean, this.bean.getClass());
            } else if ("scheme".equals(property)) {
                // scheme resolves to the same bean as rule.
                return new ImmediateValueReference(this.bean, this.bean.getClass());
            } else if ("issue".equals(property)) {
                // A fresh proxy each time; the next property in the expression is looked up on it
                // as a variation or parameter of the bean.
                return new IssueProxy(this.bean, this.issue);
            } else if ("report".equals(property)) {
                // The warning is logged only while no issue is bound; with an issue the old name
                // still works without a warning.
                if (this.issue == null) {
                    log(Level.WARNING, "base object name \"report\" deprecated: use \"issue\"");
                }
                return new IssueProxy(this.bean, this.issue);
            } else {
                Reference reference = super.getReference(property);
                if (reference == null) {
                    // Collects hints for the error message about which roots would have found the
                    // name: issue if it is a variation or parameter of the bean, rule if it is a
                    // bean property, and transform if it is a transform property.
                    List<String> list = new ArrayList<String>();
                    boolean isIssue = false;
                    for (String variation : variations(this.bean)) {
                        if (property.equals(variation)) {
                            isIssue = true;
                            break;
                        }
                    }
                    for (Parameter parameter : parameters(this.bean)) {
                        if (property.equals(parameter.getName())) {
                            isIssue = true;
                            break;
                        }
                    }
                    if (isIssue) {
                        list.add("issue");
                    }
                    if (Beans.getPropertyDescriptor(this.bean, property) != null) {
                        list.add("rule");
                    }
                    if (Beans.getPropertyDescriptor(this.transform, property) != null) {
                        list.add("transform");
                    }
                    // Picks the message by hint count, which is at most three. For example, a name
                    // that is both a rule parameter and a rule bean property gives the hints issue
                    // and rule, and so the two-hint message.
                    switch (list.size()) {
                        case 0:
                            throw new PropertyNotFoundException(BUNDLE.get("resolution-failed-root-0",
                                    new Object[] {property}));
                        case 1:
                            throw new PropertyNotFoundException(BUNDLE.get("resolution-failed-root-1",
                                    new Object[] {property, list.get(0)}));
                        case 2:
                            throw new PropertyNotFoundException(BUNDLE.get("resolution-failed-root-2",
                                    new Object[] {property, list.get(0), list.get(1)}));
                        default:
                            throw new PropertyNotFoundException(BUNDLE.get("resolution-failed-root-3",
                                    new Object[] {property, list.get(0), list.get(1), list.get(2)}));
                    }
                } else {
                    return reference;
                }
            }
        }
        @Override
        public List<FeatureDescriptor> getFeatureDescriptors() {
            // Lists transform, rule and issue; scheme and report resolve but are not offered.
            // issue is flagged as not resolvable at design time because its members take values
            // from a violation.
            List<FeatureDescriptor> list = new ArrayList<FeatureDescriptor>();
            FeatureDescriptor descriptor = new FeatureDescriptor();
            descriptor.setName("transform");
            descriptor.setValue(ELResolver.TYPE, this.transform.getClass());
            descriptor.setValue(ELResolver.RESOLVABLE_AT_DESIGN_TIME, true);
            list.add(descriptor);
            descriptor = new FeatureDescriptor();
            descriptor.setName("rule");
            descriptor.setValue(ELResolver.TYPE, this.bean.getClass());
            descriptor.setValue(ELResolver.RESOLVABLE_AT_DESIGN_TIME, true);
            list.add(descriptor);
            descriptor = new FeatureDescriptor();
            descriptor.setName("issue");
            descriptor.setValue(ELResolver.TYPE, IssueProxy.class);
            descriptor.setValue(ELResolver.RESOLVABLE_AT_DESIGN_TIME, false);
            list.add(descriptor);
            super.getFeatureDescriptors(list);
            return list;
        }
        // Fields //
        private Transform transform;
        private ExtensionBean bean;
        private Violation issue;
    }

    /**
     * Stands for the bound issue inside an expression. As a Reference its value is the proxy
     * itself, so the next property is looked up with the proxy as base, and AuditELResolver passes
     * that lookup back to getReference here.
     */
    private static class IssueProxy implements Reference, Container {
        private IssueProxy(ExtensionBean rule, Violation issue) {
            this.rule = rule;
            this.issue = issue;
        }
        public Object getValue() {
            return this;
        }
        public Class<?> getType() {
            return getClass();
        }
        public Reference getReference(String property) {
            // Variations are checked before parameters, so a name that is both resolves as a
            // variation.
            for (String variation : variations(this.rule)) {
                if (property.equals(variation)) {
                    // With no issue bound, only the Boolean type is known, and reading the value
                    // throws PropertyDeferredException.
                    if (this.issue == null) {
                        return BOOLEAN_REFERENCE;
                    } else {
                        // The result is true only for the issue's own variation: with variations a
                        // and b and an issue of variation b, issue.a is false and issue.b is true.
                        return property.equals(this.issue.getVariation()) ? TRUE_REFERENCE : FALSE_REFERENCE;
                    }
                }
            }
            for (Parameter parameter : parameters(this.rule)) {
                String name = parameter.getName();
                if (property.equals(name)) {
                    if (this.issue == null) {
                        return new DeferredValueReference(parameter.getType());
                    } else {
                        // The value comes from the issue, while the type is the parameter's
                        // declared type rather than the value's class.
                        return new ImmediateValueReference(this.issue.getParameterValue(property), parameter.getType());
                    }
                }
            }
            // Unlike the roots, an unknown name here throws instead of returning null, and the
            // message names the rule id.
            throw new PropertyNotFoundException(BUNDLE.get("resolution-failed-issue",
                    new Object[] {property, this.rule.id()}));
        }
        /**
         * Same order as getReference, variations then parameters, and none of them is resolvable
         * at design time.
         */
        public List<FeatureDescriptor> getFeatureDescriptors() {
            List<FeatureDescriptor> list = new ArrayList<FeatureDescriptor>();
            for (String variation : variations(this.rule)) {
                FeatureDescriptor descriptor = new FeatureDescriptor();
                descriptor.setName(variation);
                descriptor.setValue(ELResolver.TYPE, Boolean.class);
                descriptor.setValue(ELResolver.RESOLVABLE_AT_DESIGN_TIME, false);
                list.add(descriptor);
            }
            for (Parameter parameter : parameters(this.rule)) {
                FeatureDescriptor descriptor = new FeatureDescriptor();
                descriptor.setName(parameter.getName());
                descriptor.setValue(ELResolver.TYPE, parameter.getType());
                descriptor.setValue(ELResolver.RESOLVABLE_AT_DESIGN_TIME, false);
                list.add(descriptor);
            }
            return list;
        }
        // Fields //
        private ExtensionBean rule;
        private Violation issue;
    }

    /**
     * Reads one bean property lazily: the getter is invoked only when getValue is called.
     */
    private static class PropertyReference implements Reference {
        public PropertyReference(Object bean, PropertyDescriptor descriptor) {
            this.descriptor = descriptor;
            this.bean = bean;
        }
        public Class<?> getType() {
            return this.descriptor.getPropertyType();
        }
        public Object getValue() {
            try {
                // Reflection failures are wrapped as ELException; an exception thrown by the
                // getter itself arrives wrapped in InvocationTargetException.
                Method read = this.descriptor.getReadMethod();
                return read.invoke(this.bean);
            } catch (IllegalAccessException exception) {
                throw new ELException(exception);
            } catch (InvocationTargetException exception) {
                throw new ELException(exception);
            }
        }
        // Fields //
        private Object bean;
        private PropertyDescriptor descriptor;
    }

    private static class ImmediateValueReference implements Reference {
        public ImmediateValueReference(Object value, Class<?> type) {
            this.value = value;
            this.type = type;
        }
        public Class<?> getType() {
            return this.type;
        }
        public Object getValue() {
            return this.value;
        }
        // Fields //
        private Object value;
        private Class<?> type;
    }

    /**
     * Has a known type but no value: getType succeeds while getValue throws
     * PropertyDeferredException, so type-only resolution works when no issue is bound.
     */
    private static class DeferredValueReference implements Reference {
        public DeferredValueReference(Class<?> type) {
            this.type = type;
        }
        public Class<?> getType() {
            return this.type;
        }
        public Object getValue() {
            throw new PropertyDeferredException();
        }
        // Fields //
        private Class<?> type;
    }

    /**
     * Inner rather than static, so it reads the enclosing root and calls setPropertyResolved on
     * the enclosing context, not on the context argument.
     */
    private class AuditELResolver extends ELResolver {
        public Object getValue(ELContext context, Object base, Object property) {
            if (context == null) {
                throw new NullPointerException("context null");
            }
            Reference reference = getReference(base, property);
            if (reference != null) {
                // Marking the property resolved stops the composite from consulting the later
                // resolvers; when nothing is found the property stays unmarked and they get their
                // turn.
                setPropertyResolved(true);
                return reference.getValue();
            }
            return null;
        }
        public Class<?> getType(ELContext context, Object base, Object property) {
            if (context == null) {
                throw new NullPointerException("context null");
            }
            Reference reference = getReference(base, property);
            if (reference != null) {
                setPropertyResolved(true);
                return reference.getType();
            }
            return null;
        }
        public void setValue(ELContext context, Object base, Object property, Object value) {
            if (context == null) {
                throw new NullPointerException("context null");
            }
            Reference reference = getReference(base, property);
            if (reference != null) {
                // Anything this resolver recognizes is read-only; unrecognized properties are left
                // unresolved for the later resolvers.
                throw new PropertyNotWritableException();
            }
        }
        public boolean isReadOnly(ELContext context, Object base, Object property) {
            if (context == null) {
                throw new NullPointerException("context null");
            }
            Reference reference = getReference(base, property);
            if (reference != null) {
                setPropertyResolved(true);
            }
            // true, meaning read-only, is returned only for properties this resolver resolves.
            return (reference != null);
        }
        public Iterator<FeatureDescriptor> getFeatureDescriptors(ELContext context, Object base) {
            if (context == null) {
                throw new NullPointerException("context null");
            }
            if (base == null) {
                // A null base means a top-level name, so the root container supplies the
                // descriptors.
                base = root;
            }
            if (base instanceof Container) {
                return ((Container) base).getFeatureDescriptors().iterator();
            } else if (base instanceof Collection || base instanceof Map ||
                    base instanceof Object[]) {
                List<FeatureDescriptor> list = new ArrayList<FeatureDescriptor>(1);
                FeatureDescriptor descriptor = new FeatureDescriptor();
                descriptor.setName("size");
                descriptor.setValue(ELResolver.TYPE, Integer.class);
                descriptor.setValue(ELResolver.RESOLVABLE_AT_DESIGN_TIME, true);
                list.add(descriptor);
                return list.iterator();
            } else {
                // null means this resolver offers no descriptors for any other base.
                return null;
            }
        }
        public Class<?> getCommonPropertyType(ELContext context, Object base) {
            if (context == null) {
                throw new NullPointerException("context null");
            }
            if (base == null) {
                // Top-level names are strings; for any other base this resolver names no common
                // type.
                return String.class;
            } else {
                return null;
            }
        }
        public Reference getReference(Object base, Object property) {
            if (property == null) {
                return null;
            }
            if (base == null) {
                // When no setBean has run, root is null, no branch below matches and the result is
                // null.
                base = root;
            }
            // The key is the property's string form, so a non-string index is matched by its text.
            String key = property.toString();
            if (base instanceof Container) {
                Reference reference = ((Container) base).getReference(key);
                if (reference != null) {
                    return reference;
                }
            } else if (base instanceof Collection) {
                if ("size".equals(key) || "length".equals(key)) {
                    return new ImmediateValueReference(((Collection) base).size(),
                                                       Integer.class);
                }
            } else if (base instanceof Map) {
                // Handled before MapELResolver runs, so size and length on a map give its entry
                // count: for a map holding the single entry size=x, m.size gives 1, not x.
                if ("size".equals(key) || "length".equals(key)) {
                    return new ImmediateValueReference(((Map) base).size(),
                                                       Integer.class);
                }
            } else if (base instanceof Object[]) {
                // Only reference-type arrays match Object[]; a primitive array such as int[] falls
                // through to the final null.
                if ("size".equals(key) || "length".equals(key)) {
                    return new ImmediateValueReference(((Object[]) base).length,
                                                       Integer.class);
                }
            }
            return null;
        }
    }

    /**
     * Only a Rule has variations; any other bean, including a suppression scheme, yields an empty
     * list.
     */
    private static Collection<String> variations(ExtensionBean bean) {
        if (bean instanceof Rule) {
            return ((Rule) bean).variations();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Rules and suppression schemes declare parameters; any other bean gets the shared empty
     * array.
     */
    private static Parameter[] parameters(ExtensionBean bean) {
        if (bean instanceof Rule) {
            return ((Rule) bean).parameters();
        } else if (bean instanceof SuppressionScheme) {
            return ((SuppressionScheme) bean).parameters();
        } else {
            return NO_PARAMETERS;
        }
    }

    // Fields //

    private CompositeELResolver resolver = new CompositeELResolver();
    /**
     * Source of top-level names for the current evaluation; replaced by setBean and nulled by
     * clear.
     */
    private Container root;
    private Locator location;
    /**
     * Non-null only during evaluateExpression; RootContainer reads it to resolve enum constants.
     */
    private ValueExpression expression;

    private static final Parameter[] NO_PARAMETERS = new Parameter[0];
    /**
     * Shared across all proxies because these references are never changed after construction.
     */
    private static final Reference TRUE_REFERENCE = new ImmediateValueReference(Boolean.TRUE, Boolean.class);
    private static final Reference FALSE_REFERENCE = new ImmediateValueReference(Boolean.FALSE, Boolean.class);
    /**
     * Returned for any variation when no issue is bound.
     */
    private static final Reference BOOLEAN_REFERENCE = new DeferredValueReference(Boolean.class);

    /**
     * Message texts for the PropertyNotFoundException cases, keyed by the resolution-failed names.
     */
    private static final FormatBundle BUNDLE = new FormatBundle(CoreBundle.class);
}
