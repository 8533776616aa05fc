/*
 * Builds audit beans (rules, suppression schemes, metrics and categories) from bean definitions
 * and fills their private state through reflection and their properties through EL expressions.
 * getBeans processes a whole batch of definitions, and getBean processes a single one. Both call
 * initialize first and then dispatch to a process method for the definition's kind. Each process
 * method creates the instance, injects the definition and a category, configures the properties
 * from the definition's values, and registers the bean under its id and any deprecated ids. Rules
 * and schemes then get their transforms from the transform bindings. The beans map, the pending
 * unloaded definitions and one EL context are shared by all of these steps, so calls are
 * serialized through synchronized entry points.
 */
package oracle.jdevimpl.audit.core;

import com.sun.el.ExpressionFactoryImpl;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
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
import oracle.jdeveloper.audit.extension.HasTransformBindings;
import oracle.jdeveloper.audit.extension.MetricDefinition;
import oracle.jdeveloper.audit.extension.ParameterDefinition;
import oracle.jdeveloper.audit.extension.PropertyTypeMethod;
import oracle.jdeveloper.audit.extension.Required;
import oracle.jdeveloper.audit.extension.RuleDefinition;
import oracle.jdeveloper.audit.extension.SuppressionSchemeDefinition;
import oracle.jdeveloper.audit.extension.TransformBinding;
import oracle.jdeveloper.audit.extension.TransformDefinition;
import oracle.jdeveloper.audit.extension.TypeDefinition;
import oracle.jdeveloper.audit.extension.Value;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.transform.CompositeTransform;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.audit.util.Beans;
import oracle.jdevimpl.audit.util.SortedCollections;

import org.xml.sax.Locator;

/**
 * Creates/configures {@link ExtensionBean} instances from their
 * {@link BeanDefinition definitions}.
 */
public class ExtensionBeanFactory {
    /**
     * Creates an {@code ExtensionBeanFactory} with the supplied definitions.
     * 
     * @param definitions the definitions to use, or null or empty to use the registered definitions 
     */
    public ExtensionBeanFactory(BeanDefinition... definitions) {
        // A null or empty argument leaves definitions null, so getDefinitions later loads the
        // registered definitions from the audit hook. A LinkedHashMap keeps the supplied order,
        // which is the order getBeans processes them in. A duplicate id replaces the earlier
        // definition but keeps that earlier entry's position.
        if (definitions != null && definitions.length > 0) {
            this.definitions = new LinkedHashMap<String, BeanDefinition>(definitions.length);
            for (BeanDefinition definition : definitions)
                this.definitions.put(definition.getId(), definition);
        }
    }

    /**
     * Gets the factory's bean definitions indexed by identifier.
     * @return a Map of the factory's bean definitions.
     * @see AuditHook#getBeans()
     */
    public synchronized Map<String,BeanDefinition> getDefinitions() {
        // This is a lazy load done at most once per factory while the hook returns non-null. Later
        // calls return the same map instance, not a copy.
        if (definitions == null)
            definitions = AuditHook.getAuditHook().getBeans();
        
        return definitions;
    }
    
    /**
     * Gets the beans indexed by identifier.
     * <p>Definitions whose extensions are not loaded are skipped unless
     * {@code force} is {@code true}; they are kept and processed by a later
     * call.</p>
     * @param force {@code true} to create beans from all registered extensions,
     * {@code false} to create beans from loaded extensions only
     * @return a Map of the factory's beans 
     */
    public synchronized Map<String,ExtensionBean> getBeans(boolean force) {
        LOG.trace("initializing beans");
        // The cycle number only labels the timing message, so successive batches can be told
        // apart.
        cycle ++;

        final String
            LOGGER_ID = "audit-initialization";
        PerformanceLogger
            timer = PerformanceLogger.get();
        timer.startTiming(LOGGER_ID);
        
        // The count stays at -1 when the code fails before the definitions are counted, and the
        // timing message then reports that value.
        int unloadedCount = -1;
        try {
            // This must run before any processing, because it creates the beans map, the EL
            // factory and context, and the reflected fields that the process methods write
            // through.
            initialize();
            Map<String,BeanDefinition>
                definitions = unloadedDefinitions == null ? getDefinitions() : unloadedDefinitions;
            unloadedCount = definitions.size();
            // A fresh pending map is made on each call, so a definition processed now is dropped
            // for good whether or not its bean was created. Only definitions skipped again are
            // carried forward.
            unloadedDefinitions = new LinkedHashMap<String,BeanDefinition>();
            
            // process each unloaded definition
            for (BeanDefinition definition : definitions.values()) {
                if (!definition.isExtensionLoaded() && !force) 
                    // definition's extension has not been loaded and we're getting the loaded definitions only:
                    // save the unloaded definitions for later
                    unloadedDefinitions.put(definition.getId(), definition);
                else
                    // definition's extension has been loaded or we're getting the 
                    // unloaded definitions, so add the bean to the factory
                    if (!beans.containsKey(definition.getId())) {
                        // (skip any definition that was already processed)
                        if (definition instanceof RuleDefinition)
                            processRule((RuleDefinition)definition, force, beans);
                        else if (definition instanceof SuppressionSchemeDefinition)
                            processSuppressionScheme((SuppressionSchemeDefinition)definition, force, beans);
                        else if (definition instanceof MetricDefinition)
                            processMetric((MetricDefinition)definition, force, beans);
                        else if (definition instanceof CategoryDefinition)
                            // this will recursively create the category's ancestors
                            processCategory((CategoryDefinition) definition, force, beans);
                    }
            }
        }
        finally {
            LOG.trace("completed initializing beans");
            // The loaded figure is the number visited minus those still pending. With 10 visited
            // and 3 still pending it reads "loaded 7 of 10". Failed creations count as loaded
            // because they are not put back in the pending map.
            timer.stopTiming(LOGGER_ID, 5, 
                "{0} cycle {1}, loaded {2} of {3}", 
                this, cycle, 
                unloadedDefinitions != null 
                    ? (unloadedCount - unloadedDefinitions.size()) 
                    : "?",
                unloadedCount);
        }

        // The shared EL context is cleared once the batch is done and before the beans map is
        // handed out.
        expressionContext.clear();
        // The live map is returned, so the caller sees beans that later calls add.
        return beans;
    }

    /**
     * Gets the bean with the given identifier. This returns the requested 
     * bean of a loaded extension even if it was not requested previously. 
     * To request the bean of an unloaded extension, {@code force} must be 
     * {@code true}.
     * @param id a bean identifier
     * @param force {@code true} to create the bean from a registered extension,
     * {@code false} to create the bean from a loaded extension only
     * @return an {@code ExtensionBean} instance or {@code null} if the 
     * bean could not be created
     * @throws IllegalArgumentException if no definition has the identifier
     */
    public ExtensionBean getBean(String id, boolean force) {
        // This method is not synchronized itself. The lookup goes through the synchronized
        // getDefinitions, and the bean work goes through the synchronized private getBean.
        BeanDefinition
            definition = getDefinitions().get(id);
        
        if (definition == null)
            throw new IllegalArgumentException("definition for \"" + id + "\" not found in factory");

        return getBean(id, definition, force);
    }

    /**
     * Gets the bean represented by the given definition. This returns the 
     * requested bean of a loaded extension even if it was not requested 
     * previously. To request the bean of an unloaded extension, 
     * {@code force} must be {@code true}.
     * 
     * @param definition a bean definition
     * @param force {@code true} to create the bean from a registered extension,
     * {@code false} to create the bean from a loaded extension only
     * @return an {@code ExtensionBean} instance or {@code null} if the 
     * bean could not be created
     * @throws IllegalArgumentException if the definition is not in the factory
     */
    public ExtensionBean getBean(BeanDefinition definition, boolean force) {
        String
            id = definition.getId();

        // The check uses identity, so an equal definition that is not the very instance held by
        // the factory is rejected.
        if (getDefinitions().get(id) != definition)
            throw new IllegalArgumentException("definition " + definition + " not found in factory");
        
        return getBean(id, definition, force);
    }

    private synchronized ExtensionBean getBean(String id, BeanDefinition definition, boolean force) {
        initialize();

        ExtensionBean
            bean = beans.get(id);
        // Cached beans are returned at once, and a deprecated id returns the bean registered under
        // it.
        if (bean != null)
            return bean;
        // Without force, a definition of an unloaded extension yields null and stays pending for a
        // later getBeans call.
        if (!force && !definition.isExtensionLoaded())
            return null;

        // If getBeans has not run yet, the pending map is seeded with a copy of all definitions.
        // getBean and getBeans then share one pending set, and neither processes a definition the
        // other already took.
        if (unloadedDefinitions == null)
            unloadedDefinitions = new LinkedHashMap<String,BeanDefinition>(getDefinitions());
        
        BeanDefinition
            unloadedDefinition = unloadedDefinitions.remove(id);
        if (unloadedDefinition == null) 
            return null;
        
        // The public overloads guarantee that the id and the definition match. The assert catches
        // a mismatch when assertions are enabled.
        assert unloadedDefinition == definition;
        if (definition instanceof RuleDefinition)
            return processRule((RuleDefinition)definition, force, beans);
        
        if (definition instanceof SuppressionSchemeDefinition)
            return processSuppressionScheme((SuppressionSchemeDefinition)definition, force, beans);
        
        if (definition instanceof MetricDefinition)
            return processMetric((MetricDefinition)definition, force, beans);
        
        if (definition instanceof CategoryDefinition)
            return processCategory((CategoryDefinition) definition, force, beans);
        
        return null;
    }

    private void initialize() {
        // The reflected fields are static, so the first initialize of any factory fills them for
        // all instances. They let the factory write private state of the bean classes, which offer
        // no setters for it.
        if (definitionField == null) {
            // the reflected fields are static and initialized once
            definitionField = getField(ExtensionBean.class, "definition");
            settersField = getField(ExtensionBean.class, "setters");
            categoryCategoryField = getField(Category.class, "category");
            conditionField = getField(Transform.class, "condition");
            ruleParametersField = getField(Rule.class, "parameters");
            ruleCategoryField = getField(Rule.class, "category");
            variationsField = getField(Rule.class, "variations");
            ruleTransformsField = getField(Rule.class, "transforms");
            defaultTransformField = getField(Rule.class, "defaultTransform");
            schemeParametersField = getField(SuppressionScheme.class, "parameters");
            schemeCategoryField = getField(SuppressionScheme.class, "category");
            schemeTransformsField = getField(SuppressionScheme.class, "transforms");
            metricCategoryField = getField(Metric.class, "category");
            valueTypeField = getField(Metric.class, "type");
        }
        // A null beans map marks a factory whose per-instance state is not built yet. The EL
        // factory and context are created together with it so they are ready before the first bean
        // is configured.
        if (beans == null) {
            expressionFactory = new ExpressionFactoryImpl();
            expressionContext = new AuditELContext();
            beans = new LinkedHashMap<String,ExtensionBean>();
        }
    }
    
    /**
     * The metric comes from the definition's implementation class when one is given and yields an
     * instance; otherwise a plain Metric is used. Any Throwable during creation is logged at
     * SEVERE against the definition, and the method returns null without registering anything.
     */
    private Metric processMetric(MetricDefinition definition, boolean force, Map<String,ExtensionBean> beans) {
        try {
            TypeDefinition
                metricClass = definition.getImplementationClass();
            Metric
                metric;
            if (metricClass != null) {
                metric = (Metric)metricClass.getInstance(force);
                if (metric == null)
                    metric = new Metric();
            }
            else 
                metric = new Metric();

            TypeDefinition
                valueTypeDefinition = definition.getValueType();
            // A metric without a value type definition returns null before any injection, and no
            // error is logged here.
            if (valueTypeDefinition == null)
                // no value type: the metric is not created
                return null;
            
            Class<?>
                valueType = valueTypeDefinition.getType(force);

            // The definition is injected before configure runs and before metric.id() is read for
            // registration.
            inject(definitionField, metric, definition, definition);
            // A category is required here, so a metric whose category is unspecified or cannot be
            // created gets the undefined category instead of null.
            inject(metricCategoryField, metric, category(definition, true, force, beans), definition);
            inject(valueTypeField, metric, valueType, definition);

            // The metric becomes the EL context's current bean before its values are evaluated.
            expressionContext.setBean(metric);
            // No deferred-setter map is passed, so a value that can only be evaluated later is
            // logged as an error instead of being saved.
            configure(definition, metric, definition.getValues(), null, expressionFactory, expressionContext);
            beans.put(metric.id(), metric);
            // Each deprecated id maps to the same instance, so a lookup by an old id returns the
            // current bean.
            for (String id : definition.getDeprecatedIds())
                beans.put(id, metric);
            
            return metric;
        }
        catch (Throwable e) {
            definition.log(Level.SEVERE, e, "Metric ''{0}'' not created: {1}", definition.getId(), e);
            return null;
        }
    }

    /**
     * The rule is built like a metric, plus variations, typed parameters and transform bindings.
     * Any Throwable is logged against the definition and gives null.
     */
    private Rule processRule(RuleDefinition definition, boolean force, Map<String,ExtensionBean> beans) {
        String
            ruleId = definition.getId();
        TypeDefinition
            ruleClass = definition.getImplementationClass();
        try {
            Rule
                rule;
            if (ruleClass != null) {
                rule = (Rule)ruleClass.getInstance(force);
                if (rule == null)
                    rule = new Rule();
            }
            else 
                rule = new Rule();
            
            inject(definitionField, rule, definition, definition);
            inject(ruleCategoryField, rule, category(definition, true, force, beans), definition);
            // A null collection means the rule has no variations, and the variations field is then
            // left as the rule class initialized it. A non-null collection is expected to be
            // non-empty and is copied into an array.
            Collection<String>
                variations = definition.getVariations();
            if (variations != null) { 
                assert ! variations.isEmpty();
                inject(variationsField, rule, variations.toArray(new String[variations.size()]), definition);
            }
            
            // Each parameter definition becomes a DefaultParameter, in the definition's order.
            if (definition.getParameters() != null) {
                Parameter[]
                    parameters = new Parameter[definition.getParameters().size()];
                int
                    p = 0;
                for (ParameterDefinition parameter : definition.getParameters()) {
                    String
                        parameterName = parameter.getName();
                    TypeDefinition
                        typeDefinition = parameter.getParameterType();
                    // A parameter whose type definition is null throws here, and the whole rule is
                    // then logged as not created.
                    Class<?>
                        type = typeDefinition.getType(force);
                    // A type that cannot be resolved falls back to Object, so the parameter is
                    // still declared.
                    if (type == null)
                        type = Object.class;
                    parameters[p++] = new DefaultParameter(parameterName, type, parameter.isRequired());
                    // A parameter named like an existing bean property is logged as a conflict but
                    // is still kept in the array.
                    if (Beans.getProperty(rule, parameterName) != null)
                        parameter.log(Level.SEVERE, "Parameter ''{0}'' conflicts with property of same name", parameterName);
                }
                
                inject(ruleParametersField, rule, parameters, definition);
            }
            
            expressionContext.setBean(rule);
            configure(definition, rule, definition.getValues(), null, expressionFactory, expressionContext);
            // The rule is registered before its bindings are processed, so it is already in the
            // beans map while its transforms are configured.
            beans.put(ruleId, rule);
            for (String id : definition.getDeprecatedIds())
                beans.put(id, rule);
            // Passing the rule and a null scheme makes processBindings write the rule's transforms
            // and default transform fields.
            processBindings(definition.getTransformBindings(), definition, rule, null, force);
            return rule;
        }
        catch (Throwable e) {
            definition.log(Level.SEVERE, e, "Rule ''{0}'' not created: {1}", ruleId, e);
            return null;
        }
    }

    /**
     * A suppression scheme is built the same way as a rule, but without variations or a default
     * transform field.
     */
    private SuppressionScheme processSuppressionScheme(SuppressionSchemeDefinition definition, boolean force, Map<String,ExtensionBean> beans) {
        String
            schemeId = definition.getId();
        TypeDefinition
            schemeClass = definition.getImplementationClass();
        try {
            SuppressionScheme
                scheme;
            if (schemeClass != null) {
                scheme = (SuppressionScheme)schemeClass.getInstance(force);
                if (scheme == null)
                    scheme = new SuppressionScheme();
            }
            else 
                scheme = new SuppressionScheme();
            
            inject(definitionField, scheme, definition, definition);
            inject(schemeCategoryField, scheme, category(definition, true, force, beans), definition);
            
            if (definition.getParameters() != null) {
                Parameter[]
                    parameters = new Parameter[definition.getParameters().size()];
                int
                    p = 0;
                for (ParameterDefinition parameter : definition.getParameters()) {
                    String
                        parameterName = parameter.getName();
                    TypeDefinition
                        typeDefinition = parameter.getParameterType();
                    Class<?>
                        type = typeDefinition.getType(force);
                    if (type == null)
                        type = Object.class;
                    parameters[p++] = new DefaultParameter(parameterName, type, parameter.isRequired());
                    if (Beans.getProperty(scheme, parameterName) != null)
                        parameter.log(Level.SEVERE, "Parameter ''{0}'' conflicts with property of same name", parameterName);
                }
                
                inject(schemeParametersField, scheme, parameters, definition);
            }
            
            expressionContext.setBean(scheme);
            configure(definition, scheme, definition.getValues(), null, expressionFactory, expressionContext);
            beans.put(schemeId, scheme);
            for (String id : definition.getDeprecatedIds())
                beans.put(id, scheme);

            // A null rule makes processBindings store the transforms in the scheme's own field.
            processBindings(definition.getTransformBindings(), definition, null, scheme, force);
            
            return scheme;
        }
        catch (Throwable e) {
            definition.log(Level.SEVERE, e, "SuppressionScheme ''{0}'' not created: {1}", schemeId, e);
            return null;
        }
    }

    /**
     * Each binding becomes a configured transform, and the transforms are collected in binding
     * order. A null bindings collection leaves the owner's transform fields as they are. The rule
     * and scheme arguments are expected to have exactly one non-null, and that one decides which
     * fields receive the result.
     */
    private <T extends BeanDefinition & HasTransformBindings>
    void processBindings(Collection<TransformBinding> bindings, T definition, Rule rule, SuppressionScheme scheme, boolean force) {
        if (bindings != null) {
            List<Transform>
                transforms = new ArrayList<Transform>();
            Transform
                defaultTransform = null;
            String
                defaultTransformExtensionId = null;

            // The label lets a failing component abandon the whole enclosing binding, not just
            // that one component.
            l1: for (TransformBinding binding : bindings) {
                TransformDefinition
                    transformDefinition = binding.getTransform();
                // A binding whose transform definition is null contributes no transform.
                if (transformDefinition == null) 
                    continue;
                
                String
                    transformId = transformDefinition.getId();
                TypeDefinition
                    transformClass = transformDefinition.getImplementationClass();
                Transform
                    transform;
                // A composite may name its own class, which must extend CompositeTransform.
                // Otherwise a plain CompositeTransform is used.
                if (transformDefinition.isComposite()) {
                    if (transformClass != null) {
                        transform = (Transform)transformClass.getInstance(force);
                        if (transform == null)
                            continue;
                        if (! (transform instanceof CompositeTransform)) {
                            transformClass.log(Level.SEVERE, "Transform ''{0}'' class ''{1}'' does not extend ''{2}''", 
                                transformId, 
                                transform.getClass().getName(), 
                                CompositeTransform.class.getName());
                            // error: do not create a basic transform
                            continue;
                        }
                    }
                    else {
                        transform = new CompositeTransform();
                    }
                    
                    // populate component transforms
                    CompositeTransform
                        composite = (CompositeTransform) transform;
                    // Each component is instantiated from its own class. If any component yields
                    // null, the whole binding is skipped, along with components already added to
                    // this composite.
                    for (TransformDefinition componentDefinition : transformDefinition.getTransforms()) {
                        TypeDefinition
                            componentClass = componentDefinition.getImplementationClass();
                        Transform
                            component = (Transform) componentClass.getInstance(force);
                        if (component == null)
                            // error: do not create any component transform
                            continue l1;
                        
                        // component must be enabled for it to be applied by the composite 
                        component.setEnabled(true);
                        inject(definitionField, component, componentDefinition, componentDefinition);
                        Map<String,DeferredSetter>
                            deferredValues = new HashMap<String,DeferredSetter>();
                        // The component becomes the context's current bean, and the owning rule or
                        // scheme is supplied as the second argument.
                        expressionContext.setBean(component, rule != null ? rule : scheme);
                        // Binding values are merged with the component definition's values. Where
                        // the two compare as equal the binding's value is kept, so the binding's
                        // value for a shared name is used instead of the component definition's.
                        configure(componentDefinition, component, 
                            merge(binding.getValues(), componentDefinition.getValues()), 
                            deferredValues,
                            expressionFactory, 
                            expressionContext);
                        // The setters map is injected even when nothing was deferred, so the field
                        // holds an empty map rather than null.
                        if (deferredValues != null) 
                            inject(settersField, component, deferredValues, componentDefinition);
                        
                        composite.addComponent(component);
                    }
                }
                else  {
                    // A non-composite transform must name an implementation class. A null instance
                    // skips the binding.
                    transform = (Transform)transformClass.getInstance(force);
                    if (transform == null)
                        continue;
                }
                
                // The outer transform's definition is injected for plain and composite transforms
                // alike.
                inject(definitionField, transform, transformDefinition, transformDefinition);

                Map<String,DeferredSetter>
                    deferredValues = new HashMap<String,DeferredSetter>();
                expressionContext.setBean(transform, rule != null ? rule : scheme);
                configure(transformDefinition, transform, 
                    merge(binding.getValues(), transformDefinition.getValues()), 
                    deferredValues,
                    expressionFactory, 
                    expressionContext);
                // Deferred setters are recorded on the transform, keyed by property name, to be
                // applied later through DeferredSetter.set.
                if (deferredValues != null) 
                    inject(settersField, transform, deferredValues, transformDefinition);
                
                // parse and evaluate any condition
                Condition
                    condition = binding.getCondition();
                // Text that already starts with '#' or '$' is used as given, and anything else is
                // wrapped. For example, "count > 2" becomes "${count > 2}". Empty text makes
                // charAt(0) throw, and the caller then logs the rule or scheme as not created.
                if (condition != null) {
                    String
                        text = condition.getText();
                    String 
                        expressionText;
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
                        // Passing boolean.class as the expected type makes EL coerce the result to
                        // a boolean.
                        expression = expressionFactory.createValueExpression(expressionContext, expressionText, boolean.class);
                    }
                    catch (ELException e) {
                        // On a parse failure the expression stays null, so no condition is
                        // injected, but the transform is still added.
                        binding.log(Level.SEVERE, e, "parsing \"{0}\" failed: {1}", text, e); 
                    }
                    if (expression != null) {
                        try {
                            // The binding is handed to the context as the location for this
                            // evaluation.
                            expressionContext.setLocation(binding);
                            Boolean
                                value = (Boolean) expressionContext.evaluateExpression(expression);
                            if (value == null)
                                value = false;
                            DeferredExpression
                                deferredExpression = new ConstantDeferredExpression(value, text, condition);
                            inject(conditionField, transform, deferredExpression, transformDefinition);
                        } 
                        catch (PropertyDeferredException e) {
                            // unable to evaluate: save expression for later
                            DeferredExpression
                                deferredExpression = new DefaultDeferredExpression(expression, text, condition);
                            inject(conditionField, transform, deferredExpression, transformDefinition);
                        }
                        catch (PropertyNotFoundException e) {
                            // set the expression to false and log the issue
                            DeferredExpression
                                deferredExpression = new ConstantDeferredExpression(false, text, condition);
                            inject(conditionField, transform, deferredExpression, transformDefinition);
                            // Only the message of PropertyNotFoundException is logged, while other
                            // exceptions below are logged in full.
                            condition.log(Level.SEVERE, "evaluating \"{0}\" failed: {1}", text, e.getMessage());
                        }
                        catch (Exception e) {
                            // set the expression to false and log the issue
                            DeferredExpression
                                deferredExpression = new ConstantDeferredExpression(false, text, condition);
                            inject(conditionField, transform, deferredExpression, transformDefinition);
                            condition.log(Level.SEVERE, "evaluating \"{0}\" failed: {1}", text, e);
                        }
                    }
                }
                
                // always add, even if the condition is false
                transforms.add(transform);
    
                // The first default binding wins. Later defaults are logged, but their transforms
                // stay in the list as ordinary transforms.
                if (binding.isDefault()) {
                    if (defaultTransform == null) {
                        defaultTransform = transform;
                        defaultTransformExtensionId = binding.getExtensionId();
                    }
                    else
                        binding.log(Level.SEVERE, "Default transform already defined as ''{0}'' by extension ''{1}''", 
                            defaultTransform.id(), defaultTransformExtensionId);
                }
            }
            
            // A rule receives both the transform array and its default, which may be null. For a
            // scheme, only the array is stored, and any default binding has no field to go into.
            if (rule != null) {
                inject(ruleTransformsField, rule, transforms.toArray(new Transform[transforms.size()]), definition);
                inject(defaultTransformField, rule, defaultTransform, definition);
            }
            else
                inject(schemeTransformsField, scheme, transforms.toArray(new Transform[transforms.size()]), definition);
        }
    }
    
    /**
     * The parent is resolved first and is not required, so a top-level category gets a null
     * parent. Ancestors are created recursively before this category. The parent lookup sits
     * outside the try, so its failures are not logged here.
     */
    private Category processCategory(CategoryDefinition definition, boolean force, Map<String,ExtensionBean> beans) {
        Category
            parentCategory = category(definition, false, force, beans);
        TypeDefinition
            beanClass = definition.getImplementationClass();
        try {
            Category
                category;
            // The category comes from the definition's implementation class when that yields an
            // instance; otherwise a plain Category is used.
            if (beanClass != null) {
                category = (Category)beanClass.getInstance(force);
                if (category == null)
                    category = new Category();
            }
            else
                category = new Category();
            
            inject(definitionField, category, definition, definition);
            inject(categoryCategoryField, category, parentCategory, definition);
            
            expressionContext.setBean(category);
            configure(definition, category, definition.getValues(), null, expressionFactory, expressionContext);
            
            // The category is registered under its id and its deprecated ids, so later category
            // lookups for children reuse this instance.
            beans.put(category.id(), category);
            for (String id : definition.getDeprecatedIds())
                beans.put(id, category);
            
            return category;
        }
        catch (Throwable e) {
            definition.log(Level.SEVERE, e, "Category ''{0}'' not created: {1}", definition.getId(), e);
            return null;
        }
    }
    
    /**
     * Gets the category of a given definition.
     * @param definition a bean definition
     * @param required {@code true} if the category must be returned, 
     * {@code false} if {@code null} can be returned
     * @param force {@code true} to create the category from a registered extension,
     * {@code false} to create it from a loaded extension only
     * @param beans the beans
     * @return a category object, the undefined category if the category 
     * could not be created, or {@code null} if the category is unspecified 
     * and {@code required} is {@code false}
     */
    private Category category(CategoryDefinition definition, boolean required, boolean force, Map<String,ExtensionBean> beans) {
        // An existing bean is reused only if it is a Category; otherwise the category definition
        // is processed with the caller's force.
        CategoryDefinition
            categoryDefinition = definition.getCategory();
        if (categoryDefinition != null) {
            ExtensionBean
                bean = beans.get(categoryDefinition.getId());
            if (bean instanceof Category)
                return (Category)bean;
            Category
                category = processCategory(categoryDefinition, force, beans);
            // If creation fails, the undefined category is used instead of null, even when the
            // caller did not require one. For example, a rule whose category definition throws
            // still gets the undefined category.
            if (category != null)
                return category;
            // category could not be created: use the undefined category
            return undefinedCategory(beans);
        }
        // With no category specified, required callers such as rules, schemes and metrics get the
        // undefined category, and categories get null.
        if (required)
            return undefinedCategory(beans);
        else
            return null;
    }

    /**
     * The undefined category is created on first use from the registered definition under its
     * fixed id. It is always created with force true, regardless of what the caller passed.
     */
    private Category undefinedCategory(Map<String,ExtensionBean> beans) {
        final String 
            UNDEFINED_CATEGORY_ID = "oracle.ide.audit.undefined";
        
        Category
            category = (Category)beans.get(UNDEFINED_CATEGORY_ID);
        if (category == null) {
            CategoryDefinition
                definition = (CategoryDefinition)getDefinitions().get(UNDEFINED_CATEGORY_ID);
            category = processCategory(definition, true, beans);
        }
        return category;
    }
    
    /**
     * A null side returns the other collection itself, not a copy. Otherwise each step takes the
     * left value on LESS_THAN or EQUAL and the right value on GREATER_THAN, so for matching names
     * the left collection wins.
     */
    private Collection<Value> merge(Collection<Value> left, Collection<Value> right) {
        if (left == null)
            return right;
        if (right == null) 
            return left;
        List<Value>
            values = new ArrayList<Value>(left.size() + right.size());
        
        SortedCollections.ComparisonIterator<Value,Value>
            iterator = SortedCollections.comparisonIterator(left, right);
        while (iterator.hasNext()) {
            switch (iterator.next()) {
            case LESS_THAN:
            case EQUAL:
            {
                values.add(iterator.left());
            }
            break;
            
            case GREATER_THAN:
            {
                values.add(iterator.right());
            }
            break;
            }
        }
        
        return values;
    }
    
    /**
     * Factory-level failures that have no definition to report against go to the extension
     * registry's manifest logger.
     */
    private void log(Level level, String message, Object... parameters) {
        ExtensionRegistry
            registry = ExtensionRegistry.getExtensionRegistry();
        Logger 
        logger = registry.getManifestLogger();
        logger.log(level, message, parameters);
    }
    
    /**
     * getDeclaredField finds only fields declared on that exact class, not inherited ones.
     * setAccessible lets inject write private fields.
     */
    private Field getField(Class<?> type, String name) {
        try {
            Field
                field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } 
        catch (NoSuchFieldException e) {
            log(Level.SEVERE, "Field ''{0}'' of type ''{1}'' not found: {3}", 
                name, type, e);
            // A missing field yields null, and inject then skips it without a further message.
            return null;
        }
    }
    
    /**
     * A null field is a no-op. A failed set is logged against the definition instead of being
     * thrown, so one bad field does not stop the bean from being created.
     */
    private void inject(Field field, Object object, Object value,
                        Definition definition) {
        try {
            if (field != null) 
                field.set(object, value);
        } 
        catch (Throwable e) {
            definition.log(Level.SEVERE, e, "Field ''{0}'' of ''{1}'' not set to \"{2}\": {3}", 
                field, object, value, e);
        }
    }
    
    /**
     * The bean's properties are walked against the given values, comparing property name to value
     * name. LESS_THAN is a property with no value, GREATER_THAN is a value naming no property, and
     * EQUAL is a match to be set.
     */
    private void configure(Definition definition, Object bean, Collection<Value> values, Map<String, DeferredSetter> deferredValues, ExpressionFactory expressionFactory, AuditELContext expressionContext) {
        SortedCollections.ComparisonIterator<PropertyDescriptor,Value>
            iterator = SortedCollections.comparisonIterator(Beans.getProperties(bean), values, propertyValueComparator);
        while (iterator.hasNext()) {
            switch (iterator.next()) {
                case LESS_THAN:
                {
                    PropertyDescriptor
                        property = iterator.left();
                    // An unset property is an error only when its setter carries the Required
                    // annotation.
                    if (property.getWriteMethod().getAnnotation(Required.class) != null)
                        // property was not set
                        definition.log(Level.SEVERE, "property ''{0}'' unset", property.getName());
                }
                break;
                
                case GREATER_THAN:
                {
                    Value
                        value = iterator.right();
                    // property was not found
                    value.log(Level.SEVERE, "property ''{0}'' not defined", value.getName());
                }
                break;
                
                case EQUAL:
                {
                    PropertyDescriptor
                        property = iterator.left();
                    Value
                        value = iterator.right();
                    Class
                        type = property.getPropertyType();
                    String
                        name = property.getName();
                    Method
                        writeMethod = property.getWriteMethod();
                    
                    try {
                        PropertyTypeMethod
                            annotation = writeMethod.getAnnotation(PropertyTypeMethod.class);
                        // The PropertyTypeMethod annotation names a no-argument method on the bean
                        // whose returned Class replaces the declared property type as the EL
                        // target type. If it fails, the failure is logged and the declared type is
                        // kept.
                        if (annotation != null)
                            type = (Class)bean.getClass().getMethod(annotation.value()).invoke(bean);
                    }
                    catch (Exception e) {
                        AuditLogger.error(e, "Getting property type from {0} failed: {1}", 
                            bean, e);
                    }
                    
                    configure(bean, deferredValues, expressionFactory, expressionContext, value, type, name,
                              writeMethod);
                }
                break;
            }
        }
    }

    /**
     * A value is either expression text or a nested group of values. Either way the result is
     * passed to the property's write method. Failures are logged against the value and leave the
     * property unset.
     */
    private void configure(Object bean, Map<String, DeferredSetter> deferredValues, ExpressionFactory expressionFactory, AuditELContext expressionContext, Value value, Class type,
                           String name, Method writeMethod) {
        Object
            object;
        
        if (value.getValues() == null) {
            expressionContext.setLocation(value);
            String
                text = value.getText();
            String 
                expressionText;
            // The same prefix rule as for conditions applies: text starting with '#' or '$' is
            // kept, and other text is wrapped in "${...}". Empty text throws from charAt(0).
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
                // Passing the property type makes EL coerce the result. For example, the text "3"
                // becomes an Integer for an int property.
                expression = expressionFactory.createValueExpression(expressionContext, expressionText, type);
            }
            catch (ELException e) {
                value.log(Level.SEVERE, e, "parsing \"{0}\" failed: {1}", text, e);
                return;
            }

            try {
                object = expressionContext.evaluateExpression(expression);
            }
            catch (PropertyDeferredException e) {
                // Only callers that pass a map, which are the transform configurations, can defer
                // a value. Deferral records a setter under the property name, and a repeated name
                // replaces the earlier setter.
                if (deferredValues != null) {
                    // save deferred setter for later
                    DeferredSetter
                        setter = new DefaultDeferredSetter(name, writeMethod, expression, text, value);
                    deferredValues.put(name, setter);
                }
                else
                    value.log(Level.SEVERE, "deferred value not allowed in expression \"{0}\"", text); 
                return;
            }
            catch (PropertyNotFoundException e) {
                value.log(Level.SEVERE, "evaluating \"{0}\" failed: {1}", text, e.getMessage());
                return;
            }
            catch (Exception e) {
                value.log(Level.SEVERE, e, "evaluating \"{0}\" failed: {1}", text, e);
                return;
            }
        }
        else {
            // value is a bean or list
            try {
                // A nested value requires a public no-argument constructor on the target type. Its
                // values are configured recursively with the same deferred map, so a deferred
                // nested property is recorded there under its own name.
                object = type.getConstructor().newInstance();
                configure(value, object, 
                        value.getValues(), deferredValues, 
                        expressionFactory, 
                        expressionContext);
            }
            catch (Throwable e) {
                value.log(Level.SEVERE, e, "new ''{0}'' not created: {1}", type, e);
                return;
            }
        }
        try {
            // The object is set only after it has been built or evaluated without error; every
            // failure path above returns before reaching this call.
            writeMethod.invoke(bean, object);
        }
        catch (Throwable e) {
            value.log(Level.SEVERE, e, "property ''{0}'' not set: {1}", name, e);
        }
    }
    
    /**
     * The raw comparator expects a PropertyDescriptor on the left and a Value on the right,
     * matching configure's argument order, and compares them by name.
     */
    private Comparator
        propertyValueComparator = new Comparator() {
            public int compare(Object left, Object right) {
                return ((PropertyDescriptor)left).getName().compareTo(
                       ((Value)right).getName());
            }
        };
        
    /**
     * The definitions are null until the constructor supplies them or getDefinitions loads the
     * registered ones.
     */
    private Map<String,BeanDefinition>
        definitions;
    /**
     * The pending definitions still to be processed are null until the first getBeans call or the
     * first getBean call that gets past the early returns.
     */
    private Map<String,BeanDefinition>
        unloadedDefinitions;
    /**
     * All created beans are held here by id and by deprecated id. Entries are only added, so a
     * bean is built once per factory.
     */
    private Map<String,ExtensionBean>
        beans;
    private int
        cycle;
    
    private static final Log LOG = new Log("audit-initialization");
    
    /**
     * These are written once by initialize and shared by every factory. A field that was not found
     * stays null and is silently skipped by inject.
     */
    private static Field 
        definitionField, 
        settersField,
        categoryCategoryField,
        conditionField,
        ruleParametersField,
        ruleCategoryField,
        variationsField,
        ruleTransformsField, 
        defaultTransformField,
        schemeParametersField,
        schemeCategoryField,
        schemeTransformsField,
        metricCategoryField,
        valueTypeField;
    
    /**
     * A single factory and context are reused for every bean. The context's current bean and
     * location are reset before each configure and evaluation.
     */
    private ExpressionFactory 
        expressionFactory;
    private AuditELContext
        expressionContext;
    
    /**
     * This immutable parameter description is stored in the rule's or scheme's parameters array.
     * toString gives, for example, "parameter limit (required)".
     */
    private static class DefaultParameter implements Parameter {
        public DefaultParameter(String name, Class<?> type, boolean required) {
            this.name = name;
            this.type = type;
            this.required = required;
        }
        
        public String getName() {
            return name;
        }
        
        public Class<?> getType() {
            return type;
        }
        
        public boolean isRequired() {
            return required;
        }
        
        public String toString() {
            return "parameter " + name + (required ? " (required)" : "");
        }
        
        private String name;
        private Class<?> type;
        private boolean required;
    }
    
    /**
     * This holds a parsed condition that could not be evaluated at creation time and is evaluated
     * later. Its Locator methods forward to the definition, so errors point at the condition's
     * source position.
     */
    private static class DefaultDeferredExpression implements DeferredExpression, Locator {
        public DefaultDeferredExpression(ValueExpression expression, String text, Definition locator) {
            this.expression = expression;
            this.text = text;
            this.definition = locator;
        }
        
        /**
         * The context must be an AuditELContext, or the cast throws. The location is set before
         * evaluation so evaluation errors are attributed to this definition.
         */
        public Object evaluate(ELContext context) {
            AuditELContext
                auditContext = (AuditELContext) context;
            auditContext.setLocation(definition);
            return auditContext.evaluateExpression(expression);
        }
        
        public String getText() {
            return text;
        }
        
        public void log(String message, Object... parameters) {
            definition.log(Level.SEVERE, message, parameters);
        }
        
        public int getColumnNumber() {
            return definition.getColumnNumber();
        }
        
        public int getLineNumber() {
            return definition.getLineNumber();
        }
        
        public String getPublicId() {
            return definition.getPublicId();
        }
        
        public String getSystemId() {
            return definition.getSystemId();
        }
        
        public String toString() {
            return getText();
        }
        
        private final Definition definition;
        private final ValueExpression expression;
        private final String text;
    }
    
    /**
     * This stands in for a condition that was already evaluated, or forced to false. It returns
     * the fixed value and ignores the context.
     */
    private static class ConstantDeferredExpression implements DeferredExpression, Locator {
        public ConstantDeferredExpression(Object value, String text, Definition locator) {
            this.value = value;
            this.text = text;
            this.definition = locator;
        }
        
        public Object evaluate(ELContext context) {
            return value;
        }
        
        public String getText() {
            return text;
        }
        
        public void log(String message, Object... parameters) {
            definition.log(Level.SEVERE, message, parameters);
        }
        
        public int getColumnNumber() {
            return definition.getColumnNumber();
        }
        
        public int getLineNumber() {
            return definition.getLineNumber();
        }
        
        public String getPublicId() {
            return definition.getPublicId();
        }
        
        public String getSystemId() {
            return definition.getSystemId();
        }
        
        public String toString() {
            return getText();
        }
        
        private final Object value;
        private final Definition definition;
        private final String text;
    }
    
    /**
     * This deferred property value is applied later to the bean it was recorded for. The
     * expression is evaluated through the inherited evaluate, which sets the location first.
     */
    private static class DefaultDeferredSetter extends DefaultDeferredExpression implements DeferredSetter {
        public DefaultDeferredSetter(String name, Method writeMethod, ValueExpression expression, String text, Definition locator) {
            super(expression, text, locator);
            this.name = name;
            this.writeMethod = writeMethod;
        }
        
        public Object set(Object bean, ELContext context) {
            Object 
                value = evaluate(context);
            // Reflection failures become UnexpectedExceptionError, and an
            // InvocationTargetException is unwrapped so the setter's own exception is reported.
            try {
                writeMethod.invoke(bean, value);
                return value;
            } 
            catch (IllegalAccessException e) {
                throw new UnexpectedExceptionError(e);
            }
            catch (InvocationTargetException e) {
                throw new UnexpectedExceptionError(e.getCause());
            }
        }
        
        /**
         * A deferred setter counts as required when its write method carries the Required
         * annotation, the same test configure applies to unset properties.
         */
        public boolean isRequired() {
            return writeMethod.isAnnotationPresent(Required.class);
        }        
        
        private final String name;
        private final Method writeMethod;
    }
}
