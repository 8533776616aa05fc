/*
 * Binds one audit profile to a set of analyzers and then drives their visitor methods. bind
 * creates each analyzer from its definition, injects the profile's shared rule, metric,
 * suppression-scheme and category beans into fields marked with ExtensionResource, adds enabled
 * beans to the caller's collections, and keeps rule-less analyzers plus those with at least one
 * enabled bean. It then indexes the kept analyzers' enter, exit and startTask methods by construct
 * type, and getInvoker turns that index into a per-construct Invoker that calls the methods
 * reflectively, times them and routes failures to the context. bind must run before the getters
 * and invokers; cancel may be called from another thread to stop binding and running analyzers,
 * and clear drops the bound state. Field lists, failed definitions and per-definition method lists
 * are cached statically and shared by all instances.
 */
package oracle.jdevimpl.audit.core;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import oracle.ide.performance.PerformanceLogger;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.util.Log;
import oracle.javatools.util.Maps;
import oracle.javatools.util.Tuple;
import oracle.javatools.util.WeakCache;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.AuditTaskContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.extension.AnalyzerDefinition;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.ExtensionResource;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.Profile;

/**
 * bind, getInvoker, getStartTaskMethods, clear and statistics lock on the instance, while
 * getAnalyzers, getAnalyzer and cancel take no lock and read the volatile analyzers map.
 */
public final class ProfileBinding
{

    /**
     * Only stores the profile; analyzers, bound beans and the visitor method maps stay null until
     * bind runs.
     */
    public ProfileBinding(Profile profile)
    {
        super();
        this.profile = profile;
    }
    
    public Profile getProfile()
    {
        return profile;
    }
    
    /**
     * rules, metrics and suppressionSchemes are output collections supplied by the caller, and
     * this call adds each enabled bean to them at most once. A null analyzerDefinitions selects
     * the hook's default set, and disableAnalyzers holds type names to skip. forceAndVerify is
     * passed on to bean and analyzer creation and turns on the unused-bean warnings at the end.
     * Throws CancellationException at several checkpoints once cancel was called; results of an
     * earlier bind are replaced, not merged.
     */
    public void bind(Collection<AnalyzerDefinition> analyzerDefinitions,
                     boolean disableAssists, Set<String> disableAnalyzers,
                     Collection<Rule> rules, Collection<Metric> metrics,
                     Collection<SuppressionScheme> suppressionSchemes,
                     boolean forceAndVerify)
    {
        LOG.trace("binding {0}", profile);
        AuditHook hook = AuditHook.getAuditHook();
        
        // Cache the default analyzers in the static context.
        synchronized (ProfileBinding.class)
        {
            // The defaults are fetched from the hook once for the class, under the class lock, and
            // reused by every later binding, including bindings of other profiles.
            if (defaultAnalyzerDefinitions == null)
            {
                defaultAnalyzerDefinitions = hook.getAnalyzers();
            }
        }
        throwIfCancelled();
        
        // Synchronize on the instance for thread safety
        synchronized (this)
        {
            // A null argument falls back to the cached defaults, so callers can pass null for the
            // standard analyzer set.
            if (analyzerDefinitions == null)
            {
                analyzerDefinitions = defaultAnalyzerDefinitions;
            }
            
            // The analyzers for the visitors.
            Map<AnalyzerDefinition, Analyzer> analyzers = new LinkedHashMap<AnalyzerDefinition, Analyzer>();

            // Reset on every bind: a bean id already present here means an earlier analyzer in
            // this loop bound it, which selects the shared-bean branch below.
            boundBeans = new LinkedHashMap<String, ExtensionBean>();
            
            // The categories, rules, metrics and suppression schemes declared by the model
            Map<String, ExtensionBean> allBeans = profile.createBeans(forceAndVerify);
            // obtain and bind declarative beans to analyzers
            throwIfCancelled();
            // The insertion order of the resulting map follows the definitions' iteration order,
            // and introspectVisitorMethods compares that order to decide whether its method index
            // must be rebuilt.
            nextAnalyzer: for (AnalyzerDefinition analyzerDefinition : analyzerDefinitions)
            {
                // Matching is by type name, so a disabled name never creates an instance.
                if (disableAnalyzers.contains(analyzerDefinition.getTypeName()))
                {
                    continue nextAnalyzer;
                }
                // create the analyzer instance
                Analyzer analyzer;

                try
                {
                    // A null instance is skipped without logging, unlike a thrown creation
                    // failure.
                    analyzer = analyzerDefinition.getInstance(forceAndVerify);
                    if (analyzer == null)
                    {
                        continue nextAnalyzer;
                    }
                }
                catch (Throwable t)
                {
                    // badAnalyzerTypes is static and only grows, so a definition whose creation
                    // keeps failing is logged once for the life of the class, across all bindings
                    // and profiles.
                    if (badAnalyzerTypes.add(analyzerDefinition))
                    {
                        analyzerDefinition.log(Level.SEVERE, t,
                                               "Analyzer {0} ignored because it could not be created: {1}",
                                               analyzerDefinition.getTypeName(), t);
                    }

                    continue nextAnalyzer;
                }
                throwIfCancelled();
                // getFields resolves every ExtensionResource field against allBeans and throws
                // BindingException if any is missing or has the wrong type, in which case this
                // whole analyzer is dropped before any field is set.
                try
                {

                    // link the analyzer to its rules, metrics and suppressions
                    List<Tuple<Field, String>> fields = getFields(analyzerDefinition, allBeans);
                    // An analyzer with no annotated fields has nothing that could be disabled, so
                    // it is always kept.
                    if (fields.isEmpty())
                    {
                        analyzers.put(analyzerDefinition, analyzer);
                        LOG.trace("Rule-less analyzer {0} enabled", analyzerDefinition);
                        continue nextAnalyzer;
                    }
    
                    // Becomes true only if at least one bound rule, metric or suppression scheme
                    // counts as enabled; bound categories alone never keep an analyzer.
                    boolean analyzerEnabled = false;
    
                    nextField: for (Tuple<Field, String> tuple : fields)
                    {
                        String id = tuple.object2();
                        ExtensionBean disclosedBean = allBeans.get(id);
                        // Skipping here leaves the field unset on the analyzer.
                        if (disclosedBean == null)
                        {
                            continue nextField;
                        }
                        // share the disclosed rule among all the analyzers using it
                        String beanId = disclosedBean.id();
                        // boundBeans is keyed by bean id, so two analyzers referencing the same id
                        // receive the same instance, and the collecting decisions below are made
                        // once per bean per bind.
                        ExtensionBean bean = boundBeans.get(beanId);
                        Category category = null;
                        if (bean == null)
                        // allocate one bean for all the analyzers using the rule
                        {
                            bean = disclosedBean;
                            
                            boundBeans.put(beanId, bean);
                            
                            // Only on this first-binding path is the bean added to the caller's
                            // output collection, so each shared bean appears there once.
                            if (bean instanceof Rule)
                            {
                                Rule rule = (Rule) bean;
                                category = rule.category();
                                
                                // The assist flag is written to the rule bean itself before the
                                // enabled test, so with disableAssists an assist rule is neither
                                // collected nor keeps the analyzer, unless it belongs to the
                                // internal category.
                                if (rule.assist() && disableAssists)
                                {
                                    rule.setEnabled(false);
                                }
                                
                                // Include rules that are enabled or are in the internal category
                                if (rule.isEnabled() || 
                                    "oracle.ide.audit.internal".equals(rule.category().id()))                                    
                                {
                                    // A disabled rule in the internal category still reaches rules
                                    // and still keeps the analyzer on this first-binding path; the
                                    // shared path below tests isEnabled alone.
                                    rules.add(rule);
                                    // the analyzer needs explicitly enabled rules
                                    analyzerEnabled = true;
                                }
                            }
                            else if (bean instanceof SuppressionScheme)
                            {
                                SuppressionScheme scheme = (SuppressionScheme) bean;
                                category = scheme.category();
                                
                                if (scheme.isEnabled())
                                {
                                    suppressionSchemes.add(scheme);
                                    // the analyzer needs enabled suppression schemes
                                    analyzerEnabled = true;
                                }
                            }
                            else if (bean instanceof Metric)
                            {
                                Metric metric = (Metric) bean;
                                category = metric.category();
                                
                                if (metric.isEnabled())
                                {
                                    metrics.add(metric);
                                    // the analyzer need enabled metrics
                                    analyzerEnabled = true;
                                }
                            }
                            else if (bean instanceof Category)
                            {
                                // A category bean contributes no enablement; only its parent chain
                                // is recorded, starting at its parent category.
                                category = ((Category)bean).category();
                            }
                            
                            // Walks up the parent chain registering each ancestor under its id and
                            // stops at the first one already bound, whose ancestors were
                            // registered with it. For rule R in category B whose parent is A, B
                            // then A are added; a later rule in B stops at B at once.
                            while (category != null)
                            {
                                String categoryId = category.id();
                                if (boundBeans.containsKey(categoryId))
                                {
                                    break;
                                }
                                boundBeans.put(categoryId, category);
                                category = category.category();
                            }
                        }
                        else
                        // the beans for rules and suppression have already been added
                        {
                            // A bean bound earlier by another analyzer was already collected, so
                            // here it only decides whether this analyzer is kept; the
                            // internal-category exception does not apply on this path.
                            if (bean instanceof Rule)
                            {
                                if (((Rule) bean).isEnabled())
                                {
                                    // the analyzer needs explicitly enabled rules
                                    analyzerEnabled = true;
                                }
                            }
                            else if (bean instanceof SuppressionScheme)
                            {
                                if (((SuppressionScheme) bean).isEnabled())
                                {
                                    analyzerEnabled = true;
                                }
                            }
                            else if (bean instanceof Metric)
                            {
                                if (((Metric) bean).isEnabled())
                                {
                                    analyzerEnabled = true;
                                }
                            }
                        }
                        Field field = tuple.object1();
                        // Injection happens whether or not the bean is enabled; the field was made
                        // accessible when the field list was cached.
                        field.set(analyzer, bean);
                    }
    
                    // An analyzer whose bound beans are all disabled is left out of the map even
                    // though its fields were set, which removes it from visitor dispatch.
                    if (analyzerEnabled)
                    {
                        analyzers.put(analyzerDefinition, analyzer);
                    }
                }
                catch (BindingException e)
                {
                    // Binding errors are logged on every bind, not deduplicated through
                    // badAnalyzerTypes.
                    analyzerDefinition.log(Level.SEVERE, e,
                                           "Analyzer {0} ignored because it could not be created: {1}",
                                           analyzerDefinition, e.getMessage());
                }
                catch (Throwable t)
                {
                    // Any other failure while binding marks the definition in the same static set
                    // used for creation failures, so the two share one log-once entry.
                    if (badAnalyzerTypes.add(analyzerDefinition))
                    {
                        analyzerDefinition.log(Level.SEVERE, t,
                                               "Analyzer {0} ignored because it could not be created: {1}",
                                               analyzerDefinition, t);
                    }
                }
            }
    
            // Published only after the loop, so readers of the volatile field such as
            // getAnalyzers, cancel and Invoker see either the previous map or the complete new
            // one.
            this.analyzers = analyzers;
    
            // verification: ensure all beans are used
            if (forceAndVerify)
            {
                // Beans the profile created but that no analyzer field reached, directly or as an
                // ancestor category, are reported; a bean bound to an analyzer that was later left
                // out still counts as used.
                Set<ExtensionBean> unusedBeans = new HashSet<ExtensionBean>(allBeans.values());
                unusedBeans.removeAll(boundBeans.values());
                for (ExtensionBean bean : unusedBeans)
                {
                    String id = bean.id();
                    if (bean instanceof Category)
                    {
                        // Categories from the base audit extension and model categories are exempt
                        // from the warning.
                        if (!"oracle.ide.audit".equals(bean.extensionId()) 
                        	&& !((Category)bean).definition().isModelCategory())
                        {
                            bean.logWarning("Category ''{0}'' not referenced by any used category, rule, or metric",
                                            id);
                        }
                    }
                    else if (bean instanceof Rule)
                    {
                        // Rules and metrics in the internal category are exempt, matching their
                        // special handling during binding.
                        if (!"oracle.ide.audit.internal".equals(((Rule) bean).category()
                                                                             .id()))
                        {
                            bean.logWarning("Rule ''{0}'' not referenced by any analyzer", id);
                        }
                    }
                    else if (bean instanceof SuppressionScheme)
                    {
                        bean.logWarning("Suppression scheme ''{0}'' not referenced by any analyzer", id);
                    }
                    else if (bean instanceof Metric)
                    {
                        if (!"oracle.ide.audit.internal".equals(((Metric) bean).category()
                                                                               .id()))
                        {
                            bean.logWarning("Metric ''{0}'' not referenced by any analyzer", id);
                        }
                    }
                    else
                    {
                        // Any other bean class is logged as an error rather than a warning.
                        bean.logError("Bean class " + bean.getClass() + " not expected");
                    }
                }
                for (Map.Entry<String, ExtensionBean> entry : boundBeans.entrySet())
                {
                    // Assertion-only check that every bound bean, including the ancestor
                    // categories, is keyed by its own id.
                    assert entry.getKey().equals(entry.getValue().id());
                }
            }
    
            // enumerate relevant visitors (to filter out uninteresting notifications)
            introspectVisitorMethods(analyzers);
        }
    }

    /**
     * Cancellation checkpoint for binding and introspection; the flag stays set until clear, so a
     * cancelled binding must be cleared before bind can succeed again.
     */
    private void throwIfCancelled()
    {
        if (this.cancelled)
        {
            throw new CancellationException();
        }
    }

    /**
     * May be called from another thread: the volatile flag stops bind at its next checkpoint, and
     * each analyzer in the currently published map is asked to cancel. The local copy keeps the
     * loop on one map even if clear nulls the field meanwhile.
     */
    public void cancel()
    {
        this.cancelled = true;
        
        Map<AnalyzerDefinition, Analyzer> analyzers = this.analyzers;
        if (analyzers != null)
        {
            for (Analyzer analyzer : analyzers.values())
            {
                if (analyzer != null)
                {
                    analyzer.cancel();
                }
            }
        }
    }
    
    
    /**
     * Sets up the specified analyzer so that the rules, metrics and suppression schemes that the
     * analyzer is bound to are available.
     * 
     * @param analyzer The analyzer for a non-visitor such as a report printer
     * @param rules Collection of enabled rules required by the analyzer
     * @param metrics Collection of enabled metrics required by the analyzer
     * @param suppressionSchemes Collection of enabled supression schemes required by the analyzer
     * 
     * @return true if successful; false if not.
     */
    public boolean enabledBeans(Analyzer analyzer, Collection<Rule> rules,
                                Collection<Metric> metrics,
                                Collection<SuppressionScheme> suppressionSchemes)
    {
        // Reads back the beans already injected into the analyzer's annotated fields, so it finds
        // nothing unless those fields were set; null or unrelated values match no branch and are
        // skipped. Any exception, such as a BindingException for a static annotated field or an
        // access failure, returns false, and beans added before the failure stay in the
        // collections.
        try
        {
            for (Tuple<Field, String> tuple : getFields(analyzer.getClass()))
            {
                Field field = tuple.object1();
                Object bean = field.get(analyzer);
                
                if (bean instanceof Rule)
                {
                    Rule rule = (Rule) bean;
                    
                    // Include rules that are enabled or are in the internal category
                    if (rule.isEnabled() ||
                        "oracle.ide.audit.internal".equals(rule.category().id()))
                    {
                        // Same internal-category rule as in bind: such rules are included even
                        // when disabled.
                        rules.add(rule);
                    }
                }
                else if (bean instanceof SuppressionScheme)
                {
                    SuppressionScheme scheme = (SuppressionScheme) bean;
                    
                    if (scheme.isEnabled())
                    {
                        suppressionSchemes.add(scheme);
                    }
                }
                else if (bean instanceof Metric)
                {
                    Metric metric = (Metric) bean;
                    
                    if (metric.isEnabled())
                    {
                        metrics.add(metric);
                    }
                }
            }
        }
        catch (Exception e)
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * @return All analyzers defined by the profile.
     */
    public Collection<Analyzer> getAnalyzers()
    {
        // Requires a completed bind, since the map is null before bind and after clear; iteration
        // order is the binding order of the definitions.
        return analyzers.values();
    }
    
    /**
     * @param analyzerClass The analyzer class
     * @return Analyzer of the specified class; <code>null</code> if no such analyzer.
     */
    public Analyzer getAnalyzer(AnalyzerDefinition analyzerClass)
    {
        // Keyed by definition, so a definition that was disabled, failed to bind or had no enabled
        // beans yields null.
        return analyzers.get(analyzerClass);
    }

    /**
     * @param constructType The type of construct (the context) that is the target of audit updates
     * @return Invoker for all the methods that should be invoked for the construct type
     */
    synchronized public Invoker getInvoker(Class<?> constructType)
    {
        // Invokers are cached per construct class and built from the analyzer map and method index
        // current at the first request; only clear empties this cache.
        Invoker invoker = invokersByConstruct.get(constructType);
        
        if (invoker == null)
        {
            Set<Class<?>> types = new LinkedHashSet<Class<?>>();
            
            for (Class type = constructType; type != null; type = type.getSuperclass())
            {
                types.add(type);
                addInterfaces(types, type.getInterfaces());
            }
            
            // Shared across the whole type walk, so each analyzer gets at most one entry and one
            // exit method per invoker, the first found on the most specific type. With
            // enter(AuditContext, A) and enter(AuditContext, B) where B extends A, a B construct
            // binds only the B method.
            Set<AnalyzerDefinition> boundEntryClasses = new HashSet<AnalyzerDefinition>();
            Set<AnalyzerDefinition> boundExitClasses = new HashSet<AnalyzerDefinition>();
            List<BoundMethod> boundEntryMethods = new ArrayList<BoundMethod>();
            List<BoundMethod> boundExitMethods = new ArrayList<BoundMethod>();
            
            for (Class<?> type : types)
            {
                // most concrete first!
                bindMethods(analyzers, enterMethodsByConstruct.get(type), boundEntryClasses, boundEntryMethods);
                bindMethods(analyzers, exitMethodsByConstruct.get(type), boundExitClasses, boundExitMethods);
            }
            // The invoker's lists stay in type-walk order, which is the order the methods are
            // called in during enter and exit.
            invoker = new Invoker(boundEntryMethods, boundExitMethods);
            invokersByConstruct.put(constructType, invoker);
        }
        return invoker;
    }
    
    /**
     * @return The list of analyzer methods to invoke when an audit task is started.
     */
    synchronized public List<Tuple<AnalyzerDefinition, Method>> getStartTaskMethods()
    {
        // Returns the live list built by the last introspection rather than a copy; it is null
        // before the first bind.
        return startTaskMethods;
    }
    
    /**
     * Clear the profile binding and all it created.
     */
    synchronized public void clear()
    {
        // Leaves the static caches, the method index and enabledAnalyzerTypes untouched; resetting
        // cancelled lets the same binding be bound again after a cancel.
        invokersByConstruct.clear();
        boundBeans = null;
        analyzers = null;
        cancelled = false;
    }
    
    /**
     * Holds, for one construct type, the analyzer methods to call on entry and exit; it reads the
     * outer analyzers map live for the application-content check but calls the analyzer instances
     * captured when it was built.
     */
    public class Invoker
    {
        private Invoker(List<BoundMethod> boundEntryMethods, List<BoundMethod> boundExitMethods)
        {
            super();
            this.boundEntryMethods = boundEntryMethods;
            this.boundExitMethods = boundExitMethods;
        }
        
        /**
         * Invoke methods in the context for the entry into the construct
         * @param context Container for working data for this analysis.
         */
        public void enter(DefaultAuditContext context)
        {
            // The context's disabled list carries analyzers switched off during this construct so
            // that exit can switch them back on.
            List<Analyzer> disabledAnalyzers = context.getDisabledAnalyzers();
            
            // Every enabled analyzer that does not support application content is disabled here,
            // and since invoke skips disabled analyzers, their entry methods are not called for
            // this construct.
            if (context.enteringApplicationContent())
            {
                for (Analyzer analyzer : analyzers.values())
                {
                    if (!analyzer.isApplicationContentSupported() && analyzer.isEnabled())
                    {
                        analyzer.setEnabled(false);
                        disabledAnalyzers.add(analyzer);
                    }
                }
            }

            invoke(context, this.boundEntryMethods, disabledAnalyzers);
        }
        
        /**
         * Invoke methods in the context for the exit from the construct
         * @param context Container for working data for this analysis.
         */
        public void exit(DefaultAuditContext context)
        {
            // An exit method that disables its own analyzer is recorded in the context list, so
            // the loop below turns it back on.
            invoke(context, this.boundExitMethods, context.getDisabledAnalyzers());
            
            // Runs after the exit methods, so analyzers disabled on entry also miss their exit
            // calls before being re-enabled.
            for (Analyzer analyzer : context.getDisabledAnalyzers())
            {
                analyzer.setEnabled(true);
            }
        }
        
        /**
         * Each bound method receives the context's argument array, whose second element is the
         * construct, and analyzers disabled at that moment are skipped. Timing statistics are
         * accumulated on each BoundMethod for statistics to report.
         */
        private void invoke(DefaultAuditContext context,
                            List<BoundMethod> boundMethods,
                            List<Analyzer> disabledAnalyzers)
        {
            Object[] arguments = context.getArguments();
            
            nextBinding: for (BoundMethod boundMethod : boundMethods)
            {
                Analyzer analyzer = boundMethod.analyzer;
                if (!analyzer.isEnabled())
                {
                    continue nextBinding;
                }
                Method method = boundMethod.method;
                LOG_DETAIL.trace("invoking {0} on {1}", method, arguments);
                try
                {
                    // Checked before each call, so a cancel takes effect between analyzer methods
                    // rather than inside one.
                    context.throwIfCancelled();
                    long start = System.nanoTime();
                    method.invoke(analyzer, arguments);
                    // Reports are closed only after a normal return; every failure path below
                    // cancels them instead.
                    context.closeReports();
                    
                    boundMethod.count += 1;
                    long duration = System.nanoTime() - start;
                    boundMethod.total += duration;
                    
                    if (duration > boundMethod.longest)
                    {
                        boundMethod.longest = duration;
                    }
                    
                    // Bands are in nanoseconds: a 0.5 ms call counts only in count, 4 ms goes to
                    // count1, 25 ms to count10 and 150 ms to count100; exactly 1 ms is not above
                    // the threshold and stays in the fastest group.
                    if (duration > MILLISECONDS1)
                    {
                        if (duration < MILLISECONDS10)
                        {
                            boundMethod.count1 += 1;
                        }
                        else if (duration < MILLISECONDS100)
                        {
                            boundMethod.count10 += 1;
                        }
                        else
                        {
                            boundMethod.count100 += 1;
                        }
                    }
                    
                    // An analyzer that disabled itself inside its own method is recorded so exit
                    // re-enables it.
                    if (!analyzer.isEnabled())
                    {
                        disabledAnalyzers.add(analyzer);
                    }
            
                    // Slow calls also go to the performance logger labelled
                    // Class.method(ConstructType), the construct type taken from the method's
                    // second parameter.
                    if (PerformanceLogger.isAboveGlobalThreshold(duration))
                    {
                        String className = analyzer.getClass().getSimpleName();
                        String constructName = 
                            ((Class<?>)method.getParameterTypes()[1]).getSimpleName();
                        
                        PerformanceLogger.get().log("ProfileBinding.Invoker.invoke()",
                            className + "." + method.getName() + "(" + constructName + ")", duration);
                    }
                }
                catch (ExpiredTextBufferException e)
                {
                    // Buffer expiry, cancellation and out-of-memory abort the whole traversal
                    // after discarding pending reports; other failures are reported and the loop
                    // moves on to the next method.
                    context.cancelReports();
                    throw e;
                }
                catch (CancellationException e)
                {
                    context.cancelReports();
                    throw e;
                }
                catch (OutOfMemoryError e)
                {
                    context.cancelReports();
                    throw e;
                }
                catch (InvocationTargetException e)
                {
                    context.cancelReports();
                    // rethrow causes that must abort the audit; report anything else
                    Throwable cause = e.getCause();
                    if (cause instanceof ExpiredTextBufferException) 
                    {
                        throw (ExpiredTextBufferException) cause;
                    }
                    if (cause instanceof CancellationException)
                    {
                        throw (CancellationException)cause;
                    }
                    if (cause instanceof OutOfMemoryError)
                    {
                        throw (OutOfMemoryError)cause;
                    }
                    // The wrapper exception, not its cause, is reported, and the loop continues
                    // with the next bound method.
                    report(context, analyzer, method, arguments[1], e);
                }
                catch (Throwable t)
                {
                    context.cancelReports();
                    // Any other Throwable, such as one thrown by Method.invoke itself or by
                    // closeReports, is reported against the current method after its reports are
                    // cancelled.
                    report(context, analyzer, method, arguments[1], t);
                }
            }
        }

        /**
         * Filled once by getInvoker and only read afterwards; statistics reads both lists
         * directly.
         */
        private List<BoundMethod> boundEntryMethods = new ArrayList<BoundMethod>();
        private List<BoundMethod> boundExitMethods = new ArrayList<BoundMethod>();
    }

    private static class BindingException extends Exception 
    {
        public BindingException(String message, Object...args)
        {
            // MessageFormat is applied only when arguments are given, so doubled quotes in a
            // message without arguments stay doubled.
            super((args.length != 0 ? MessageFormat.format(message, args) : message));
        }
    }
    
    /**
     * Pairs an analyzer instance with one visitor method and accumulates the call count, band
     * counts, longest call and total nanoseconds; equals and hashCode use the pair alone, never
     * the counters.
     */
    private static class BoundMethod implements Comparable<BoundMethod>
    {
        public BoundMethod(Analyzer analyzer, Method method)
        {
            super();
            this.analyzer = analyzer;
            this.method = method;
        }

        @Override
        public boolean equals(Object object)
        {
            if (object instanceof BoundMethod)
            {
                BoundMethod that = (BoundMethod)object;
                return analyzer.equals(that.analyzer) && method.equals(that.method);
            }
            return false;
        }

        @Override
        public int hashCode()
        {
            return analyzer.hashCode()*37 + method.hashCode();
        }
        
        /**
         * Orders by total time descending, so totals 5 and 9 sort as 9 first; comparing rather
         * than subtracting keeps large nanosecond totals from overflowing the result.
         */
        public int compareTo(BoundMethod that)
        {
            // Sort in reverse order
            return -(this.total < that.total ? -1 : this.total == that.total ? 0 : 1);
        }

        private Analyzer analyzer;
        private Method method;
        /**
         * Completed calls; count1, count10 and count100 hold calls above 1 ms, 10 ms and 100 ms in
         * exclusive bands, so count minus their sum is the fast calls.
         */
        private int count;
        private int count1;
        private int count10;
        private int count100;
        private long longest;
        /**
         * Nanoseconds measured with System.nanoTime around each successful call.
         */
        private long total;
   }
    
    /**
     * Adds each interface and then its superinterfaces depth-first; the set keeps an interface
     * reached twice at its first position.
     */
    private void addInterfaces(Set<Class<?>> types, Class[] interfaces)
    {
        for (Class type : interfaces)
        {
            types.add(type);
            addInterfaces(types, type.getInterfaces());
        }
    }
    
    /**
     * A null list means no analyzer declares a method for that exact type. boundClasses persists
     * across the caller's type walk, so only the first method per definition is kept, and
     * definitions missing from analyzers are skipped.
     */
    private void bindMethods(Map<AnalyzerDefinition, Analyzer> analyzers,
                             List<Tuple<AnalyzerDefinition, Method>> unboundMethods,
                             Set<AnalyzerDefinition> boundClasses, List<BoundMethod> boundMethods)
    {
        if (unboundMethods == null)
        {
            return;
        }
        for (Tuple<AnalyzerDefinition, Method> tuple : unboundMethods)
        {
            AnalyzerDefinition analyzerClass = tuple.object1();
            
            if (boundClasses.add(analyzerClass))
            {
                // contains a visitor method for the construct type with the highest priority
                // (which is what we want).
                
                Analyzer analyzer = analyzers.get(analyzerClass);
                if (analyzer == null)
                {
                    continue;
                }
                Method method = tuple.object2();
                 
                boundMethods.add(new BoundMethod(analyzer, method));
            }
        }
    }

    private void report(DefaultAuditContext context, Analyzer analyzer, Method method,
                        Object construct, Throwable exception)
    {
        context.report(analyzer, method, construct, exception);    
    }

    /**
     * Rebuilds the enter, exit and startTask indexes only when the ordered list of kept
     * definitions differs from the last completed run; otherwise the previous index stays in use.
     * Filtered method lists per definition come from a static cache shared by all bindings.
     */
    private void introspectVisitorMethods(Map<AnalyzerDefinition, Analyzer> analyzers)
    {
        List<AnalyzerDefinition> analyzerTypes = new ArrayList<AnalyzerDefinition>(analyzers.keySet());
        
        if (analyzerTypes.equals(this.enabledAnalyzerTypes))
        {
            LOG.trace("enabled analyzer types unchanged");
            return;
        }
        LOG.trace("enabled analyzer types changed; introspecting visitor methods");
        
        // New set of enabled analyzers, so build a new set of methods
        this.enabledAnalyzerTypes = null;
        // enabledAnalyzerTypes was cleared before the maps are replaced and is set again only at
        // the end, so a cancellation partway through leaves it null and forces a full rebuild on
        // the next bind.
        enterMethodsByConstruct = new HashMap<Class<?>, List<Tuple<AnalyzerDefinition, Method>>>();
        exitMethodsByConstruct = new HashMap<Class<?>, List<Tuple<AnalyzerDefinition, Method>>>();
        startTaskMethods = new ArrayList<Tuple<AnalyzerDefinition, Method>>();
        
        for (Map.Entry<AnalyzerDefinition, Analyzer> entry : analyzers.entrySet())
        {
            AnalyzerDefinition analyzerType = entry.getKey();
            
            LOG.trace("loading methods for {0}", analyzerType);
            
            List<Method> list = methodsByAnalyzer.get(analyzerType);
            if (list == null)
            {
                list = new ArrayList<Method>();

                // Only needs to be done the first time
                Method[] methods = entry.getValue().getClass().getMethods();
                
                // Checked after the reflective lookup, so a cancel stops the work before the
                // methods are scanned. The list is cached only once it is filled.
                throwIfCancelled();
                
                // getMethods returns public methods only, inherited ones included, so non-public
                // visitor methods are never found.
                for (Method method : methods)
                {
                    String name = method.getName();
                    
                    // Any public name starting with enter or exit is a candidate; it must take
                    // exactly two parameters with the first declared as AuditContext itself, not a
                    // subtype, or it is logged and ignored.
                    if (name.startsWith("enter") || name.startsWith("exit"))
                    {
                        Class[] signature = method.getParameterTypes();
                        if (signature.length != 2)
                        {
                            AuditLogger.error("Method {0} ignored because it does not have exactly 2 parameters", method);                          
                        }
                        else if (!AuditContext.class.equals(signature[0]))
                        {
                            AuditLogger.error("Method {0} ignored because type of first parameter is not AuditContext", method);                                                        
                        }
                        else
                        {
                            list.add(method);
                        }
                    }
                    else if (name.equals("startTask") && 
                             !method.getDeclaringClass().equals(Analyzer.class))
                    {

                        // startTask is taken only when declared below Analyzer and taking a single
                        // AuditTaskContext; mismatches are skipped without logging.
                        Class[] signature = method.getParameterTypes();
                        if (signature.length == 1 && 
                            AuditTaskContext.class.equals(signature[0]))
                        {
                            list.add(method);
                        }
                    }
                }
                // Cached only after the scan completes, so later bindings that keep this
                // definition skip the reflection.
                methodsByAnalyzer.put(analyzerType, list);
            }
        
            for (Method method : list)
            {
                String name = method.getName();
                
                Tuple<AnalyzerDefinition, Method> tuple = new Tuple<AnalyzerDefinition, Method>(analyzerType, method);
                
                // The cached list holds only the three kinds accepted above, so anything neither
                // startTask nor enter-prefixed is an exit method.
                if ("startTask".equals(name))
                {
                    startTaskMethods.add(tuple);
                }
                else if (name.startsWith("enter"))
                {
                    // Indexed by the exact declared construct type; getInvoker later widens a
                    // concrete construct to its supertypes.
                    Class constructType = method.getParameterTypes()[1];
                    List<Tuple<AnalyzerDefinition, Method>> methods = 
                        enterMethodsByConstruct.get(constructType);
                    if (methods == null)
                    {
                        methods = new ArrayList<Tuple<AnalyzerDefinition, Method>>();
                        enterMethodsByConstruct.put(constructType, methods);
                    }
                    methods.add(tuple);
                }
                else
                {
                    Class constructType = method.getParameterTypes()[1];
                    List<Tuple<AnalyzerDefinition, Method>>  methods = 
                        exitMethodsByConstruct.get(constructType);
                    if (methods == null)
                    {
                        methods = new ArrayList<Tuple<AnalyzerDefinition, Method>>();
                        exitMethodsByConstruct.put(constructType, methods);
                    }
                    methods.add(tuple);
                }
            }
        }
        // Stored last; a matching list on the next bind is what lets it skip this work.
        this.enabledAnalyzerTypes = analyzerTypes;
     }

    /**
     * Summarizes timing for every invoker built so far, one line per analyzer method with at least
     * one call and at least 1 ms total, ordered by total time descending.
     */
    synchronized public String statistics()
    {
        Map<BoundMethod, BoundMethod> methods = new HashMap<BoundMethod, BoundMethod>();
        
        for (Invoker invoker : invokersByConstruct.values())
        {
            for (BoundMethod method : invoker.boundEntryMethods)
            {
                // BoundMethod equality ignores the counters, so the same analyzer method bound in
                // several invokers collides here; the counters of both are summed into a new
                // BoundMethod stored as the map value.
                BoundMethod predecessor = methods.put(method, method);
                assert predecessor != method;
                
                if (predecessor != null)
                {
                    BoundMethod successor = new BoundMethod(method.analyzer, method.method);
                    successor.count = predecessor.count + method.count;
                    successor.count1 = predecessor.count1 + method.count1;
                    successor.count10 = predecessor.count10 + method.count10;
                    successor.count100 = predecessor.count100 + method.count100;
                    successor.total = predecessor.total + method.total;
                    successor.longest = Math.max(predecessor.longest, method.longest);
                    methods.put(successor, successor);
                }
            }
            
            for (BoundMethod method : invoker.boundExitMethods)
            {
                BoundMethod predecessor = methods.put(method, method);
                assert predecessor != method;
                
                if (predecessor != null)
                {
                    BoundMethod successor = new BoundMethod(method.analyzer, method.method);
                    successor.count = predecessor.count + method.count;
                    successor.count1 = predecessor.count1 + method.count1;
                    successor.count10 = predecessor.count10 + method.count10;
                    successor.count100 = predecessor.count100 + method.count100;
                    successor.total = predecessor.total + method.total;
                    successor.longest = Math.max(predecessor.longest, method.longest);
                    methods.put(successor, successor);
                }
            }
        }
        
        List<BoundMethod> sortedMethods = new ArrayList<BoundMethod>(methods.keySet());
        Collections.sort(sortedMethods);
        
        String EOL = System.getProperty("line.separator");
        StringBuilder builder = new StringBuilder();
        
        // Names are padded to the length of this sample, 52 characters; longer names are not cut
        // and push the rest of the line right.
        int nameWidth = "StatementsAnalyzer.enter(SourceSimpleNameExpression)".length();
        
        for (BoundMethod method : sortedMethods)
        {
            if (method.count != 0 && method.total >= MILLISECONDS1)
            {
                int outlierCount = method.count100 + method.count10 + method.count1;
                
                builder.append("  ");
                
                int nameStart = builder.length();

                builder.append(method.analyzer.getClass().getSimpleName());
                builder.append(".");
                builder.append(method.method.getName());
                builder.append("(");
                builder.append(((Class<?>)method.method.getParameterTypes()[1]).getSimpleName());
                builder.append(")");
                    
                for (int i = builder.length(); i < nameStart + nameWidth; i++)
                {
                    builder.append(' ');
                }
                
                // The conversion truncates: 45,600,000 ns prints as 45, right-aligned in seven
                // columns behind five spaces.
                String total = String.valueOf(TimeUnit.MILLISECONDS.convert(method.total, TimeUnit.NANOSECONDS));
                
                for (int i = total.length(); i < 7; i++)
                {
                    builder.append(' ');
                }
                
                builder.append(total);
                builder.append("ms total [0-1ms: ");
                // Calls at or under 1 ms are derived by subtraction, e.g. count 10 with 2, 1 and 0
                // in the higher bands gives 7.
                builder.append(method.count - outlierCount);
                builder.append(", 1-10ms: ");
                builder.append(method.count1);
                builder.append(", 10-100ms: ");
                builder.append(method.count10);
                builder.append(", 100-");
                // The top band is labelled from 100 ms up to the longest recorded call, in
                // truncated milliseconds.
                builder.append(TimeUnit.MILLISECONDS.convert(method.longest, TimeUnit.NANOSECONDS));
                builder.append("ms: ");
                builder.append(method.count100);
                builder.append(", mean: ");
                // Mean in whole milliseconds; count is non-zero here because of the filter above.
                builder.append(TimeUnit.MILLISECONDS.convert(method.total/method.count, TimeUnit.NANOSECONDS));
                builder.append("ms]");
                builder.append(EOL);
            }
        }
        
        return builder.toString();
    }
    
    /**
     * @return Flat list of fields in the analyzer class that require binding.
     */
    private List<Tuple<Field, String>> getFields(AnalyzerDefinition analyzerType,
                                                Map<String, ExtensionBean> declarativeBeans)
                                                throws BindingException
    {
        // If this yields null, getFields(Class) returns an empty list and bind keeps the analyzer
        // as rule-less.
        Class<? extends Analyzer> type = analyzerType.getType(false);
        List<Tuple<Field, String>> fields = new ArrayList<Tuple<Field, String>>();
        
        for (Tuple<Field, String> tuple : getFields(type))
        {
            // Cancellation is checked per field, so a long field list can be abandoned partway.
            throwIfCancelled();
            
            Field field = tuple.object1();
            String id = tuple.object2();
            
            ExtensionBean bean = declarativeBeans.get(id);
            // isInstance is false for a missing bean, so one test separates a match from the two
            // error cases below; the first bad field aborts the whole list.
            if (field.getType().isInstance(bean))
            {
                // The bean's own id is stored, which bind uses both to look the bean up again and
                // as the sharing key in boundBeans.
                fields.add(new Tuple<Field, String>(field, bean.id()));
                continue;
            }
            else if (bean != null)
            {
                throw new BindingException("Field ''{0}'' has type ''{1}'' but references bean ''{2}'' of type ''{3}''",
                                           field.getName(), field.getType().getName(), id, bean.getClass().getName());
            }
            throw new BindingException("Field ''{0}'' references undefined bean ''{1}''",
                                       field.getName(), id);
        }
        
        return fields;
    }
    
    /**
     * @return Flat list of fields in the analyzer type that require binding.
     */
    private List<Tuple<Field, String>> getFields(Class<? extends Analyzer> type)
        throws BindingException
    {
        // Null returns before the cache, which is static, shared by all bindings and guarded by
        // its own lock.
        if (type == null)
        {
            return Collections.emptyList();
        }
        synchronized (fieldsByAnalyzer)
        {
            List<Tuple<Field, String>> fields = fieldsByAnalyzer.get(type);
            
            if (fields != null)
            {
                return fields;
            }
            // Register the entry before it is filled
            fields = new ArrayList<Tuple<Field, String>>();
            fieldsByAnalyzer.put(type, fields);
             
            Class<?> superType;
            // Scans declared fields of the class and then of each superclass, subclass fields
            // first, stopping below Analyzer, whose own fields are never scanned, or at the first
            // superclass already cached. For C extends B extends Analyzer with B cached, the
            // result is C's fields then B's cached list; with nothing cached, C's then B's fields.
            do
            {
                for (Field field : type.getDeclaredFields())
                {
                    ExtensionResource annotation = field.getAnnotation(ExtensionResource.class);
                    
                    if (annotation != null)
                    {
                        // A static annotated field raises BindingException, which makes bind drop
                        // the analyzer.
                        if (Modifier.isStatic(field.getModifiers()))
                        {
                            throw new BindingException("Field ''{0}'' is static",
                                                       field.getName());
                        }
                        
                        // Made accessible once here, so bind and enabledBeans can set and read
                        // private fields.
                        field.setAccessible(true);
                        
                        String id = annotation.value();
                        fields.add(new Tuple<Field, String>(field, id));
                    }
                }
                superType = type.getSuperclass();
                
                if (superType == Analyzer.class)
                {
                    return fields;
                }
                // asSubclass holds because the walk returns before reaching Analyzer; only the
                // starting class gets a cache entry from this walk.
                type = superType.asSubclass(Analyzer.class);
            }
            while (!fieldsByAnalyzer.containsKey(type));
            
            // Append the cached fields of the superclass.
            fields.addAll(fieldsByAnalyzer.get(superType));
            
            return fields;
        }
    }
        
    private final Profile profile;
    // Cache of (possibly) shared analyzer types for which the creation failed
    private static final Set<AnalyzerDefinition> badAnalyzerTypes = new HashSet<AnalyzerDefinition>();
    
    // Cache of fields requiring binding in analyzers
    private static final Map<Class<? extends Analyzer>, List<Tuple<Field, String>>>
        fieldsByAnalyzer =
            new Maps.SoftHashMap<Class<? extends Analyzer>, List<Tuple<Field, String>>>();
    
    /**
     * Set by cancel, possibly from another thread, and reset only by clear.
     */
    private volatile boolean cancelled;
                
    /**
     * Map from analyzer type to analyzer, pruned to remove analyzers that have bound beans
     * but none of them enabled.
     */
    private volatile Map<AnalyzerDefinition, Analyzer> analyzers;
                
    /**
     * Map from bean id to bean, which matches the set of beans required by {@link #analyzers}.
     */
    private Map<String, ExtensionBean> boundBeans;

    /**
     * Guarded by the instance lock; entries survive a rebind until clear empties them.
     */
    private final Map<Class<?>, Invoker> invokersByConstruct =
        new HashMap<Class<?>, Invoker>();

   /** 
     * Record of analyzer types for which the visitor methods are introspected.
     */
    private List<AnalyzerDefinition> enabledAnalyzerTypes;
    
    /**
     * Visitor methods keyed by their exact declared construct type, each tagged with its
     * definition; replaced as a whole by introspectVisitorMethods, read by getInvoker, and null
     * before the first bind.
     */
    private Map<Class<?>, List<Tuple<AnalyzerDefinition, Method>>> enterMethodsByConstruct;
    private Map<Class<?>, List<Tuple<AnalyzerDefinition, Method>>> exitMethodsByConstruct;

    /**
     * startTask methods of the kept analyzers, in analyzer order.
     */
    private List<Tuple<AnalyzerDefinition, Method>> startTaskMethods;
        
    /**
     * Thresholds in nanoseconds: 100,000,000, 10,000,000 and 1,000,000.
     */
    private static final long MILLISECONDS100 = TimeUnit.NANOSECONDS.convert(100, TimeUnit.MILLISECONDS);
    private static final long MILLISECONDS10 = TimeUnit.NANOSECONDS.convert(10, TimeUnit.MILLISECONDS);
    private static final long MILLISECONDS1 = TimeUnit.NANOSECONDS.convert(1, TimeUnit.MILLISECONDS);

    private static final Log LOG = new Log("binding", "binding-detail");
    private static final Log LOG_DETAIL = new Log("binding-detail");

    /**
     * Filled once under the class lock in bind and never refreshed.
     */
    private static Collection<AnalyzerDefinition> defaultAnalyzerDefinitions;
    
    /**
     * Filtered enter, exit and startTask methods per definition, computed once and reused by every
     * binding that keeps the same definition.
     */
    private static WeakCache<AnalyzerDefinition, List<Method>> methodsByAnalyzer =
        new WeakCache<AnalyzerDefinition, List<Method>>();
}
