package oracle.jdevimpl.audit.core;

import static java.util.logging.Level.SEVERE;

import com.sun.el.ExpressionFactoryImpl;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.el.ELContext;
import javax.el.ELException;
import javax.el.ExpressionFactory;
import javax.el.PropertyNotFoundException;
import javax.el.ValueExpression;

import oracle.ide.ExtensionRegistry;
import oracle.ide.performance.PerformanceLogger;
import oracle.javatools.util.Log;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.Parameter;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.CategoryDefinition;
import oracle.jdeveloper.audit.extension.Condition;
import oracle.jdeveloper.audit.extension.DeferredExpression;
import oracle.jdeveloper.audit.extension.DeferredSetter;
import oracle.jdeveloper.audit.extension.Definition;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.ExtensionBeanFactory;
import oracle.jdeveloper.audit.extension.HasCategory;
import oracle.jdeveloper.audit.extension.HasTransformBindings;
import oracle.jdeveloper.audit.extension.MetricDefinition;
import oracle.jdeveloper.audit.extension.ParameterDefinition;
import oracle.jdeveloper.audit.extension.Required;
import oracle.jdeveloper.audit.extension.RuleDefinition;
import oracle.jdeveloper.audit.extension.SuppressionSchemeDefinition;
import oracle.jdeveloper.audit.extension.TransformBinding;
import oracle.jdeveloper.audit.extension.TransformDefinition;
import oracle.jdeveloper.audit.extension.TypeDefinition;
import oracle.jdeveloper.audit.extension.Value;
import oracle.jdeveloper.audit.transform.CompositeTransform;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.audit.util.Beans;
import oracle.jdevimpl.audit.util.PropertyDescriptor;
import oracle.jdevimpl.audit.util.SortedCollections;

import org.xml.sax.Locator;

/**
 *
 * Factory used to create {@link ExtensionBean}s.
 */
public class DefaultExtensionBeanFactory implements ExtensionBeanFactory {

    /**
     * Map of all definitions, either passed to the constructor or obtained from the audit hook on
     * first use. Each definition is associated with its id.
     */
    private Map<String, BeanDefinition<?>> definitions;

    /**
     * Map of definitions that have not yet been processed to create corresponding beans. Definitions
     * are removed when the corresponding bean is created. When all definitions have been processed
     * this map is empty. The map entries are in the order of their definitions. Each definition is
     * associated with its id.
     */
    private Map<String, BeanDefinition<?>> unloadedDefinitions;

    /**
     * Map of all beans created so far, populated as definitions are processed. Each bean is
     * associated with its id.
     */
    private Map<String, ExtensionBean> beans;

    /**
     * Shared default factory, created on first use.
     */
    private static DefaultExtensionBeanFactory defaultFactory;

    /**
     * Initialization log.
     */
    private static final Log LOG = new Log("audit-initialization"); //$NON-NLS-1$

    /** Field settable on any ExtensionBean. */
    private static Field definitionField;

    /** Field settable on any ExtensionBean. */
    private static Field settersField;

    /** Field settable on any Category. */
    private static Field categoryCategoryField;

    /** Field settable on any Transform. */
    private static Field conditionField;

    /** Field settable on any Rule. */
    private static Field ruleParametersField;

    /** Field settable on any Rule. */
    private static Field ruleCategoryField;

    /** Field settable on any Rule. */
    private static Field ruleTransformsField;

    /** Field settable on any Rule. */
    private static Field defaultTransformField;

    /** Field settable on any SuppressionScheme. */
    private static Field schemeParametersField;

    /** Field settable on any SuppressionScheme. */
    private static Field schemeCategoryField;

    /** Field settable on any SuppressionScheme. */
    private static Field schemeTransformsField;

    /** Field settable on any Metric. */
    private static Field metricCategoryField;

    /** Field settable on any Metric. */
    private static Field valueTypeField;

    /** Expression factory, non-null after initialize() method called. */
    private ExpressionFactory expressionFactory;

    /** Expression context, non-null after initialize() method called. */
    private AuditELContext expressionContext;

    /** Cycle counter for getBeans() invocations. */
    private int cycle;

    private static final Parameter[] NO_PARAMETERS = new Parameter[0];

    /** Synchronization lock. */
    private static final Object LOCK = new String("lock"); //$NON-NLS-1$

    /**
     * Gets an <code>DefaultBeanFactory</code> for the default definitions. The factory instantiates
     * ExtensionBeans for definitions that are loaded.
     */
    public static DefaultExtensionBeanFactory getDefaultFactory() {
        // Creation is guarded so concurrent first callers share one factory; the read after the
        // block relies on the field never being reset.
        synchronized (LOCK) {
            if (defaultFactory == null) {
                defaultFactory = new DefaultExtensionBeanFactory();

            }
        }
        return defaultFactory;
    }

    /**
     * Instantiates an <code>DefaultBeanFactory</code> for the given <code>BeanDefinition</code>s.
     * In this context, <em>loaded</em> means that the extension enabling the definition has loaded.
     * 
     * @param definitions definitions of beans to create
     */
    public DefaultExtensionBeanFactory(BeanDefinition<?>... definitions) {
        // An empty or null argument leaves definitions null, so the audit hook's definitions are
        // used instead on first access.
        if (definitions != null && definitions.length > 0) {
            this.definitions = new LinkedHashMap<>(definitions.length);
            for (BeanDefinition<?> definition : definitions) {
                // Ids are keys, so a later definition with a duplicate id replaces an earlier one
                // while keeping the earlier one's position.
                this.definitions.put(definition.getId(), definition);
            }
        }
    }

    /**
     * Instantiates a <code>DefaultBeanFactory</code> for the given <code>BeanDefinition</code>s.
     * In this context, <em>loaded</em> means that the extension enabling this definition has loaded.
     * 
     * @param definitions definitions of beans to create
     */
    public DefaultExtensionBeanFactory(Iterable<BeanDefinition<?>> definitions) {
        if (definitions != null) {
            Iterator<BeanDefinition<?>> iterator = definitions.iterator();
            if (iterator.hasNext()) {
                this.definitions = new LinkedHashMap<>();
                do {
                    BeanDefinition<?> definition = iterator.next();
                    this.definitions.put(definition.getId(), definition);
                } while (iterator.hasNext());
            }
        }
    }

    /**
     * Returns the complete list of definitions that this factory can process.
     *
     * @return a Map of definitions indexed by id String
     */
    @Override
    public synchronized Map<String, BeanDefinition<?>> getDefinitions() {
        // Lazily filled from the audit hook only when no definitions were given to the
        // constructor, including when an empty array or iterable was passed.
        if (definitions == null) {
            definitions = AuditHook.getAuditHook().getBeansById();
        }
        return definitions;
    }

    /**
     * Returns an <b>updated</b> collection of all ExtensionBeans created so far by this factory. A
     * map is returned with the entries sorted in ordered of their source definitions.
     * <p>
     * ExtensionBeans for definitions that have loaded are created when this method is called. By
     * default, ExtensionBeans for definitions that have not loaded are not created. This can be
     * changed by passing <code>true</code> for <code>force</code>.
     * <p>
     * Once created, an ExtensionBean will not be recreated, so to obtain all possible beans, repeat
     * calls in a loop, terminating with no more created ExtensionBeans, or every
     * ExtensionDefinition represented by a bean.
     *
     * @param force if <code>true</code> ExtensionBeans for definitions that have not loaded are
     *            created
     * @return a sorted map of id Strings, to the extension bean for that id
     */
    @Override
    public synchronized Map<String, ExtensionBean> getBeans(boolean force) {
        LOG.trace("initializing beans");
        cycle++;
        final String LOGGER_ID = "audit-initialization"; //$NON-NLS-1$
        PerformanceLogger timer = PerformanceLogger.get();
        timer.startTiming(LOGGER_ID);
        int unloadedCount = -1;
        try {
            initialize();
            // On the first call all definitions are scanned; later calls only rescan those left
            // unloaded by earlier calls, so already-processed definitions are never visited again.
            Map<String, BeanDefinition<?>> definitions =
                unloadedDefinitions == null ? getDefinitions() : unloadedDefinitions;
            unloadedCount = definitions.size();
            // Replaced before the loop so that only definitions skipped in this pass (not loaded
            // and not forced) remain for the next call.
            unloadedDefinitions = new LinkedHashMap<>();
            for (BeanDefinition<?> definition : definitions.values()) {
                if (definition.isExtensionLoaded() || force) {
                    // A bean may already exist because it was created as another definition's
                    // category or through getBean(), in which case it is not recreated.
                    if (!beans.containsKey(definition.getId())) {
                        if (definition instanceof RuleDefinition) {
                            processRule((RuleDefinition)definition, force, beans);
                        } else if (definition instanceof SuppressionSchemeDefinition) {
                            processSuppressionScheme((SuppressionSchemeDefinition)definition,
                                    force, beans);
                        } else if (definition instanceof MetricDefinition) {
                            processMetric((MetricDefinition)definition, force, beans);
                        } else if (definition instanceof CategoryDefinition) {
                            processCategory((CategoryDefinition)definition, force, beans);
                        }
                    }
                } else {
                    // Definitions skipped here are retried on later calls, when their extension
                    // may have loaded or force is true.
                    unloadedDefinitions.put(definition.getId(), definition);
                }
            }
        } finally {
            LOG.trace("completed initializing beans");
            // The logged loaded count is definitions processed minus those left over; "?" is shown
            // if initialization failed before the unloaded map was replaced.
            timer.stopTiming(
                LOGGER_ID, 5, "{0} cycle {1}, loaded {2} of {3}", //$NON-NLS-1$
                new Object[] {this, cycle,
                              unloadedDefinitions != null ?
                              unloadedCount - unloadedDefinitions.size() : "?", unloadedCount}); //$NON-NLS-1$
        }
        // Beans set on the shared context during configuration are dropped after each pass so they
        // are not held between calls.
        expressionContext.clear();
        // The live internal map is returned, so later calls add entries to the same map the caller
        // holds.
        return beans;
    }

    /**
     * Returns an ExtensionBean for the specified id, or <code>null</code> if there is no bean to
     * create for the specified definition.
     * <p>
     * The ExtensionBean is returned if it was previously created for a call to
     * {@link #getBeans(boolean)}, or if it did not not exist, it is created, if
     * <code>force<code> is <code> true<code> or the definition has load.
     * 
     * @param id identifier of a definition loaded into this factory
     * @param force if <code>true</code>, force creation of the bean irrespective of whether the
     *            extension for the definition is loaded
     * @return the bean, or <code>null</code> if there is no bean corresponding to the specified
     *         definition; there is never a bean if force is <code>false</code> and the definition
     *         has not yet loaded
     * @throws IllegalArgumentException if no definition for the specified id is found in this
     *             factory
     */
    @Override
    public ExtensionBean getBean(String id, boolean force) {
        BeanDefinition<?> definition = getDefinitions().get(id);
        if (definition == null) {
            throw new IllegalArgumentException(
                "definition for \"" + id + "\" not found in factory"); //$NON-NLS-1$
        }
        return getBean(id, definition, force);
    }

    /**
     * Returns an ExtensionBean for an existing definition in this factory's collection of
     * definitions, or <code>null</code> if there is no bean to create for the specified definition.
     * <p>
     * The ExtensionBean is returned if it was previously created for a call to
     * {@link #getBeans(boolean)}, or if it did not not exist, it is created, if
     * <code>force<code> is <code> true<code> or the definition has loaded.
     * 
     * @param definition definition to create
     * @param force if <code>true</code>, force creation of the bean irrespective of whether the
     *            extension for the definition is loaded
     * @return the bean, or <code>null</code> if there is no bean corresponding to the specified
     *         definition; there is never a bean if force is <code>false</code> and the definition
     *         has not yet loaded
     * @throws IllegalArgumentException if the definition is not found in this factory's collection
     *             of definitions
     */
    @Override
    public ExtensionBean getBean(BeanDefinition<?> definition, boolean force) {
        String id = definition.getId();
        // Identity is checked, not equality, so an equal-looking definition from another source is
        // rejected.
        if (getDefinitions().get(id) != definition) {
            throw new IllegalArgumentException("definition " + definition + " not found in factory"); //$NON-NLS-1$
        }
        return getBean(id, definition, force);
    }

    private synchronized ExtensionBean getBean(String id, BeanDefinition<?> definition,
                                               boolean force) {
        initialize();
        ExtensionBean bean = beans.get(id);
        if (bean != null) {
            return bean;
        }
        /*
         * A bean does not exist, create one only if it is loadable.
         */
        if (!force && !definition.isExtensionLoaded()) {
            return null;
        }
        // When getBean() runs before any getBeans() call, every definition is treated as unloaded
        // so the removal below works.
        if (unloadedDefinitions == null) {
            unloadedDefinitions = new LinkedHashMap<>(getDefinitions());
        }
        // Removing the definition marks it processed; a null result means it was already processed
        // without producing a bean, in which case null is returned and it is not retried.
        BeanDefinition<?> unloadedDefinition = unloadedDefinitions.remove(id);
        if (unloadedDefinition == null) {
            return null;
        }
        assert unloadedDefinition == definition;
        if (definition instanceof RuleDefinition) {
            return processRule((RuleDefinition)definition, force, beans);
        } else if (definition instanceof SuppressionSchemeDefinition) {
            return processSuppressionScheme((SuppressionSchemeDefinition)definition, force, beans);
        } else if (definition instanceof MetricDefinition) {
            return processMetric((MetricDefinition)definition, force, beans);
        } else if (definition instanceof CategoryDefinition) {
            return processCategory((CategoryDefinition)definition, force, beans);
        }
        return null;
    }

    /**
     * Initializes the reflective and map fields of the factory. Must be invoked before creating
     * beans.
     */
    private void initialize() {
        // The reflective fields are static and looked up once for all factories; a field not found
        // stays null and inject() then skips it silently.
        if (definitionField == null) {
            definitionField = getField(ExtensionBean.class, "definition"); //$NON-NLS-1$
            settersField = getField(ExtensionBean.class, "setters"); //$NON-NLS-1$
            categoryCategoryField = getField(Category.class, "_category"); //$NON-NLS-1$
            conditionField = getField(Transform.class, "condition"); //$NON-NLS-1$
            ruleParametersField = getField(Rule.class, "_parameters"); //$NON-NLS-1$
            ruleCategoryField = getField(Rule.class, "_category"); //$NON-NLS-1$
            ruleTransformsField = getField(Rule.class, "_transforms"); //$NON-NLS-1$
            defaultTransformField = getField(Rule.class, "_defaultTransform"); //$NON-NLS-1$
            schemeParametersField = getField(SuppressionScheme.class, "parameters"); //$NON-NLS-1$
            schemeCategoryField = getField(SuppressionScheme.class, "category"); //$NON-NLS-1$
            schemeTransformsField = getField(SuppressionScheme.class, "transforms"); //$NON-NLS-1$
            metricCategoryField = getField(Metric.class, "_category"); //$NON-NLS-1$
            valueTypeField = getField(Metric.class, "type"); //$NON-NLS-1$

        }
        // Expression state and the bean map are per factory and created together, so beans being
        // non-null implies the context and factory exist.
        if (beans == null) {
            expressionFactory = new ExpressionFactoryImpl();
            expressionContext = new AuditELContext();
            beans = new LinkedHashMap<>();
        }
    }

    /**
     * Creates a Metric for a MetricDefinition, assigns it a bean, and injects required information.
     *
     * @param definition definition of a metric
     * @param force if <code>true</code>, force the extension bean to be created, otherwise create
     *            only if the implementation loaded
     * @param beans map that gains an entry for this MetricDefinition
     * @return the bean created, or <code>null</code> if the bean could not created, for example, if
     *         the implementation class failed to instantiate
     */
    private Metric processMetric(MetricDefinition definition, boolean force,
                                 Map<String, ExtensionBean> beans) {
        try {
            TypeDefinition<?> metricClass = definition.getImplementationClass();
            Metric metric;
            if (metricClass != null) {
                // If the implementation class cannot be instantiated, the default Metric class is
                // used instead of failing the definition.
                metric = (Metric)metricClass.getInstance(force);
                if (metric == null) {
                    metric = new Metric();
                }
            } else {
                metric = new Metric();
            }
            TypeDefinition<?> valueTypeDefinition = definition.getValueType();
            // A metric without a value type produces no bean and is not retried, since its
            // definition has already been taken off the unloaded list.
            if (valueTypeDefinition == null) {
                return null;
            }
            Class<?> valueType = valueTypeDefinition.getType(force);
            inject(definitionField, metric, definition, definition);
            // Category is resolved before configuration so a required but missing category falls
            // back to the undefined category.
            inject(metricCategoryField, metric, category(definition, true, force, beans), definition);
            inject(valueTypeField, metric, valueType, definition);
            // The bean is set on the context so value expressions can refer to the bean being
            // configured.
            expressionContext.setBean(metric);
            configure(definition, metric, definition.getValues(), null, expressionFactory,
                      expressionContext);
            // The bean is stored under its own id and every deprecated id, so lookups by old ids
            // yield the same instance.
            beans.put(metric.id(), metric);
            for (String id : definition.getDeprecatedIds()) {
                beans.put(id, metric);
            }
            return metric;
        } catch (Throwable e) {
            definition.log(SEVERE, e, "Metric ''{0}'' not created: {1}", //$NON-NLS-1$
                           definition.getId(), e);
            return null;
        }
    }

    /**
     * Creates a Rule for a RuleDefinition, assigns it a bean, and injects required information.
     *
     * @param definition definition of a rule
     * @param force if <code>true</code>, force the ExtensionBeans to be created, otherwise bean is
     *            created only if the corresponding extension loaded
     * @param beans map that gains an entry for this RuleDefinition
     * @return the bean created, or <code>null</code> if the bean could not created, for example, if
     *         the implementation class failed to instantiate
     */
    private Rule processRule(RuleDefinition definition, boolean force, Map<String, ExtensionBean> beans) {
        String ruleId = definition.getId();
        TypeDefinition<?> ruleClass = definition.getImplementationClass();
        try {
            Rule rule;
            if (ruleClass != null) {
                rule = (Rule)ruleClass.getInstance(force);
                if (rule == null) {
                    rule = new Rule();
                }
            } else {
                // ruleClass == null means "use default Rule implementation"
                rule = new Rule();
            }
            inject(definitionField, rule, definition, definition);
            inject(ruleCategoryField, rule, category(definition, true, force, beans), definition);
            Parameter[] parameters;
            // The parameter array is sized from the definition and filled in order; a parameter
            // type that cannot be loaded falls back to Object.
            int parametersSize = definition.getParameters().size();
            if (parametersSize > 0) {
                parameters = new Parameter[parametersSize];
                int p = 0;
                for (ParameterDefinition parameter : definition.getParameters()) {
                    String parameterName = parameter.getName();
                    TypeDefinition<?> typeDefinition = parameter.getParameterType();
                    // A ParameterDefinition without a parameter type throws NullPointerException
                    // here, and the catch below then logs that the whole rule was not created.
                    Class<?> type = typeDefinition.getType(force);
                    if (type == null) {
                        type = Object.class;
                    }
                    parameters[p++] =
                            new DefaultParameter(parameterName, type, parameter.isRequired());
                    // A parameter named like a bean property is still created; the clash is only
                    // logged.
                    if (Beans.getPropertyDescriptor(rule, parameterName) != null) {
                        parameter.log(SEVERE, "Parameter ''{0}'' conflicts with property of same name",
                                      parameterName);
                    }
                }
            } else {
                parameters = NO_PARAMETERS;
            }
            inject(ruleParametersField, rule, parameters, definition);
            expressionContext.setBean(rule);
            configure(definition, rule, definition.getValues(), null, expressionFactory,
                      expressionContext);
            // The rule is registered before its bindings are processed, so a failure while binding
            // transforms is logged but leaves the rule in the map.
            beans.put(ruleId, rule);
            for (String id : definition.getDeprecatedIds()) {
                beans.put(id, rule);
            }
            processBindings(definition.getTransformBindings(), definition, rule, null, force);
            return rule;
        } catch (Throwable e) {
            definition.log(SEVERE, e, "Rule ''{0}'' not created: {1}", ruleId, e); //$NON-NLS-1$
            return null;
        }
    }

    /**
     * Create a SuppressionScheme for a SuppressionSchemeDefinition, assign it a bean, and inject
     * required information. This method use the same default semantics as those described for
     * {@link #getBeans(boolean)}.
     *
     * @param definition definition of a suppression scheme
     * @param force if <code>true</code>, force the suppression scheme extension bean to be created,
     *            otherwise create only if the corresponding implementation loaded
     * @param beans map that gains an entry for this SuppressionSchemeDefinition
     * @return the bean created, or null if the bean could not be created, for example if the
     *         implementation class failed to instantiate
     */
    private SuppressionScheme processSuppressionScheme(SuppressionSchemeDefinition definition,
                                                       boolean force,
                                                       Map<String, ExtensionBean> beans) {
        String schemeId = definition.getId();
        TypeDefinition<?> schemeClass = definition.getImplementationClass();
        try {
            SuppressionScheme scheme;
            if (schemeClass != null) {
                scheme = (SuppressionScheme)schemeClass.getInstance(force);
                if (scheme == null) {
                    scheme = new SuppressionScheme();
                }
            } else {
                scheme = new SuppressionScheme();
            }
            inject(definitionField, scheme, definition, definition);
            inject(schemeCategoryField, scheme, category(definition, true, force, beans), definition);
            Parameter[] parameters;
            int parametersSize = definition.getParameters().size();
            if (parametersSize > 0) {
                parameters = new Parameter[parametersSize];
                int p = 0;
                for (ParameterDefinition parameter : definition.getParameters()) {
                    String parameterName = parameter.getName();
                    TypeDefinition<?> typeDefinition = parameter.getParameterType();
                    Class<?> type = typeDefinition.getType(force);
                    if (type == null) {
                        type = Object.class;
                    }
                    parameters[p++] =
                            new DefaultParameter(parameterName, type, parameter.isRequired());
                    if (Beans.getPropertyDescriptor(scheme, parameterName) != null) {
                        parameter.log(SEVERE, "Parameter ''{0}'' conflicts with property of same name",
                                      parameterName);
                    }
                }
            } else {
                parameters = NO_PARAMETERS;
            }
            inject(schemeParametersField, scheme, parameters, definition);
            expressionContext.setBean(scheme);
            configure(definition, scheme, definition.getValues(), null, expressionFactory,
                      expressionContext);
            beans.put(schemeId, scheme);
            for (String id : definition.getDeprecatedIds()) {
                beans.put(id, scheme);
            }
            processBindings(definition.getTransformBindings(), definition, null, scheme, force);
            return scheme;
        } catch (Throwable e) {
            definition.log(SEVERE, e, "SuppressionScheme ''{0}'' not created: {1}", //$NON-NLS-1$
                           schemeId, e);
            return null;
        }
    }

    /**
     * Process the transform bindings for a definition that contains binding definitions, and inject
     * them into the rule or suppression scheme.
     *
     * @param bindings transform bindings to process
     * @param definition definition containing the bindings
     * @param rule rule to which transforms are bound; one of rule or scheme must be non-null
     * @param scheme scheme to which transforms are bound; one of rule or scheme must be non-null
     * @param force if <code>true</code>, force the transform extension beans to be created,
     *            otherwise create only if the corresponding implementation loaded
     */
    private <T extends BeanDefinition<?> & HasTransformBindings> void processBindings(Collection<TransformBinding<? extends BeanDefinition<? extends ExtensionBean>>> bindings,
                                                                  BeanDefinition<?> definition,
                                                                  Rule rule, SuppressionScheme scheme,
                                                                  boolean force) {
        // Transforms keep the order of the bindings collection, which is the order injected into
        // the rule or scheme.
        List<Transform> transforms = new ArrayList<>();
        Transform defaultTransform = null;
        String defaultTransformExtensionId = null;
        for (TransformBinding<?> binding : bindings) {
            TransformDefinition transformDefinition = binding.getTransform();
            if (transformDefinition == null) {
                // binding without a transform definition
                continue;
            }
            String transformId = transformDefinition.getId();
            TypeDefinition<?> transformClass = transformDefinition.getImplementationClass();
            /*
             * The transform instance resulting from processing this binding definition.
             */
            Transform transform;
            // A composite is built from its component definitions; if any component cannot be
            // instantiated the whole composite binding is dropped rather than bound partially.
            if (transformDefinition.isComposite()) {
                if (transformClass != null) {
                    transform = (Transform)transformClass.getInstance(force);
                    if (transform == null) {
                        continue;
                    }
                    // A custom composite implementation must extend CompositeTransform because
                    // components are added through that class; otherwise the binding is skipped.
                    if (!(transform instanceof CompositeTransform)) {
                        transformClass.log(SEVERE, "Transform ''{0}'' class ''{1}'' does not extend ''{2}''",
                                           transformId, transform.getClass().getName(),
                                           CompositeTransform.class.getName());
                        continue;
                    }
                } else {
                    transform = new CompositeTransform();
                }
                CompositeTransform composite = (CompositeTransform)transform;
                for (TransformDefinition componentDefinition : transformDefinition.getTransforms()) {
                    TypeDefinition<?> componentClass = componentDefinition.getImplementationClass();
                    Transform component =
                        (Transform)componentClass.getInstance(force);
                    if (component == null) {
                        // a component could not be created, so the whole binding is skipped
                        transform = null;
                        break;
                    }
                    component.setEnabled(true);
                    inject(definitionField, component, componentDefinition, componentDefinition);
                    Map<String, DeferredSetter> deferredValues = new HashMap<>();
                    // The second argument makes the owning rule or scheme available to expressions
                    // in component values, alongside the component itself.
                    expressionContext.setBean(component, rule != null ? rule : scheme);
                    configure(componentDefinition, component,
                              merge(binding.getValues(), componentDefinition.getValues()),
                              deferredValues, expressionFactory, expressionContext);
                    // Deferred values collected while configuring are stored on the component so
                    // they can be applied later with a context that resolves them.
                    inject(settersField, component, deferredValues, componentDefinition);
                    composite.addComponent(component);
                }
                if (transform == null) {
                    // an error occurred processing the binding
                    continue;
                }
            } else {
                // A non-composite transform definition is expected to name an implementation
                // class; no default class is used here, so a null class throws
                // NullPointerException, which the caller's catch logs as the rule or scheme not
                // being created.
                transform = (Transform)transformClass.getInstance(force);
                if (transform == null) {
                    // an error occurred processing the binding
                    continue;
                }
            }
            inject(definitionField, transform, transformDefinition, transformDefinition);
            Map<String, DeferredSetter> deferredValues = new HashMap<>();
            expressionContext.setBean(transform, rule != null ? rule : scheme);
            configure(transformDefinition, transform,
                      merge(binding.getValues(), transformDefinition.getValues()), deferredValues,
                      expressionFactory, expressionContext);
            inject(settersField, transform, deferredValues, transformDefinition);
            Condition condition = binding.getCondition();
            if (condition != null) {
                String text = condition.getText();
                String expressionText;
                // A condition beginning with '#' or '$' is taken as a complete EL expression; any
                // other text is wrapped, so "a.b" becomes "${a.b}". An empty condition text throws
                // StringIndexOutOfBoundsException here, which is not caught in this method.
                switch (text.charAt(0)) {
                case '#':
                case '$':
                    expressionText = text;
                    break;
                default:
                    expressionText = "${" + text + "}";
                }
                ValueExpression expression = null;
                try {
                    // Parsed as boolean so the condition is coerced by EL; a parse failure is
                    // logged and leaves expression null, in which case no condition is injected
                    // and the transform is still bound.
                    expression =
                            expressionFactory.createValueExpression(expressionContext,
                                                                    expressionText,
                                                                    boolean.class);
                } catch (ELException e) {
                    binding.log(SEVERE, e, "parsing \"{0}\" failed: {1}", text, e);
                }
                if (expression != null) {
                    /*
                     * Evaluate the parsed condition expression to see if it is defered.
                     */
                    try {
                        expressionContext.setLocation(binding);
                        // The condition is evaluated once now: if it evaluates without deferral
                        // its result is frozen as a constant, and a null result counts as false.
                        Boolean value = (Boolean)expressionContext.evaluateExpression(expression);
                        if (value == null) {
                            value = false;
                        }
                        DeferredExpression deferredExpression =
                            new ConstantDeferredExpression(value, text, condition);
                        inject(conditionField, transform, deferredExpression, transformDefinition);
                    } catch (PropertyDeferredException e) {
                        // defer this expression
                        DeferredExpression deferredExpression =
                            new DefaultDeferredExpression(expression, text, condition);
                        inject(conditionField, transform, deferredExpression, transformDefinition);
                    } catch (PropertyNotFoundException e) {
                        DeferredExpression deferredExpression =
                            new ConstantDeferredExpression(false, text, condition);
                        inject(conditionField, transform, deferredExpression, transformDefinition);
                        condition.log(SEVERE, "evaluating \"{0}\" failed: {1}", text, e.getMessage());
                    } catch (Exception e) {
                        DeferredExpression deferredExpression =
                            new ConstantDeferredExpression(false, text, condition);
                        inject(conditionField, transform, deferredExpression, transformDefinition);
                        condition.log(SEVERE, "evaluating \"{0}\" failed: {1}", text, e);
                    }
                }
            }
            // A transform is added once its instance exists, even if some of its values failed to
            // configure, since configure() only logs those failures.
            transforms.add(transform);
            // Only the first default binding wins; later ones are logged and ignored, but their
            // transforms remain in the transforms list.
            if (binding.isDefault()) {
                if (defaultTransform == null) {
                    defaultTransform = transform;
                    defaultTransformExtensionId = binding.getExtensionId();
                } else {
                    binding.log(SEVERE, "Default transform already defined as ''{0}'' by extension ''{1}''",
                                defaultTransform.id(), defaultTransformExtensionId);
                }
            }
        }
        // Exactly one of rule and scheme is non-null; schemes receive transforms but no default
        // transform field.
        if (rule != null) {
            inject(ruleTransformsField, rule, transforms.toArray(new Transform[transforms.size()]),
                   definition);
            inject(defaultTransformField, rule, defaultTransform, definition);
        } else {
            inject(schemeTransformsField, scheme,
                   transforms.toArray(new Transform[transforms.size()]), definition);
        }
    }

    /**
     * Creates a Category for a CategoryDefinition, assigns it a bean, and injects required
     * information.
     *
     * @param definition definition of a category
     * @param force if <code>true</code>, force the category extension bean to be created, otherwise
     *            create only if the corresponding implementation loaded
     * @param beans map that gains an entry for this definition
     * @return a bean instance, or <code>null</code> if the creation failed
     */
    private Category processCategory(CategoryDefinition definition, boolean force,
                                     Map<String, ExtensionBean> beans) {
        // A category's parent is optional; null means this is a top-level category.
        Category parentCategory = category(definition, false, force, beans);
        TypeDefinition<?> beanClass = definition.getImplementationClass();
        try {
            Category category;
            if (beanClass != null) {
                category = (Category)beanClass.getInstance(force);
                if (category == null) {
                    category = new Category();
                }
            } else {
                category = new Category();
            }
            inject(definitionField, category, definition, definition);
            inject(categoryCategoryField, category, parentCategory, definition);
            expressionContext.setBean(category);
            configure(definition, category, definition.getValues(), null, expressionFactory,
                      expressionContext);
            beans.put(category.id(), category);
            for (String id : definition.getDeprecatedIds()) {
                beans.put(id, category);
            }
            return category;
        } catch (Throwable e) {
            definition.log(SEVERE, e, "Category ''{0}'' not created: {1}", definition.getId(), e);
            return null;
        }
    }

    /**
     * Test the category reference of a definition and either return the referenced category or the
     * undefined category if a reference is not present. A category reference must be present if
     * <code>required</code> is <code>true</code>.
     *
     * @param definition definition being processed
     * @param required whether a reference is required
     * @param force if <code>true</code>, force all category extension beans to be created,
     *            otherwise create only if the corresponding implementation loaded
     * @param beans map that gains an entry when categories are instantiated
     * @return the category or <code>null</code> if a reference is not required in the definition
     */
    private Category category(HasCategory definition, boolean required, boolean force, Map<String, ExtensionBean> beans) {
        CategoryDefinition categoryDefinition = definition.getCategory();
        if (categoryDefinition != null) {
            // A category already built, possibly under a deprecated id, is reused rather than
            // created twice.
            ExtensionBean bean = beans.get(categoryDefinition.getId());
            if (bean instanceof Category) {
                return (Category)bean;
            }
            // This recurses through parent categories; a category definition that references
            // itself directly or through a cycle recurses without end.
            Category category = processCategory(categoryDefinition, force, beans);
            if (category != null) {
                return category;
            }
            // we have already logged the error
            return undefinedCategory(beans);
        } else if (required) {
            return undefinedCategory(beans);
        }
        return null;
    }

    /**
     * Gets the ExtensionBean for the special "undefined" category, creating it if required.
     *
     * @param beans map that gains an entry when the category is instantiated
     * @return the bean for the undefined category
     */
    private Category undefinedCategory(Map<String, ExtensionBean> beans) {
        final String UNDEFINED_CATEGORY_ID = "oracle.ide.audit.undefined"; //$NON-NLS-1$
        Category category = (Category)beans.get(UNDEFINED_CATEGORY_ID);
        if (category == null) {
            CategoryDefinition definition =
                (CategoryDefinition)getDefinitions().get(UNDEFINED_CATEGORY_ID);
            // The undefined category is created with force so it exists even if its extension has
            // not loaded. If its definition is absent, processCategory receives null and throws
            // NullPointerException before its try block, so the error propagates to the caller.
            category = processCategory(definition, true, beans);
        }
        return category;
    }

    /**
     * Produces a collection consisting of the values in the left collection merged with the values
     * in the right collection, such that if there are values of identical names the value in the
     * {@code right} collection is ignored.
     *
     * @param left collection of values, or null
     * @param right collection of values, or null
     *
     * @return a new list containing the merged values, or the other collection if one of them is
     *         null
     */
    private Collection<Value> merge(Collection<Value> left, Collection<Value> right) {
        // When either side is null the other collection itself is returned, not a copy.
        if (left == null) {
            return right;
        }
        if (right == null) {
            return left;
        }
        List<Value> values = new ArrayList<>(left.size() + right.size());
        // Both collections are walked together in sorted order, so each input is assumed already
        // sorted by the same order the iterator compares with.
        SortedCollections.ComparisonIterator<Value, Value> iterator =
            SortedCollections.comparisonIterator(left, right);
        while (iterator.hasNext()) {
            switch (iterator.next()) {
            case LESS_THAN: {
                values.add(iterator.left());
                break;
            }
            case GREATER_THAN: {
                values.add(iterator.right());
                break;
            }
            // On equal names the left value wins, e.g. left {a=1} and right {a=2, b=3} merge to
            // {a=1, b=3}.
            case EQUAL: {
                values.add(iterator.left());
                break;
            }
            }
        }
        return values;
    }

    private void log(Level level, String message, Object... parameters) {
        Logger logger = ExtensionRegistry.getExtensionRegistry().getManifestLogger();
        logger.log(level, message, parameters);
    }

    /**
     * Gets a field from a class.
     *
     * @param type class containing the field
     * @param name field name
     * @return the field, or null if it is not found
     */
    private Field getField(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            // Access is enabled so private fields of the bean base classes can be set from this
            // factory.
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            log(SEVERE, "Field ''{0}'' of type ''{1}'' not found: {2}", name, type, e);
            return null;
        }
    }

    /**
     * Injects a value into a field.
     *
     * @param field field to set
     * @param object object with the field
     * @param value value to inject
     * @param definition definition that is cause of the action
     */
    private void inject(Field field, Object object, Object value, Definition definition) {
        try {
            // A null field means the lookup failed at initialization; the value is silently not
            // injected.
            if (field != null) {
                field.set(object, value);
            }
        } catch (Throwable e) {
            definition.log(SEVERE, e, "Field ''{0}'' of ''{1}'' not set to \"{2}\": {3}", //$NON-NLS-1$
                           field, object, value, e);
        }
    }

    /**
     * Configures a bean with a set of values. If a required property of the bean is not set, a
     * severe error is logged against the definition.
     * <p>
     * The bean can either be an object for which the bean describes each property, or it can be an
     * array, in which case the bean is assumed to be an array of the component type of the array.
     *
     * @param definition containing the values
     * @param bean bean to configure
     * @param values values to configure on the bean
     * @param deferredValues map, indexed by property names, that collects the properties and values
     *            with deferred expressions, or null if none allowed
     * @param expressionFactory factory used to parse value expressions
     * @param expressionContext context used to evaluate value expressions
     */
    private void configure(Definition definition, Object bean, Collection<Value> values,
                           Map<String, DeferredSetter> deferredValues,
                           ExpressionFactory expressionFactory, AuditELContext expressionContext) {
        Class<?> beanClass = bean.getClass();
        if (beanClass.isArray()) {
            Class<?> type = beanClass.getComponentType();
            Object[] array = (Object[])bean;
            int count = 0;
            // For an array bean with no values, the definition itself is used as the single value,
            // so the array is assumed to have length one; otherwise array length must equal the
            // number of values.
            for (Value value : values != null ? values : Collections.singleton((Value)definition)) {
                array[count++] =
                        configure(null, expressionFactory, expressionContext, value, type, null,
                                  null);
            }
        } else {
            SortedCollections.ComparisonIterator<PropertyDescriptor, Value> iterator =
                SortedCollections.comparisonIterator(Beans.getPropertyDescriptors(bean), values,
                                                     propertyValueComparator);
            while (iterator.hasNext()) {
                switch (iterator.next()) {
                case LESS_THAN: {
                    PropertyDescriptor property = iterator.left();
                    // A property that has no write method throws NullPointerException on this
                    // check; only write methods carrying @Required count as missing.
                    if (property.getWriteMethod().getAnnotation(Required.class) != null) {
                        // a required property was not set
                        definition.log(SEVERE, "required property ''{0}'' not set", property.getName());
                    }
                    break;
                }
                case GREATER_THAN: {
                    Value value = iterator.right();
                    value.log(SEVERE, "property ''{0}'' not defined", value.getName());
                    break;
                }
                case EQUAL: {
                    PropertyDescriptor property = iterator.left();
                    Value value = iterator.right();
                    Class<?> type = property.getPropertyType();
                    String name = property.getName();
                    Method writeMethod = property.getWriteMethod();
                    Object object =
                            configure(deferredValues, expressionFactory, expressionContext, value,
                                      type, name, writeMethod);
                    try {
                        // A null result, because evaluation failed or was deferred, is still
                        // written to the property.
                        writeMethod.invoke(bean, object);
                    } catch (Throwable e) {
                        value.log(SEVERE, e, "property ''{0}'' not set: {1}", name, e);
                    }
                    break;
                }
                }
            }
        }
    }

    /**
     * Evaluates the literal string of a value that is either a literal or an expression, or creates
     * a new instance from the parameter-less constructor of the class of the value or of the array
     * class of the value.
     *
     * @param deferredValues map, indexed by property names, that collects the properties and values
     *            with deferred expressions, or null if none allowed
     * @param expressionFactory factory used to create expressions from literal strings
     * @param expressionContext context used to evaluate expressions
     * @param value that may be a literal, an expression or an aggregate value
     * @param type class of the desired literal or array
     * @param name name of the expression, used as a Map key, or null if a literal is to be created
     * @param writeMethod write method of the expression, used for deferred evaluation, or null if a
     *            literal is to be created
     * @return an instance of <code>type</code> or an instance of the array of <code>type</code> if
     *         the type is an array, or null if the value could not be created or is deferred
     */
    private Object configure(Map<String, DeferredSetter> deferredValues,
                             ExpressionFactory expressionFactory,
                             AuditELContext expressionContext, Value value, Class<?> type,
                             String name, Method writeMethod) {
        Object object;
        if (value.getText() != null) {
            expressionContext.setLocation(value);
            String text = value.getText();
            String expressionText;
            // The same wrapping rule as for conditions: text not starting with '#' or '$' is
            // wrapped, so "3" becomes "${3}". Empty text throws StringIndexOutOfBoundsException.
            switch (text.charAt(0)) {
            case '#':
            case '$':
                expressionText = text;
                break;
            default:
                expressionText = "${" + text + "}";
            }
            ValueExpression expression;
            try {
                expression =
                        expressionFactory.createValueExpression(expressionContext, expressionText,
                                                                type);
            } catch (ELException e) {
                value.log(SEVERE, e, "parsing \"{0}\" failed: {1}", text, e);
                return null;
            }
            try {
                object = expressionContext.evaluateExpression(expression);
            } catch (PropertyDeferredException e) {
                // Deferral is allowed only for transforms; for other beans deferredValues is null
                // and a deferred value is reported as an error.
                if (deferredValues != null) {
                    // defer this expression; can only be used with beans
                    DeferredSetter setter =
                        new DefaultDeferredSetter(name, writeMethod, expression, text, value);
                    // Keyed by property name, so at most one deferred setter is kept per property.
                    deferredValues.put(name, setter);
                } else {
                    value.log(SEVERE, "deferred value not allowed in expression \"{0}\"", text);
                }
                return null;
            } catch (PropertyNotFoundException e) {
                value.log(SEVERE, "evaluating \"{0}\" failed: {1}", text, e.getMessage());
                return null;
            } catch (Exception e) {
                value.log(SEVERE, e, "evaluating \"{0}\" failed: {1}", text, e);
                return null;
            }
        } else {
            try {
                // A value without text is an aggregate: an array of its component type sized to
                // its child values, or a new instance from a public no-argument constructor,
                // configured recursively.
                if (type.isArray()) {
                    object = Array.newInstance(type.getComponentType(), value.getValues().size());
                } else {
                    object = type.getConstructor().newInstance();
                }
                configure(value, object, value.getValues(), deferredValues, expressionFactory,
                          expressionContext);
            } catch (Throwable e) {
                value.log(SEVERE, e, "new ''{0}'' not created: {1}", type, e);
                return null;
            }
        }
        return object;
    }

    /**
     * Comparator applied to iterate a left iteration of properties and a right iteration of values,
     * it returns the identity of the property against the name of the value.
     */
    private final Comparator<?> propertyValueComparator =
        (l, r) -> ((PropertyDescriptor)l).getName().compareTo(((Value)r).getName());

    /**
     * Default implementation of a parameter.
     */
    private static class DefaultParameter implements Parameter {

        /** Name of this parameter. */
        private final String name;

        /** Type of the parameter. */
        private final Class<?> type;

        /** Whether this is a required parameter; if not it is an optional parameter. */
        private final boolean required;

        /**
         * Creates a default parameter.
         *
         * @param name name of the parameter
         * @param type type of the parameter
         * @param required whether this is a required or an optional parameter
         */
        public DefaultParameter(String name, Class<?> type, boolean required) {
            this.name = name;
            this.type = type;
            this.required = required;
        }

        // Implement Parameter.

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Class<?> getType() {
            return type;
        }

        @Override
        public boolean isRequired() {
            return required;
        }

        @Override
        public String toString() {
            return "parameter " + name + (required ? " (required)" : "");
        }
    }

    /**
     * Condition or property value whose expression threw PropertyDeferredException at
     * configuration time; it is parsed once and re-evaluated against whatever context is passed to
     * evaluate(), so the result can differ per call.
     */
    private static class DefaultDeferredExpression implements DeferredExpression, Locator {

        private final ValueExpression expression;
        private final String text;
        private final Definition definition;

        public DefaultDeferredExpression(ValueExpression expression, String text,
                                         Definition locator) {
            this.expression = expression;
            this.text = text;
            this.definition = locator;
        }

        // Implement DeferredExpression.

        @Override
        public Object evaluate(ELContext context) {
            // The cast requires callers to pass an AuditELContext; any other ELContext fails with
            // ClassCastException before evaluation.
            AuditELContext auditContext = (AuditELContext)context;
            // Location is set before evaluating so that errors raised during evaluation are
            // attributed to the originating definition rather than whatever location the context
            // last held.
            auditContext.setLocation(definition);
            return auditContext.evaluateExpression(expression);
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public void log(String message, Object... parameters) {
            definition.log(SEVERE, message, parameters);
        }

        // Implement Locator.

        @Override
        public int getColumnNumber() {
            return definition.getColumnNumber();
        }

        @Override
        public int getLineNumber() {
            return definition.getLineNumber();
        }

        @Override
        public String getPublicId() {
            return definition.getPublicId();
        }

        @Override
        public String getSystemId() {
            return definition.getSystemId();
        }

        @Override
        public String toString() {
            return getText();
        }

    }

    /**
     * Implementation of a literal deferred expression.
     */
    private static class ConstantDeferredExpression implements DeferredExpression, Locator {

        /** Value to return. */
        private final Object value;

        /** Text of this expression, for debug purpose. */
        private final String text;

        /** Definition from which this expression originates, for debug purpose. */
        private final Definition definition;

        /**
         * @param value value to return
         * @param text expression text, for debug
         * @param locator location in the text of an extension bean definition from which the
         *            expression is taken, for debug
         */
        public ConstantDeferredExpression(Object value, String text, Definition locator) {
            this.value = value;
            this.text = text;
            this.definition = locator;
        }

        // Implement DefferedExpression.

        @Override
        public Object evaluate(ELContext context) {
            return value;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public void log(String message, Object... parameters) {
            definition.log(SEVERE, message, parameters);
        }

        // Implement Locator.

        @Override
        public int getColumnNumber() {
            return definition.getColumnNumber();
        }

        @Override
        public int getLineNumber() {
            return definition.getLineNumber();
        }

        @Override
        public String getPublicId() {
            return definition.getPublicId();
        }

        @Override
        public String getSystemId() {
            return definition.getSystemId();
        }

        @Override
        public String toString() {
            return getText();
        }
    }

    /**
     * Implementation of a deferred property setter.
     */
    private static class DefaultDeferredSetter extends DefaultDeferredExpression implements DeferredSetter {

        /** Name of the value property. */
        private final String name;

        /** Write method of the value property. */
        private final Method writeMethod;

        /**
         * @param name property name
         * @param writeMethod method to write the property
         * @param expression value expression
         * @param text expression text, for debug
         * @param locator location in the text of an extension bean definition from which the
         *            setter is taken, for debug
         */
        public DefaultDeferredSetter(String name, Method writeMethod, ValueExpression expression,
                                     String text, Definition locator) {
            super(expression, text, locator);
            this.name = name;
            this.writeMethod = writeMethod;
        }

        // Implement DeferredSetter.

        @Override
        public Object set(Object bean, ELContext context) {
            // If the expression cannot be evaluated, the exception propagates before the write
            // method is invoked, so the bean is left unchanged.
            Object value = evaluate(context);
            try {
                writeMethod.invoke(bean, value);
            } catch (IllegalAccessException e) {
                throw new UnexpectedExceptionError(e);
            } catch (InvocationTargetException e) {
                // The cause is unwrapped so the error carries the setter's own failure rather than
                // the reflective wrapper.
                throw new UnexpectedExceptionError(e.getCause());
            }
            return value;
        }

        @Override
        public boolean isRequired() {
            // A deferred setter is required exactly when its write method carries @Required, the
            // same test configure() applies to properties that are never set.
            return writeMethod.isAnnotationPresent(Required.class);
        }

    }

}
