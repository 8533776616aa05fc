/*
 * Binds audit analyzers for one profile. bind creates an instance for each analyzer definition and
 * injects the extension beans named by its ExtensionResource fields. It adds the enabled rules,
 * metrics and suppression schemes to caller collections, and keeps only analyzers that count at
 * least one of them or implement ServiceAnalyzer. It then reflects over the kept analyzers' enter,
 * exit, review and startTask methods and indexes them by construct type, which
 * getEnterExitMethods, getReviewMethods and getStartTaskMethods turn into cached BoundMethod lists
 * until clear. Failures, field lists, default definitions and method lists live in static caches
 * shared by all instances, and a volatile cancelled flag lets cancel abort a running bind with
 * CancellationException.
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;

import oracle.javatools.util.IterablesIterator;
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
import oracle.jdeveloper.audit.analyzer.ServiceAnalyzer;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.extension.AnalyzerDefinition;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.ExtensionResource;
import oracle.jdeveloper.audit.extension.ModelDefinition;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.Profile;

/**
 * Per-instance state is guarded by the instance lock, default definitions by the class lock, and
 * the cached field lists by the fieldsByAnalyzer lock.
 */
public final class AnalyzerBinding {
  private final Profile profile;
  
  // maps analyzer definition -> exception thrown while creating its instance
  private static final Map<AnalyzerDefinition, Throwable> failedAnalyzers =
    new LinkedHashMap<AnalyzerDefinition, Throwable>();

  /**
   * Maps analyzer type (i.e., class extending Analyzer) to
   * list of fields annotated with ExtensionResource.
   */
  private static final Map<Class<? extends Analyzer>,
                           List<Tuple<Field, String>>>
    fieldsByAnalyzer = new Maps.SoftHashMap<Class<? extends Analyzer>,
                                            List<Tuple<Field, String>>>();

  /**
   * Definition to instance for the analyzers kept by the last bind, in definition order; volatile
   * because cancel reads it without the lock. Null before bind and after clear.
   */
  private volatile Map<AnalyzerDefinition, Analyzer> analyzers;
  
  /**
   * Beans injected into examined analyzers plus their enclosing categories, keyed by id; lets each
   * bean reach the caller's collections once and, under verification, reveals unused beans.
   */
  private Map<String, ExtensionBean> boundBeans;

  /**
   * Definitions whose visitor methods are indexed in the maps below; compared with the next set of
   * kept definitions to skip reflection.
   */
  private List<AnalyzerDefinition> enabledAnalyzerTypes;

  // maps construct class to the methods taking a construct object as second parameter
  private Map<Class<?>, List<Tuple<AnalyzerDefinition, Method>>> enterMethodsByConstruct;

  /**
   * Counterpart of the enter map for exit methods, keyed by the type of the second parameter.
   */
  private Map<Class<?>, List<Tuple<AnalyzerDefinition, Method>>> exitMethodsByConstruct;

  /**
   * Per construct class, the enter and exit methods bound to instances on demand by
   * getEnterExitMethods; emptied by clear.
   */
  private final Map<Class<?>, EnterExitMethods> boundEnterExitMethodsByConstruct =
    new HashMap<Class<?>, EnterExitMethods>();

  /**
   * Introspected review methods paired with their definition, not yet with an instance.
   */
  private List<Tuple<AnalyzerDefinition, Method>> reviewMethods;

  /**
   * Built lazily from reviewMethods by pairing each method with the current analyzer instance.
   */
  private List<BoundMethod<Analyzer>> boundReviewMethods;

  /**
   * Introspected startTask methods paired with their definition.
   */
  private List<Tuple<AnalyzerDefinition, Method>> startTaskMethods;

  /**
   * Built lazily from startTaskMethods, like boundReviewMethods.
   */
  private List<BoundMethod<Analyzer>> boundStartTaskMethods;

  /**
   * Definitions from the audit hook, fetched once and used by every instance whenever bind
   * receives null.
   */
  private static Collection<AnalyzerDefinition> defaultAnalyzerDefinitions;
  
  private static final Log LOG = new Log("audit-binding");

  public AnalyzerBinding(Profile profile) {
    this.profile = profile;
  }

  public Profile getProfile() {
    return profile;
  }

  /**
   * Binds <b>analyzerDefinitions</b> to instances of the classes they
   * specify and to the beans referenced by their resource fields. <p>
   * <i>Important</i>: this method may throw CancellationException if the
   * binding is cancelled.
   *
   */
  public void bind(Collection<AnalyzerDefinition> analyzerDefinitions,
                   boolean disableAssists,
                   Set<String> disableAnalyzers,
                   Collection<Rule> rules,
                   Collection<Metric> metrics,
                   Collection<SuppressionScheme> suppressionSchemes,
                   Map<AnalyzerDefinition, Throwable> exceptions,
                   boolean forceAndVerify) {

    LOG.trace("binding {0}", profile);
    AuditHook hook = AuditHook.getAuditHook();
    // The class lock ensures the default definitions are fetched by only one binding even when
    // several profiles bind at once.
    synchronized (AnalyzerBinding.class) {
      if (defaultAnalyzerDefinitions == null) {
        defaultAnalyzerDefinitions = hook.getAnalyzers();
      }
    }
    
    // Checked between costly steps so cancel can stop the bind; once set, the flag makes every
    // later bind on this instance fail until clear.
    throwIfCancelled();
    synchronized (this) {
      if (analyzerDefinitions == null) {
        analyzerDefinitions = defaultAnalyzerDefinitions;
      }
      
      // Filled locally and published only after the loop, so cancel sees either the previous map
      // or the complete new one.
      Map<AnalyzerDefinition, Analyzer> analyzers =
        new LinkedHashMap<AnalyzerDefinition,Analyzer>();

      boundBeans = new LinkedHashMap<String,ExtensionBean>();
      // force creation of all declarative beans (trigger verification)
      Map<String, ExtensionBean> allBeans = profile.createBeans(forceAndVerify);
      throwIfCancelled();
      for (AnalyzerDefinition definition :analyzerDefinitions) {
        // Skips definitions the caller disabled by type name and any definition recorded as failed
        // by an earlier bind of any profile, including those skipped for having no beans.
        if (disableAnalyzers.contains(definition.getTypeName())||failedAnalyzers.containsKey(definition)) {
          continue;
        }
        Analyzer analyzer;
        try {
          // A null instance is skipped without a report; a thrown error is reported and marks the
          // definition failed for later binds.
          analyzer = definition.getInstance(forceAndVerify);
          if (analyzer==null) {
            continue;
          }
        } catch (Throwable e) {
          reportAnalyzerFailed(definition, e, exceptions);
          continue;
        }
        throwIfCancelled();
        try {
          // set resource fields
          List<Tuple<Field, String>> fields =
          getFields(definition, allBeans);
          // getFields throws BindingException when a field names an undefined bean or one of the
          // wrong type, which drops the whole analyzer through the catch below.
          if (!fields.isEmpty()) {
              // Counts enabled rules, suppression schemes and metrics this analyzer references;
              // only a count above zero keeps it. Example: fields for one disabled rule and one
              // category give 0, so the analyzer is dropped even though its fields are set and the
              // beans are recorded as bound.
              int rulesFound = 0;
              for (Tuple<Field, String> tuple : fields){
              final Field field = tuple.object1();
                final String fieldId = tuple.object2();
                
                ExtensionBean bean = allBeans.get(fieldId);
                if (bean == null) {
                   continue; 
                }
                final String id=bean.id();
                ExtensionBean boundBean=boundBeans.get(id);
                // The first analyzer to reference a bean adds it to the caller's collection; later
                // analyzers only count it, so each bean is added at most once per bind.
                if (boundBean == null) {
                  boundBean = bean;
                  boundBeans.put(id, boundBean);
                  // This is the first time we've seen this bean.  If it
                  // happens to be enabled and it's a rule, suppression scheme
                  // or metric, increment our found count so we'll keep this
                  // analyzer type. Internal rules are always added.
                  Category category;
                  if (boundBean instanceof Rule) {
                    Rule rule=(Rule)boundBean;
                    category=rule.category();
                    // Disabling happens on the bean itself, so the isEnabled checks that follow,
                    // here and for later analyzers, already see it disabled.
                    if(rule.assist() && disableAssists){
                      rule.setEnabled(false);
                    }
                    // Rules of the internal category are collected and counted even when disabled.
                    if(rule.isEnabled()||("oracle.ide.audit.internal".equals(rule.category().id()))) {
                      rules.add(rule);
                      ++rulesFound;
                    }
                  }else if(boundBean instanceof SuppressionScheme){
                    SuppressionScheme scheme=(SuppressionScheme)boundBean;
                    category=scheme.category();
                    if (scheme.isEnabled()) {
                      suppressionSchemes.add(scheme);
                      ++rulesFound;
                    }
                  }else if(boundBean instanceof Metric){
                    Metric metric=(Metric)boundBean;
                    category=metric.category();
                    if(metric.isEnabled()){
                      metrics.add(metric);
                      ++rulesFound;
                    }
                  }else if(boundBean instanceof Category){
                    category=((Category)boundBean).category();
                  }else{
                    category=null;
                  }
                  // bind the enclosing categories up to the first one already bound
                  for (;category!=null;category=category.category()){
                    String categoryId=category.id();
                    if (boundBeans.containsKey(categoryId)){
                      break;
                    }
                    boundBeans.put(categoryId,category);
                  }
                }else if((boundBean instanceof Rule)&&((Rule)boundBean).isEnabled()){
                  ++rulesFound;
                }else if((boundBean instanceof SuppressionScheme)&&((SuppressionScheme)boundBean).isEnabled()){
                  ++rulesFound;
                }else if((boundBean instanceof Metric)&&((Metric)boundBean).isEnabled()){
                  ++rulesFound;
                }
                // Injected even if the analyzer is dropped afterwards for a zero count.
                field.set(analyzer, boundBean);
              }
              if(rulesFound>0){
                analyzers.put(definition,analyzer);
              }
          }else {
            // An analyzer with no ExtensionResource fields is kept only if it is a
            // ServiceAnalyzer.
            if (analyzer instanceof ServiceAnalyzer) {
              analyzers.put(definition,analyzer);
              LOG.trace("Rule-less analyzer {0} enabled",definition);
            }else if(failedAnalyzers.putIfAbsent(definition,null)==null){
              definition.log(Level.WARNING,"Analyzer {0} defines no rules, metrics, or suppression schemes and does not implement ServiceAnalyzer",definition.getTypeName());
              failedAnalyzers.put(definition,null);
            }
          }
        }catch(Exception|NoClassDefFoundError e){
          // Covers BindingException, field access errors and classes missing at injection time;
          // the analyzer is not kept.
          reportAnalyzerFailed(definition,e,exceptions);
        }
      }
      // Published before verification and introspection so cancel can reach these instances while
      // the rest runs.
      this.analyzers=analyzers;
      // report any bean that isn't used by an analyzer
      if (forceAndVerify){
        // Under verification, every created bean that was neither injected nor bound as an
        // enclosing category is reported.
        Set<ExtensionBean> unusedBeans=new HashSet<ExtensionBean>(allBeans.values());
        unusedBeans.removeAll(boundBeans.values());
        for (ExtensionBean bean:unusedBeans){
          String id=bean.id();
          if(bean instanceof Category){
            // categories of the core plug-in (oracle.ide.audit) and of
            // model contributions are not reported
            if("oracle.ide.audit".equals(bean.extensionId())||(bean.definition() instanceof ModelDefinition)){
              continue;
            }
            bean.logWarning("Category ''{0}'' not referenced by any used category, rule, or metric",id);
          }else if(bean instanceof Rule){
            // Rules and metrics of the internal category are exempt from the unused warning.
            if("oracle.ide.audit.internal".equals(((Rule) bean).category().id())) {
              continue;
            }
            bean.logWarning("Rule ''{0}'' not referenced by any analyzer",id);
          }else if(bean instanceof SuppressionScheme){
            bean.logWarning("Suppression scheme ''{0}'' not referenced by any analyzer",id);
          }else if(bean instanceof Metric){
            if("oracle.ide.audit.internal".equals(((Metric)bean).category().id())) {
              continue;
            }
            
            bean.logWarning("Metric ''{0}'' not referenced by any analyzer",id);
          }else {
            bean.logError("Bean class "+bean.getClass()+
                          " does not extend Category, Rule, SuppressionScheme, or Metric"
                          );
          }
        }
        for(Map.Entry<String,ExtensionBean> entry:boundBeans.entrySet()){
          // boundBeans is keyed by bean id, so each key must equal its bean's id.
          assert(entry.getKey().equals(entry.getValue().id()));
        }
      
      }//end of forceAndVerify
      // Runs inside the instance lock so the method index matches the analyzers map just
      // published.
      introspectVisitorMethods(analyzers);
    }
  }
  
  /**
   * Acts only on the first failure recorded for a definition; later calls for it do nothing.
   * InvocationTargetException wrappers are peeled off, at most 32 levels, so the log and the
   * caller's map show the underlying cause, while failedAnalyzers keeps the exception as passed
   * in. BindingException is logged with its message only, other exceptions with the throwable.
   */
  private void reportAnalyzerFailed(AnalyzerDefinition analyzer,Throwable exception,Map<AnalyzerDefinition,Throwable> exceptions){
    if(failedAnalyzers.putIfAbsent(analyzer,exception)==null){
      // unwrap nested InvocationTargetExceptions
      for(int i=0;exception instanceof InvocationTargetException&&i<32;exception=exception.getCause(),++i){
      }
      if (exception instanceof InvocationTargetException) {
        // unwrapping stops at a fixed depth
        AuditLogger.error("InvocationTargetException has getCause chain > 32");
      }
      final Object message=exception;
      if(exception instanceof BindingException){
        analyzer.log(Level.SEVERE,"Analyzer {0} not created: {1}",analyzer,exception.getMessage());
      }else{
        analyzer.log(Level.SEVERE,exception,"Analyzer {0} not created: {1}",analyzer,message);
      }
      exceptions.put(analyzer,exception);
    }
  }

  private void throwIfCancelled() {
    if (cancelled) {
      throw new CancellationException();
    }
  }

private volatile boolean cancelled;
                   
/**
 * Sets the flag first, then cancels each published analyzer; the volatile map is read once into a
 * local so a concurrent clear cannot null it mid-loop.
 */
public void cancel() {
  cancelled=true;
  Map<AnalyzerDefinition, Analyzer> analyzers = this.analyzers;
  if (analyzers != null) {
    for (Analyzer analyzer : analyzers.values()) {
      if (analyzer != null) {
        analyzer.cancel();
      }
    }
  }
}

/**
 * Reads back the beans already injected into an analyzer's fields and adds the enabled ones, using
 * the same inclusion rules as bind. Returns false if a field cannot be read or the field list
 * cannot be built; the collections may then be partly filled.
 */
public boolean enabledBeans(Analyzer analyzer,Collection<Rule> rules,Collection<Metric> metrics,Collection<SuppressionScheme> suppressionSchemes){
  try{
    for(Tuple<Field,String> tuple:getFields(analyzer.getClass())){
      Field field=tuple.object1();
      final Object bean=field.get(analyzer);
      if(bean instanceof Rule){
        Rule rule=(Rule)bean;
        if(rule.isEnabled()||("oracle.ide.audit.internal".equals(rule.category().id()))){
          rules.add(rule);
        }
      }else if(bean instanceof SuppressionScheme){
        SuppressionScheme scheme=(SuppressionScheme)bean;
        if(scheme.isEnabled()){
          suppressionSchemes.add(scheme);
        }
      }else if (bean instanceof Metric){
        Metric metric=(Metric)bean;
        if(metric.isEnabled()){
          metrics.add(metric);
        }
      }
    }
  }catch(IllegalAccessException|BindingException e){
    return false;
  }
  return true;
}

/**
 * Valid only after bind and before clear; returns the values of the map from the last bind.
 */
public Collection<Analyzer> getAnalyzers(){
  return analyzers.values();
}

  /**
   * Builds, once per construct class, the enter and exit methods that apply to it. The class, its
   * interfaces recursively, then its superclass and so on are visited in that order, and each
   * analyzer contributes at most one enter and one exit method, the first one found. Example: for
   * a String construct, an analyzer with enter(AuditContext,String) and enter(AuditContext,Object)
   * gets only the String method. Requires a prior bind.
   */
  public synchronized EnterExitMethods getEnterExitMethods(Class<?> constructType){
    EnterExitMethods methods=boundEnterExitMethodsByConstruct.get(constructType);
    if (methods==null) {
      Set<Class<?>> types=new LinkedHashSet<Class<?>>();
      for(Class type=constructType;type!=null;type=type.getSuperclass()){
        types.add(type);
        addInterfaces(types,type.getInterfaces());
      }
      Set<AnalyzerDefinition> boundEntryClasses=new HashSet<AnalyzerDefinition>();
      Set<AnalyzerDefinition> boundExitClasses=new HashSet<AnalyzerDefinition>();
      List<BoundMethod<Analyzer>> boundEntryMethods=new ArrayList<BoundMethod<Analyzer>>();
      List<BoundMethod<Analyzer>> boundExitMethods=new ArrayList<BoundMethod<Analyzer>>();
      for(Class<?> type:types){
        bindMethods(analyzers,enterMethodsByConstruct.get(type),boundEntryClasses,boundEntryMethods);
        bindMethods(analyzers,exitMethodsByConstruct.get(type),boundExitClasses,boundExitMethods);
      }
      methods=new EnterExitMethods(boundEntryMethods,boundExitMethods);
      boundEnterExitMethodsByConstruct.put(constructType,methods);
    }
    return methods;
  }
  
  /**
   * Enter and exit lists for one construct class; iteration yields all enter methods, then all
   * exit methods.
   */
  static class EnterExitMethods implements Iterable<BoundMethod<Analyzer>>{
    private List<BoundMethod<Analyzer>> boundEntryMethods=new ArrayList<BoundMethod<Analyzer>>();
    private List<BoundMethod<Analyzer>> boundExitMethods=new ArrayList<BoundMethod<Analyzer>>();
    
    private EnterExitMethods(List<BoundMethod<Analyzer>> boundEntryMethods,List<BoundMethod<Analyzer>> boundExitMethods){
      this.boundEntryMethods=boundEntryMethods;
      this.boundExitMethods=boundExitMethods;
    }
    
    List<BoundMethod<Analyzer>> getEnterMethods(){
      return boundEntryMethods;
    }
    
    List<BoundMethod<Analyzer>> getExitMethods(){
      return boundExitMethods;
    }

    public Iterator<BoundMethod<Analyzer>> iterator() {
      return new IterablesIterator<BoundMethod<Analyzer>>(boundEntryMethods,boundExitMethods);
    }
    
  }
  
  /**
   * Pairs each introspected review method with its analyzer on the first call and caches the list
   * until clear; bind must have run first.
   */
  public synchronized List<BoundMethod<Analyzer>> getReviewMethods() {
    if(boundReviewMethods==null){
      boundReviewMethods=new ArrayList<BoundMethod<Analyzer>>(reviewMethods.size());
      for(Tuple<AnalyzerDefinition,Method> tuple:reviewMethods){
        boundReviewMethods.add(new BoundMethod<Analyzer>(analyzers.get(tuple.object1()),tuple.object2()));
      }
    }
    return boundReviewMethods;
  }
  
  /**
   * Same lazy pairing and caching as getReviewMethods, for startTask methods.
   */
  public synchronized List<BoundMethod<Analyzer>> getStartTaskMethods() {
    if(boundStartTaskMethods==null){
      boundStartTaskMethods=new ArrayList<BoundMethod<Analyzer>>(startTaskMethods.size());
      for(Tuple<AnalyzerDefinition,Method> tuple:startTaskMethods){
        boundStartTaskMethods.add(new BoundMethod<Analyzer>(analyzers.get(tuple.object1()),tuple.object2()));
      }
    }
    return boundStartTaskMethods;
  }
  
  /**
   * Returns a view of the static map, which is shared by all instances.
   */
  public synchronized Set<Map.Entry<AnalyzerDefinition,Throwable>> getFailedAnalyzers(){
    return failedAnalyzers.entrySet();
  }

  /**
   * Drops bound instances and caches and resets cancellation, but keeps the method index and
   * enabledAnalyzerTypes so a later bind with the same analyzers skips reflection.
   */
  public synchronized void clear() {
    boundEnterExitMethodsByConstruct.clear();
    boundReviewMethods=null;
    boundStartTaskMethods=null;
    boundBeans=null;
    analyzers=null;
    cancelled=false;
  }

  /**
   * MessageFormat runs only when arguments are given, so a plain message keeps its quotes and
   * braces as written.
   */
  static class BindingException extends Exception {
    BindingException(String message, Object... arguments) {
      super(arguments.length==0?message:MessageFormat.format(message,arguments));
    }
  }
  
  /**
   * Adds superinterfaces depth-first; the set ignores duplicates, so an interface reached twice
   * keeps its first position.
   */
  private void addInterfaces(Set<Class<?>> types,Class[] interfaces){
    for(Class type:interfaces){
      types.add(type);
      addInterfaces(types,type.getInterfaces());
    }
  }
  
  /**
   * Binds each tuple whose definition is not yet in boundClasses. The definition is claimed before
   * the instance lookup, so one without an instance also blocks its later methods. A null list
   * means no methods for that type.
   */
  private void bindMethods(Map<AnalyzerDefinition,Analyzer> analyzers,List<Tuple<AnalyzerDefinition,Method>> unboundMethods,Set<AnalyzerDefinition> boundClasses,List<BoundMethod<Analyzer>> boundMethods){
    if(unboundMethods==null){
      return;
    }
    for(Tuple<AnalyzerDefinition,Method> tuple:unboundMethods){
      AnalyzerDefinition analyzerClass=tuple.object1();
      if(!boundClasses.add(analyzerClass)) {
        continue;
      }
      Analyzer analyzer=analyzers.get(analyzerClass);
      if(analyzer==null){
        continue;
      }
      Method method=tuple.object2();
      boundMethods.add(new BoundMethod<Analyzer>(analyzer,method));
    }
  }
  
  /**
   * Filtered visitor methods per definition, shared by all instances; reflection runs only on a
   * cache miss.
   */
  private static WeakCache<AnalyzerDefinition,List<Method>> methodsByAnalyzer=new WeakCache<AnalyzerDefinition,List<Method>>();
  
  /**
   * Rebuilds the method index only when the ordered list of kept definitions differs from the one
   * last indexed.
   */
  private void introspectVisitorMethods(Map<AnalyzerDefinition,Analyzer> analyzers){
    List<AnalyzerDefinition> analyzerTypes=new ArrayList<AnalyzerDefinition>(analyzers.keySet());
    if(analyzerTypes.equals(enabledAnalyzerTypes)){
      LOG.trace("enabled analyzer types unchanged");
      return;
    }
    LOG.trace("enabled analyzer types changed; introspecting visitor methods");
    // Cleared before rebuilding, so a cancellation during the loop forces a full rebuild next time
    // instead of reusing a partial index.
    enabledAnalyzerTypes=null;
    enterMethodsByConstruct=new HashMap<Class<?>,List<Tuple<AnalyzerDefinition,Method>>>();
    exitMethodsByConstruct=new HashMap<Class<?>,List<Tuple<AnalyzerDefinition,Method>>>();
    reviewMethods=new ArrayList<Tuple<AnalyzerDefinition,Method>>();
    startTaskMethods=new ArrayList<Tuple<AnalyzerDefinition,Method>>();
    for (Map.Entry<AnalyzerDefinition,Analyzer> entry:analyzers.entrySet()){
      AnalyzerDefinition analyzerType=entry.getKey();
      LOG.trace("loading methods for {0}",analyzerType);
      List<Method> list=methodsByAnalyzer.get(analyzerType);
      if(list==null){
        throwIfCancelled();
        list=new ArrayList<Method>();
        methodsByAnalyzer.put(analyzerType,list);
        // getMethods returns public methods, inherited ones included.
        Method[] methods=entry.getValue().getClass().getMethods();
        // get all methods with the right name, then weed out based on the parameters
        for(Method method:methods){
          String name=method.getName();
          // enter and exit methods need (AuditContext, construct); the second parameter's type is
          // the construct they handle. Other signatures are logged and ignored.
          if(name.startsWith("enter")||name.startsWith("exit")){
            Class[] signature=method.getParameterTypes();
            if(signature.length!=2){
              AuditLogger.error("Method {0} ignored because it does not have exactly 2 parameters",method);
            }else if(!AuditContext.class.equals(signature[0])){
              AuditLogger.error("Method {0} ignored because type of first parameter is not AuditContext",method);
            }else{
              list.add(method);
            }
          }else if(name.equals("review")&&!method.getDeclaringClass().equals(Analyzer.class)){
            Class[] signature=method.getParameterTypes();
            if(signature.length!=2){
              AuditLogger.error("Method {0} ignored because it does not have exactly 2 parameters",method);
            }else if(!AuditContext.class.equals(signature[0])){
              AuditLogger.error("Method {0} ignored because type of first parameter is not AuditContext",method);
            }else{
              list.add(method);
            }
          }else if(name.equals("startTask")&&!method.getDeclaringClass().equals(Analyzer.class)){
            // startTask needs exactly one AuditTaskContext parameter; other signatures are ignored
            // silently.
            Class[] signature=method.getParameterTypes();
            if(signature.length==1&&AuditTaskContext.class.equals(signature[0])){
              list.add(method);
            }
          }
        }
      }
      // Sorts the cached methods into this instance's index: review and startTask by name, names
      // starting with enter into the enter map, and the rest into the exit map.
      for(Method method:list){
        String name=method.getName();
        Tuple<AnalyzerDefinition,Method> tuple=new Tuple<AnalyzerDefinition,Method>(analyzerType,method);
        if("review".equals(name)){
          reviewMethods.add(tuple);
        }else if("startTask".equals(name)){
          startTaskMethods.add(tuple);
        }else if(name.startsWith("enter")){
          Class constructType=(Class)method.getParameterTypes()[1];
          List<Tuple<AnalyzerDefinition,Method>> methods=enterMethodsByConstruct.get(constructType);
          if(methods==null){
            methods=new ArrayList<Tuple<AnalyzerDefinition,Method>>();
            enterMethodsByConstruct.put(constructType,methods);
          }
          methods.add(tuple);
        }else{
          Class constructType=(Class)method.getParameterTypes()[1];
          List<Tuple<AnalyzerDefinition,Method>> methods=exitMethodsByConstruct.get(constructType);
          if(methods==null){
            methods=new ArrayList<Tuple<AnalyzerDefinition,Method>>();
            exitMethodsByConstruct.put(constructType,methods);
          }
          methods.add(tuple);
        }
      }
    }
    // Set last, so it records only a completed index.
    enabledAnalyzerTypes=analyzerTypes;
  }
  
  
  /**
   * Summarizes every bound method currently cached; getReviewMethods and getStartTaskMethods must
   * have been called since the last clear.
   */
  public synchronized String statistics(){
    List<BoundMethod<?>> methods=new ArrayList<BoundMethod<?>>();
    Collection<EnterExitMethods> values=boundEnterExitMethodsByConstruct.values();
    for(EnterExitMethods value:values){
      methods.addAll(value.getEnterMethods());
      methods.addAll(value.getExitMethods());
    }
    methods.addAll(boundReviewMethods);
    methods.addAll(boundStartTaskMethods);
    return BoundMethod.summarize(methods);
  }
  
  /**
   * Resolves each annotated field of the definition's class against the created beans and checks
   * that the bean has the field's type. Throws BindingException for an undefined id or a type
   * mismatch. A null class from getType(false) yields no fields.
   */
  private List<Tuple<Field, String>> getFields(
    AnalyzerDefinition analyzerType,Map<String, ExtensionBean> declarativeBeans)
    throws BindingException {
    Class<? extends Analyzer> type = analyzerType.getType(false);

    final List<Tuple<Field, String>> fields = new ArrayList<Tuple<Field, String>>();
    for (Tuple<Field, String> tuple : getFields(type)){
        throwIfCancelled();
        Field field=tuple.object1();
        String id=tuple.object2();
        ExtensionBean bean=declarativeBeans.get(id);
        if(field.getType().isInstance(bean)){
          fields.add(new Tuple<Field,String>(field,bean.id()));
        }else if(bean!=null){
          throw new BindingException("Field {0} of {1} has type {2} but references bean \"{3}\" of type {4}",field.getName(),type.getName(),field.getType().getName(),id,bean.getClass().getName());
        }else {
          throw new BindingException("Field {0} of {1} references undefined bean \"{2}\"",field.getName(),type,id);
        }
      } // end of for
      return fields;
  }


  /**
   * Collects the ExtensionResource fields of a class and its superclasses up to Analyzer, making
   * them accessible and rejecting static ones. Results are cached per class in a soft map; when
   * the walk reaches a superclass already cached, its list is appended instead of rescanning.
   * Example: B extends A extends Analyzer with A cached gives B's own fields, then A's cached
   * list.
   */
  private static List<Tuple<Field,String>> getFields(Class<? extends Analyzer> type) throws BindingException {
        
        if (type==null) {
          return Collections.emptyList();
        }
        synchronized (fieldsByAnalyzer){
          List<Tuple<Field,String>> fields=fieldsByAnalyzer.get(type);
          if(fields!=null){
            return fields;
          }
          fields=new ArrayList<Tuple<Field,String>>();
          fieldsByAnalyzer.put(type,fields);
          Class<?> superType;
          do{
            for(Field field:type.getDeclaredFields()){
              ExtensionResource annotation=field.getAnnotation(ExtensionResource.class);
              if(annotation!=null){
                if(Modifier.isStatic(field.getModifiers())){
                  throw new BindingException("Field {0} of {1} is static",field.getName(),type.getName());
                }
                field.setAccessible(true);
                String id=annotation.value();
                fields.add(new Tuple<Field,String>(field,id));
              }
            }
            superType=type.getSuperclass();
            // Reaching Analyzer ends the walk; Analyzer's own fields are not scanned.
            if(superType==Analyzer.class){
              return fields;
            }
            // asSubclass holds because the walk stops before reaching Analyzer itself.
            type=superType.asSubclass(Analyzer.class);
          }while(!fieldsByAnalyzer.containsKey(type));
          
          // reuse the fields already collected for the cached supertype
          fields.addAll(fieldsByAnalyzer.get(superType));
          return fields;
        }
  }

}
