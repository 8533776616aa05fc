package oracle.jdevimpl.audit.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.util.Mutables;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.util.Log;
import oracle.javatools.util.NullArgumentException;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.IssueReport;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.SuppressionReport;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.model.Dependency;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAccessError;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.audit.util.Strings;

/**
 * DefaultAuditContext.
 */
public final class DefaultAuditContext
  implements AuditContext {

  /**
   * Shared by the whole chain of contexts; used to build and to read the issues of this audit.
   */
  private final DefaultAuditor auditor;
  private final AuditListenerList listeners;
  private final IssueCollector issueCollector;
  /**
   * Null only for the root context made by the public constructor; every other context has depth
   * one more than this one.
   */
  private final DefaultAuditContext enclosingContext;
  private final int depth;
  /**
   * Analyzers that turned themselves off during this context's enter methods; they are turned back
   * on when the exit methods finish.
   */
  private List<Analyzer> disabledAnalyzers = new ArrayList<>();
  /**
   * Reused call arguments for analyzer methods: slot 0 is always this context, and slot 1 is the
   * current construct, or null between traversals.
   */
  private final Object[] arguments = new Object[2];
  private ModelAdapter model;
  private Location location;
  private Object construct;
  private Class<?> presentationType;
  private boolean isAuditRoot;
  /**
   * Attributes set on this context. This may be an object that the parent stored for this location
   * through setChildAttribute.
   */
  private Attributes attributes;
  /**
   * Attributes that analyzers set for children of this context, keyed by the child's Location.
   * They are handed to the child when it is entered at an equal location.
   */
  private Map<Location, Attributes> childAttributes;
  private BoundMethod<Analyzer> invokedMethod;
  /**
   * Count of keys made so far. The same counter object is shared by every context of one audit, so
   * each key index is unique across the chain. Every Attributes array is sized by it.
   */
  private Mutables.Integer attributeCount;
  // Keys created by sharedKey, shared by all contexts of one audit.
  private Map<Object, Key> sharedAttributes;
  /**
   * One child object is kept for each depth and reused on every enterContext, so a traversal
   * allocates at most one context per level.
   */
  private DefaultAuditContext childContext;

  /**
   * Stored in place of a null value. An attribute set to null then differs from one never set, and
   * it stops getAttribute from searching the enclosing contexts.
   */
  private static final Object NULL_VALUE = new Object();
  private static final Log LOG = new Log("keys");
  private static final Log LOG_COUNTS = new Log("audit-context-counts");

  /**
   * Keys compare by index alone; the name is used only for logging and toString. The index doubles
   * as the hashCode, which the attribute methods use as the array slot.
   */
  private static class DefaultKey
    implements Key {
    private Object name;
    private int index;

    public DefaultKey(Object name,
                      int index) {
      LOG.trace("created key {0}, {1}", index, name);
      this.name = name;
      this.index = index;
    }

    @Override
    public boolean equals(Object object) {
      return object instanceof DefaultKey && index == ((DefaultKey)object).index;
    }

    @Override
    public int hashCode() {
      return index;
    }

    @Override
    public String toString() {
      return String.valueOf(name);
    }
  }

  /**
   * A sparse array indexed by key index. It is created lazily and grows as keys are added during
   * the audit.
   */
  private class Attributes {
    private Object[] array;

    /**
     * The index must be below the shared key count. The array grows to the current count, not just
     * to index + 1, because keys can be made after this array exists. Example: with 3 keys, set(1)
     * gives length 3; once a fourth key exists, set(3) gives a new array of length 4 with the
     * first 3 entries copied.
     */
    public void set(int index,
                    Object value) {
      assert index < attributeCount.intValue() : "index " + index + " count " + attributeCount;
      if (array == null) {
        array = new Object[attributeCount.intValue()];
      } else if (index >= array.length) {
        Object[] old = array;
        array = new Object[attributeCount.intValue()];
        System.arraycopy(old, 0, array, 0, old.length);
      }
      array[index] = value;
    }

    /**
     * A slot beyond the array's length belongs to a key made after the last set, so it reads as
     * unset (null).
     */
    public Object get(int index) {
      assert index < attributeCount.intValue() : "index " + index + " count " + attributeCount;
      if (array != null && index < array.length) {
        return array[index];
      }
      return null;
    }

    public void clear() {
      array = null;
    }
  }

  /**
   * Creates the root context at depth 0. It has no model, and it owns the key counter and the
   * shared key map that all descendants use.
   */
  DefaultAuditContext(DefaultAuditor auditor,
                      AuditListenerList listeners,
                      IssueCollector issueCollector) {
    this.auditor = auditor;
    this.listeners = listeners;
    this.issueCollector = issueCollector;
    enclosingContext = null;
    arguments[0] = this;
    depth = 0;
    attributeCount = new Mutables.Integer(0);
    sharedAttributes = new HashMap<>();
  }

  /**
   * Child contexts share the auditor, collector, listeners, key counter and shared keys of their
   * parent.
   */
  private DefaultAuditContext(DefaultAuditContext enclosingContext) {
    auditor = enclosingContext.auditor;
    issueCollector = enclosingContext.issueCollector;
    listeners = enclosingContext.listeners;
    this.enclosingContext = enclosingContext;
    this.arguments[0] = this;
    depth = enclosingContext.depth + 1;
    attributeCount = enclosingContext.attributeCount;
    sharedAttributes = enclosingContext.sharedAttributes;
  }

  /**
   * Reuses the child context.
   * @param model
   * @param location
   * @param construct
   * @param presentationType
   * @param isRoot
   * @return the child context
   */
  DefaultAuditContext enterContext(ModelAdapter model,
                                   Location location,
                                   Object construct,
                                   Class<?> presentationType,
                                   boolean isRoot) {
    assert model != null;
    assert construct != null;
    assert location == null || model == location.getModel();
    if (childContext == null) {
      childContext = new DefaultAuditContext(this);
    }
    childContext.model = model;
    childContext.location = location;
    childContext.construct = construct;
    childContext.presentationType = presentationType;
    childContext.isAuditRoot = isRoot;
    // The list clears here, so counts left from a previous use of this child do not carry over.
    childContext.disabledAnalyzers.clear();
    childContext.arguments[1] = construct;
    if (childAttributes != null) {
      // Gets whatever the parent's analyzers stored for this child; the result is null if they
      // stored nothing.
      childContext.attributes = childAttributes.get(childContext.getLocation());
    }
    issueCollector.enteringContext(childContext);
    return childContext;
  }

  /**
   * Invokes the {@code ModelAdapter.enter} method. Exceptions thrown by that
   * method are reported as traversal exceptions, except for expired buffers,
   * cancellation and out of memory errors, which cancel the audit and are
   * rethrown.
   */
  void invokeModelEnterMethod() {
    issueCollector.enteringMethodList(this);
    try {
      getModel().enter(this);
    } catch(ExpiredTextBufferException exception) {
      cancel();
      throw exception;
    } catch(CancellationException exception) {
      cancel();
      throw exception;
    } catch(OutOfMemoryError exception) {
      cancel();
      throw exception;
    } catch(Throwable exception) {
      // arguments[1] holds the construct this context was entered with.
      reportTraversalException(exception, arguments[1]);
      return;
    } finally {
      issueCollector.exitingMethod();
      issueCollector.exitingMethodList(this);
    }
  }

  /**
   * Invokes the {@code ModelAdapter.exit} method.
   */
  void invokeModelExitMethod() {
    issueCollector.enteringMethodList(this);
    try {
      getModel().exit(this);
    } finally {
      issueCollector.exitingMethod();
      issueCollector.exitingMethodList(this);
    }
  }

  /**
   * Invokes the enter methods for the current location and returns the
   * number of analyzers passed into a disabled state.
   * <p>
   * @param methods
   * @return number of entries in {@code disabledAnalyzers}
   */
  int invokeEnterMethods(AnalyzerBinding.EnterExitMethods methods) {
    issueCollector.enteringMethodList(this);
    try {
      for(BoundMethod<Analyzer> method : methods.getEnterMethods()) {
        // Checked before each analyzer, so a cancelled audit stops between analyzers and not only
        // between constructs.
        throwIfCancelled();
        Analyzer analyzer = method.getTarget();
        // Skip analyzers that are disabled.
        if (analyzer.isEnabled()) {
          boolean success = invoke(method, arguments);
          if (success && !analyzer.isEnabled()) {
            // Analyzer was newly disabled.
            disabledAnalyzers.add(analyzer);
          }
        }
      }
      return disabledAnalyzers.size();
    } finally {
      issueCollector.exitingMethodList(this);
    }
  }

  /**
   * Invokes the exit methods for the current location. Re-enables newly
   * disabled analyzers, then returns the negative number of re-enabled analyzers.
   * <p>
   * @param methods
   * @return negated number of entries in {@code disabledAnalyzers}
   */
  int invokeExitMethods(AnalyzerBinding.EnterExitMethods methods) {
    issueCollector.enteringMethodList(this);
    try {
      for(BoundMethod<Analyzer> method : methods.getExitMethods()) {
        throwIfCancelled();
        Analyzer analyzer = method.getTarget();
        if (analyzer.isEnabled()) {
          invoke(method, arguments);
        }
      }
      return -disabledAnalyzers.size();
    } finally {
      // Re-enable the analyzers that disabled themselves in the enter methods.
      for(Analyzer analyzer : disabledAnalyzers) {
        analyzer.setEnabled(true);
      }
      issueCollector.exitingMethodList(this);
    }
  }

  /**
   * Invokes the review methods for the specified issue.
   * <p>
   * @param methods
   * @param issue must not be {@code null}
   */
  void invokeReviewMethods(List<BoundMethod<Analyzer>> methods,
                           DefaultIssue issue) {
    Object[] arguments = new Object[] {this, issue};
    for(BoundMethod<Analyzer> method : methods) {
      throwIfCancelled();
      Analyzer analyzer = method.getTarget();
      if (analyzer.isEnabled()) {
        invoke(method, arguments);
      }
    }
  }

  /**
   * Returns false when the analyzer method threw and was disabled by reportVisitorException.
   * Cancellation, expired buffers and out of memory errors, whether thrown directly or wrapped by
   * reflection, go up to the caller. cancel() runs on every failure path before anything is
   * reported or rethrown.
   */
  private boolean invoke(BoundMethod<Analyzer> method,
                         Object[] arguments) {
    try {
      // Recorded so reportCallerException can tell which analyzer misused this context. That
      // method reads this field without a null check, so it must be called only while an analyzer
      // method is running.
      invokedMethod = method;
      method.invoke(arguments);
      // Runs only when the method returns normally; on a failure the catches call cancel() on the
      // collector instead.
      issueCollector.exitingMethod();
    } catch(ExpiredTextBufferException exception) {
      cancel();
      throw exception;
    } catch(CancellationException exception) {
      cancel();
      throw exception;
    } catch(OutOfMemoryError exception) {
      cancel();
      throw exception;
    } catch(InvocationTargetException exception) {
      cancel();
      // Reflection wraps what the analyzer threw, so the cause decides whether the audit stops or
      // only this analyzer is disabled.
      Throwable cause = exception.getCause();
      if (cause instanceof ExpiredTextBufferException) {
        throw (ExpiredTextBufferException)cause;
      } else if (cause instanceof CancellationException) {
        throw (CancellationException)cause;
      } else if (cause instanceof OutOfMemoryError) {
        throw (OutOfMemoryError)cause;
      } else {
        // Analyzer throws an exception, log and disable it.
        reportVisitorException(method.getTarget(), method.getMethod(), arguments[1], exception);
        return false;
      }
    } catch(Throwable exception) {
      cancel();
      // Analyzer throws an exception, log and disable it.
      reportVisitorException(method.getTarget(), method.getMethod(), arguments[1], exception);
      return false;
    } finally {
      invokedMethod = null;
    }
    return true;
  }

  /**
   * Exits the current traversal.
   */
  void exitContext() {
    issueCollector.exitingContext(this);
    model = null;
    location = null;
    construct = null;
    disabledAnalyzers.clear();
    arguments[1] = null;
    // Only the reference is dropped. If enableGetChildAttribute put this object into the parent's
    // childAttributes, the parent can still read it.
    attributes = null;
    childAttributes = null;
  }

  /**
   * Returns the {@code Auditor}.
   * <p>
   * @return the {@code Auditor}
   */
  @Override
  public Auditor getAuditor() {
    return auditor;
  }

  /**
   * Returns the enclosing context.
   * <p>
   * @return the enclosing context
   */
  @Override
  public AuditContext getEnclosingContext() {
    return enclosingContext;
  }

  /**
   * Returns the context depth. Root has depth 0.
   * <p>
   * @return the context depth. Root has depth 0.
   */
  @Override
  public int getDepth() {
    return depth;
  }

  /**
   * Returns whether this context was entered as an audit root.
   * <p>
   * @return whether this context was entered as an audit root
   */
  boolean isRoot() {
    return isAuditRoot;
  }

  /**
   * Returns whether this context has a model type in the parent context.
   * <p>
   * @return whether this context has a model type in the parent context
   */
  boolean isModelRoot() {
    return enclosingContext == null || enclosingContext.construct instanceof ModelAdapter;
  }

  /**
   * Returns the workspace of the current model being traversed.
   * <p>
   * @return the workspace
   */
  @Override
  public Workspace getWorkspace() {
    if (model == null) {
      throw new IllegalStateException("model null");
    }
    return model.getWorkspace();
  }

  /**
   * Returns the project containing the current model being traversed.
   * <p>
   * @return the project
   */
  @Override
  public Project getProject() {
    if (model == null) {
      throw new IllegalStateException("model null");
    }
    return model.getProject();
  }

  /**
   * Returns the node corresponding to the current model being traversed.
   * @return this node
   */
  @Override
  public Node getNode() {
    if (model == null) {
      throw new IllegalStateException("model null");
    }
    return model.getNode();
  }

  /**
   * Returns the IDE {@code Context} of the current model.
   * @return the context
   */
  @Override
  public Context getIdeContext() {
    return model.getIdeContext();
  }

  /**
   * Returns the technologies of the workspace and project of the current model.
   * <p>
   * @return the technologies.
   */
  @Override
  public Set<String> getTechnologies() {
    if (model == null) {
      throw new IllegalStateException("model null");
    }
    return auditor.getTechnologies(model.getWorkspace(), model.getProject());
  }

  /**
   * Returns the URL corresponding to the current model being traversed.
   * <p>
   * @return this URL
   */
  @Override
  public URL getUrl() {
    return model.getUrl();
  }

  /**
   * Returns the current model being traversed.
   * <p>
   * @return the current model
   */
  @Override
  public ModelAdapter getModel() {
    // The root context has no model, so at depth 0 this returns null instead of throwing.
    if (model == null && depth > 0) {
      throw new IllegalStateException("model null");
    }
    return model;
  }

  /**
   * Returns the location of the current construct being reported.
   * <p>
   * @return the current location
   */
  @Override
  public Location getLocation() {
    // The location is computed lazily from the construct and cached until exitContext. A construct
    // the model cannot place is a model access error.
    if (location == null) {
      if(model == null) {
        throw new IllegalStateException("model null");
      }
      if(construct == null) {
        throw new IllegalStateException("construct null");
      }
      location = model.getLocation(construct);
      if (location == null) {
        // A construct with no location is a model access error.
        throw model.createModelAccessError(this);
      }
    }
    return location;
  }

  /**
   * Returns the current construct being reported.
   * <p>
   * @return the current construct
   */
  @Override
  public Object getConstruct() {
    if (model == null) {
      throw new IllegalStateException("model null");
    }
    return construct;
  }

  /**
   * Returns the presentation type of the current construct.
   * <p>
   * @return the presentation type of the current construct.
   */
  @Override
  public Class<?> getPresentationType() {
    if (model == null) {
      throw new IllegalStateException("model null");
    }
    return presentationType;
  }

  /**
   * Returns the source text of the construct.
   * The text corresponds to the current location.
   * <p>
   * @return the text corresponding to the current location
   */
  @Override
  public String getText() {
    Location location = getLocation();
    return model.getText(location.getOffset(), location.getLength());
  }

  /**
   * Returns the line offset corresponding to the start of the current
   * location.
   * <p>
   * @return the line offset corresponding to the start of the current location
   */
  @Override
  public int getLineOffset() {
    Location location = getLocation();
    return model.getLineOffset(location.getOffset());
  }

  /**
   * Returns the character offset of the current construct.
   * <p>
   * @return the character offset, relative to the model root
   * @see oracle.jdeveloper.audit.model.Location#getOffset
   */
  @Override
  public int getOffset() {
    return getLocation().getOffset();
  }

  /**
   * Returns the length in characters of the current construct.
   * <p>
   * @return the length in characters
   * @see oracle.jdeveloper.audit.model.Location#getLength
   */
  @Override
  public int getLength() {
    return getLocation().getLength();
  }

  /** {@inheritDoc} */
  @Override
  public boolean isCancelled() {
    return auditor.isCancelled();
  }

  /** {@inheritDoc} */
  @Override
  public void throwIfCancelled() {
    auditor.throwIfCancelled();
  }

  /**
   * Returns a location for the specified construct in the current model.
   * <p>
   * @param construct the construct, or {@code null} for the current construct
   * @return the location for {@code construct}
   */
  @Override
  public Location getLocation(Object construct) {
    if (model == null) {
      throw new IllegalStateException("model null");
    }
    Location location;
    if (construct instanceof ModelAdapter) {
      location = ((ModelAdapter)construct).getLocation();
    } else if (construct == null) {
      location = getLocation();
    } else {
      location = model.getLocation(construct);
    }
    return location;
  }

  /**
   * Returns the source text for the specified construct in the current model.
   * <p>
   * @param construct must not be {@code null}
   * @return the source text for {@code construct}
   */
  @Override
  public String getText(Object construct) {
    if (model == null) {
      throw new IllegalStateException("model null");
    }
    Location location = model.getLocation(construct);
    return model.getText(location.getOffset(), location.getLength());
  }

  /**
   * Returns a model of the requested type for the specified
   * URL, {@code project}, and {@code workspace}.
   * <p>
   * @param type the requested type
   * @param url must not be {@code null}
   * @param project must not be {@code null}
   * @param workspace must not be {@code null}
   * @return the model
   */
  @Override
  public <T extends ModelAdapter> ModelAdapter getModel(Class<T> type,
                                                        URL url,
                                                        Project project,
                                                        Workspace workspace) {
    return model.getFactory().getModelAdapter(type, url, project, workspace);
  }

  /**
   * Returns a model of the requested type for the specified URL in the
   * current project and workspace.
   * <p>
   * @param type the requested type
   * @param url must not be {@code null}
   * @return the model
   */
  @Override
  public <T extends ModelAdapter> ModelAdapter getModel(Class<T> type,
                                                        URL url) {
    return getModel(type, url, getProject(), getWorkspace());
  }

  /**
   * Creates a new key for the specified object, to be used in analyzer
   * attributes. Each call creates a distinct key.
   * @param object the name of the key
   */
  @Override
  public Key key(Object object) {
    return new DefaultKey(object, attributeCount.postincrement());
  }

  /**
   * Creates or returns the key shared for the specified object, to be used
   * in analyzer attributes.
   * @param object the name of the key
   */
  @Override
  public Key sharedKey(Object object) {
    Key key = sharedAttributes.get(object);
    if (key != null) {
      return key;
    }
    key = new DefaultKey(object, attributeCount.postincrement());
    sharedAttributes.put(object, key);
    return key;
  }

  /**
   * Sets the value of the specified attribute of the current context.
   * @param key must not be {@code null}
   * @param value can be {@code null}
   */
  @Override
  public void setAttribute(Key key,
                           Object value) {
    if (key == null) {
      throw new NullArgumentException("key cannot be null");
    }
    if (value == null) {
      value = NULL_VALUE;
    }
    // The object is created lazily, so a context with no attributes costs no array.
    if (attributes == null) {
      attributes = new Attributes();
    }
    // The key's hashCode is its slot index; this holds only for keys made by key or sharedKey.
    attributes.set(key.hashCode(), value);
  }

  /**
   * Sets the int value of the specified attribute of the current context.
   * @param key must not be {@code null}
   * @param value primitive int value
   */
  @Override
  public void setAttribute(Key key,
                           int value) {
    setAttribute(key, Integer.valueOf(value));
  }

  /**
   * Sets the float value of the specified attribute of the current context.
   * <p>
   * @param key must not be {@code null}
   * @param value primitive float value
   */
  @Override
  public void setAttribute(Key key,
                           float value) {
    setAttribute(key, Float.valueOf(value));
  }

  /**
   * Returns the value of the specified attribute of the current context,
   * looking in the enclosing contexts if it is not set here.
   * <p>
   * @param key must not be {@code null}
   * @return the value of the specified attribute of the current context
   */
  @Override
  public Object getAttribute(Key key) {
    if (key == null) {
      throw new NullArgumentException("key cannot be null");
    }
    Object value;
    int index = key.hashCode();
    DefaultAuditContext context = this;
    do {
      if (context.attributes != null) {
        if ((value = context.attributes.get(index)) != null) {
          return value != NULL_VALUE? value : null;
        }
      }
      context = context.enclosingContext;
    } while (context != null);
    return null;
  }

  /**
   * Returns the int value of the specified attribute of the current context.
   * <p>
   * @param key must not be {@code null}
   * @param defaultValue default int value
   * @return the value of the specified attribute of the current context
   */
  @Override
  public int getAttribute(Key key,
                          int defaultValue) {
    Object value = getAttribute(key);
    // A stored value that is not a Number fails the cast here.
    return value == null? defaultValue : ((Number)value).intValue();
  }

  /**
   * Returns the float value of the specified attribute of the current context.
   * <p>
   * @param key must not be {@code null}
   * @param defaultValue default float value
   * @return the value of the specified attribute of the current context
   */
  @Override
  public float getAttribute(Key key,
                            float defaultValue) {
    Object value = getAttribute(key);
    return value == null? defaultValue : ((Number)value).floatValue();
  }

  /**
   * Sets the value of the specified attribute of the specified child context of the current context.
   * <p>
   * @param child must not be {@code null}
   * @param key must not be {@code null}
   * @param value can be {@code null}
   */
  @Override
  public void setChildAttribute(Object child,
                                Key key,
                                Object value) {
    if (child == null) {
      throw new NullArgumentException("child cannot be null");
    }
    if (key == null) {
      throw new NullArgumentException("key cannot be null");
    }
    // The child's location is the map key. The child context finds its attributes only if its own
    // location is equal to this one.
    Location location = getLocation(child);
    int index = key.hashCode();

    Attributes attributes;
    if (childAttributes == null) {
      childAttributes = new HashMap<>();
      attributes = new Attributes();
      childAttributes.put(location, attributes);
    } else {
      attributes = childAttributes.get(location);
      if (attributes == null) {
        attributes = new Attributes();
        childAttributes.put(location, attributes);
      }
    }
    if (value == null) {
      value = NULL_VALUE;
    }
    attributes.set(index, value);
  }

  /**
   * Sets the value of the specified attribute of the parent context.
   * <p>
   * @param key must not be {@code null}
   * @param value can be {@code null}
   */
  @Override
  public void setParentAttribute(Key key,
                                 Object value) {
    if (enclosingContext != null) {
      enclosingContext.setAttribute(key, value);
    }
  }

  /**
   * Returns the value of the specified attribute of a child context of the current context.
   * <p>
   * @param child must not be {@code null}
   * @param key must not be {@code null}
   * @return the value of the key or {@code null}
   */
  @Override
  public Object getChildAttribute(Object child,
                                  Key key) {
    if (child == null) {
      throw new NullArgumentException("child cannot be null");
    }
    if (key == null) {
      throw new NullArgumentException("key cannot be null");
    }
    Location location = getLocation(child);
    int index = key.hashCode();

    if (childAttributes == null) {
      return null;
    }
    Attributes attributes = childAttributes.get(location);
    if (attributes == null) {
      return null;
    }
    Object value = attributes.get(index);
    return value != NULL_VALUE? value : null;
  }

  /**
   * Causes the attributes of the current context to be retrievable in the parent.
   */
  @Override
  public void enableGetChildAttribute() {
    if (enclosingContext == null) {
      return;
    }
    if (attributes == null) {
      attributes = new Attributes();
    }
    if (enclosingContext.childAttributes == null) {
      enclosingContext.childAttributes = new HashMap<>();
    }
    enclosingContext.childAttributes.put(getLocation(), attributes);
  }

  @Override
  public void addDependency(Dependency dependency) {
    auditor.addDependency(dependency);
  }

  private static final IssueReport NULL_ISSUE_REPORT = new IssueReport() {
    // No Javadoc is due, null implementation.

    @Override
    public void addParameter(String name,
                             Object value) {}

    @Override
    public void addConstructParameter(String name,
                                      Object construct) {}

    @Override
    public void addConstructParameter(String name,
                                      ModelAdapter model,
                                      Object construct) {}

    @Override
    public void setFocusLocation(Object construct) {}

    @Override
    public void setFocusLocation(Location location) {}

    @Override
    public void setVariation(String name) {}

    @Override
    public void hideAllTransforms() {}

    @Override
    public void showTransform(Transform transform) {}

    @Override
    public void hideTransform(Transform transform) {}

    @Override
    public void setDefaultTransform(Transform transform) {}

    @Override
    public Rule getRule() {return null;}

    @Override
    public String getVariation() {return null;}

    @Override
    public Location getLocation() {return null;}

    @Override
    public Location getFocusLocation() {return null;}

    @Override
    public Object getParameterValue(String name) {return null;}

    @Override
    public void cancel() {}
  };

  private static final SuppressionReport NULL_SUPPRESSION_REPORT = new SuppressionReport() {
    // No Javadoc is due, null implementation.
    @Override
    public void addParameter(String name,
                             Object value) {}
  };

  @Override
  public IssueReport report(Rule rule) {
    // Rules in the internal category are reported even when disabled; these are the rules this
    // class uses for its own error reports. A null or disabled rule gets the no-op report, so
    // callers can always chain calls on the result.
    if (rule != null &&
        (rule.isEnabled() || "oracle.ide.audit.internal".equals(rule.category().id()))) {
      // getLocation throws an exception if this construct has no location in the model.
      return issueCollector.openIssue(this, rule, getLocation(), construct);
    }
    return NULL_ISSUE_REPORT;
  }

  /**
   * Reports an issue for the specified rule at the specified construct.
   * <p>
   * @param rule must not be {@code null}
   * @param construct must not be {@code null}
   * @return the IssueReport
   */
  @Override
  public IssueReport report(Rule rule, Object construct) {
    // A null construct or one outside the current model is a caller error.
    if (construct == null) {
      reportCallerException(new NullArgumentException("null construct reported for rule " + rule));
      return NULL_ISSUE_REPORT;
    }
    // The current model itself is placed by its own location, because the model's lookup covers
    // only constructs inside it.
    Location location = (construct == model) ? model.getLocation(): model.getLocation(construct);
    if (location == null) {
      reportCallerException(new NullArgumentException("construct '" +
                                                      construct + "' outside " + model +
                                                      " reported for rule " + rule));
      return NULL_ISSUE_REPORT;
    }
    if (rule != null && (rule.isEnabled() || "oracle.ide.audit.internal".equals(rule.category().id()))) {
      return issueCollector.openIssue(this, rule, location, construct);
    }
    return NULL_ISSUE_REPORT;
  }

  /**
   * {@inheritDoc}
   * The model argument is ignored.
   */
  @Override
  public IssueReport report(Rule rule, ModelAdapter model, Object construct) {
    return report(rule, construct);
  }

  /**
   * Reports a rule with an existing {@link  Location}. The {@link  Location}
   * must use the same model.
   * <p>
   * @param rule must not be {@code null}
   * @param location must use the same model
   * @return the open issue
   */
  @Override
  public IssueReport report(Rule rule,
                            Location location) {
    if (rule != null &&
        (rule.isEnabled() || "oracle.ide.audit.internal".equals(rule.category().id()))) {
      if (location == null) {
        reportCallerException(new NullArgumentException("null location reported for rule " + rule));
        return NULL_ISSUE_REPORT;
      }
      return issueCollector.openIssue(this, rule, location, null);
    }
    return NULL_ISSUE_REPORT;
  }

  /**
   * Reports the name of the specified construct in the current model that may
   * be used for suppressing issues identified elsewhere in the model.
   * <p>
   * @param scheme must not be {@code null}
   * @param name
   * @param construct must not be {@code null}
   * @return the suppression report
   */
  @Override
  public SuppressionReport report(SuppressionScheme scheme,
                                  String name,
                                  Object construct) {
    if (scheme != null && scheme.isEnabled()) {
      if (construct == null) {
        reportCallerException(new NullArgumentException("null construct reported for " + name +
                                                        " in scheme " + scheme.id()));
        return NULL_SUPPRESSION_REPORT;
      }
      Location location = construct == model? model.getLocation(): model.getLocation(construct);
      if (location == null) {
        reportCallerException(new NullArgumentException("construct '" +
                                                        construct + "' outside " + model +
                                                        " reported for " + name +
                                                        " in scheme " + scheme.id()));
        return NULL_SUPPRESSION_REPORT;
      }
      return issueCollector.openNameSuppression(this, scheme, name, location, construct);
    }
    return NULL_SUPPRESSION_REPORT;
  }

  /**
   * Reports the name of the specified location in the current model that may
   * be used for suppressing issues identified elsewhere in the model. The
   * {@link  Location} must use the same model.
   * <p>
   * @param scheme must not be {@code null}
   * @param name
   * @param location must use the same model
   * @return the suppression report
   */
  @Override
  public SuppressionReport report(SuppressionScheme scheme,
                                  String name,
                                  Location location) {
    if (scheme != null && scheme.isEnabled()) {
      if (location == null) {
        reportCallerException(new NullArgumentException("null location reported for " + name +
                                                        " in scheme " + scheme.id()));
        return NULL_SUPPRESSION_REPORT;
      }
      return issueCollector.openNameSuppression(this, scheme, name, location, null);
    }
    return NULL_SUPPRESSION_REPORT;
  }

  /**
   * Reports a suppression of the specified issue.
   * <p>
   * @return the suppression report
   */
  @Override
  public SuppressionReport report(SuppressionScheme scheme, Violation issue) {
    if (scheme != null && scheme.isEnabled()) {
      if (issue == null) {
        reportCallerException(new NullArgumentException("null issue reported for scheme " + scheme.id()));
        return NULL_SUPPRESSION_REPORT;
      }
      return issueCollector.openReviewSuppression(this, scheme, issue);
    }
    return NULL_SUPPRESSION_REPORT;
  }

  @Override
  public void markSuppressionLimit() {
    // The limit is the start offset of the current construct; this requires a location.
    int offset = getOffset();
    issueCollector.markSuppressionLimit(offset);
  }

  /**
   * Cancels the audit.
   */
  public void cancel() {
    issueCollector.cancel();
  }

  /**
   * Reports an exception thrown while traversing the current model.
   * <p>
   * @param throwable
   * @param construct
   */
  void reportTraversalException(Throwable throwable,
                                Object construct) {
    // Unwrap InvocationTargetExceptions, bounded to avoid endless cause chains.
    for (int i = 0; throwable instanceof InvocationTargetException && i < 32; i++) {
      throwable = throwable.getCause();
    }
    if (throwable instanceof InvocationTargetException) {
      AuditLogger.error("exception has getCause chain > 32");
    }
    // Without a usable location the report moves to the enclosing context. VirtualMachineErrors
    // are only logged, so as little work as possible is done after them.
    if (location == null && (model == null || getLocation() == null || location.getModel() == null)) {
      // No usable location here, defer to the enclosing context.
      if (enclosingContext != null && !(throwable instanceof VirtualMachineError)) {
        enclosingContext.reportTraversalException(throwable, construct);
      } else {
        AuditLogger.error(throwable, "exception traversing {0}{1}{2}",
                          construct, Strings.LINE_SEPARATOR,
                          "null location in context");
      }
    } else if (throwable instanceof ModelAccessError) {
      issueCollector.reportModelError(this, throwable, construct);
    } else {
      AuditLogger.error(throwable, "exception traversing {0}{1}{2}",
                        construct, Strings.LINE_SEPARATOR,
                        location.getModel().contextDescription(location));
      issueCollector.reportTraversalException(this, throwable, construct);
    }
  }

  /**
   * Reports an exception resulting from a use of the current context
   * within a single analyzer.
   * <p>
   * @param throwable
   */
  void reportCallerException(Throwable throwable) {
    // Assumes invokedMethod is set, that is, an analyzer method is in progress.
    Analyzer analyzer = invokedMethod.getTarget();
    // Unwrap InvocationTargetExceptions, bounded to avoid endless cause chains.
    for (int i = 0; throwable instanceof InvocationTargetException && i < 32; i++) {
      throwable = throwable.getCause();
    }
    if (throwable instanceof InvocationTargetException) {
      AuditLogger.error("exception has getCause chain > 32");
    }

    if (location == null) {
      if (model != null && construct != null) {
        location = model.getLocation(construct);
      }

      // If the parent shows the same model, the report moves up so it lands at a real construct.
      // Otherwise the location of the model as a whole is used.
      if (location == null && enclosingContext != null) {
        // Without a location, let the enclosing context of the same model report it.
        if (enclosingContext.model.equals(model)) {
          enclosingContext.reportCallerException(throwable);
          return;
        }
        location = model.getLocation();
      }
    }

    AuditLogger.log(throwable, "analyzer", analyzer, "caller", model, location);
  }

  /**
   * Reports an exception resulting from a visit to the current construct.
   * This method disables the analyzer, logs the exception and reports it.
   * It also reports the rules, metrics and suppression schemes of the
   * analyzer that are thereby disabled.
   * <p>
   * @param analyzer
   * @param method
   * @param argument
   * @param throwable
   */
  void reportVisitorException(Analyzer analyzer,
                              Method method,
                              Object argument,
                              Throwable throwable) {
    // Always disable the analyzer.
    analyzer.setEnabled(false);
    for (int i = 0; throwable instanceof InvocationTargetException && i < 32; i++) {
      throwable = throwable.getCause();
    }
    if (throwable instanceof InvocationTargetException) {
      AuditLogger.error("exception has getCause chain > 32");
    }
    Location location = getLocation();
    // After a VirtualMachineError the error is only logged; no issues are created.
    if (throwable instanceof VirtualMachineError) {
      AuditLogger.log(throwable, "analyzer", analyzer, "visitor", model, location);
      return;
    }
    if (location == null && (model == null || getLocation() == null || location.getModel() == null)) {
      // No usable location here, defer to the enclosing context.
      if (enclosingContext != null) {
        enclosingContext.reportVisitorException(analyzer, method, argument, throwable);
      } else {
        AuditLogger.log(throwable, "analyzer", analyzer, "visitor", model, location);
      }
      return;
    }
    AuditLogger.log(throwable, "analyzer", analyzer, "visitor", model, location);

    // Create an issue for this visitor exception, at this location.
    Rule rule = CoreBeans.visitorExceptionRule();
    if (rule != null) {
      // With no argument the issue goes at the current location; otherwise it goes at the
      // construct or issue that was being visited.
      IssueReport report = argument == null? report(rule, location): report(rule, argument);
      report.addParameter("exception", throwable.toString());
      StackTraceElement[] stackTraceElements = throwable.getStackTrace();
      // A throwable can have an empty stack trace, so "?" stands in for the method.
      if (stackTraceElements.length > 0) {
        report.addParameter("method",
                            Strings.lastToken(stackTraceElements[0].getClassName(), ".") + "." +
                            stackTraceElements[0].getMethodName() + ":" +
                            stackTraceElements[0].getLineNumber());
      } else {
        report.addParameter("method", "?");
      }
      report.addParameter("analyzerClass", analyzer.getClass().getName());
      report.addParameter("analyzerMethod", method.getName());
      report.addParameter("analyzerArgument", argument.getClass().getSimpleName());
    }

    // Report the rules, metrics and suppression schemes of this analyzer as disabled.
    List<Rule> rules = new ArrayList<>();
    List<Metric> metrics = new ArrayList<>();
    List<SuppressionScheme> suppressionSchemes = new ArrayList<>();
    boolean success = auditor.getProfileBinding().enabledBeans(analyzer, rules, metrics, suppressionSchemes);
    // Nothing more is reported when the profile lookup fails or the analyzer has no enabled rules,
    // metrics or schemes.
    if (!success || rules.size() + metrics.size() + suppressionSchemes.size() == 0) {
      return;
    }
    // Find the audit root context.
    DefaultAuditContext root = this;
    for(;;) {
      if (root.isRoot()) {
        break;
      }
      root = (DefaultAuditContext)root.getEnclosingContext();
      if (root == null) {
        // No audit root found, use this context.
        root = this;
        break;
      }
    }
    String analyzerClassName = analyzer.getClass().getName();
    if (!rules.isEmpty()) {
      StringBuilder builder = new StringBuilder();
      for(Rule disabledRule : rules) {
        if (builder.length() > 0) {
          builder.append(", ");
        }
        builder.append(disabledRule.label());
      }
      AuditLogger.error("disabling analyzer {0}; rules {1}", analyzerClassName, builder);
      Rule disabledRulesRule = CoreBeans.disabledRulesRule();
      if (disabledRulesRule != null) {
        IssueReport report = report(disabledRulesRule, root.getLocation());
        report.addParameter("analyzerClass", analyzerClassName);
        report.addParameter("rules", builder.toString());
      }
    }
    if (!metrics.isEmpty()) {
      StringBuilder builder = new StringBuilder();
      for(Metric disabledMetric : metrics) {
        if (builder.length() > 0) {
          builder.append(", ");
        }
        builder.append(disabledMetric.label());
      }
      AuditLogger.error("disabling analyzer {0}; metrics {1}", analyzerClassName, builder);
      Rule disabledMetricsRule = CoreBeans.disabledMetricsRule();
      if (disabledMetricsRule != null) {
        IssueReport report = report(disabledMetricsRule, root.getLocation());
        report.addParameter("analyzerClass", analyzerClassName);
        report.addParameter("metrics", builder.toString());
      }
    }
    if (!suppressionSchemes.isEmpty()) {
      StringBuilder builder = new StringBuilder();
      for(SuppressionScheme disabledScheme : suppressionSchemes) {
        if (builder.length() > 0) {
          builder.append(", ");
        }
        builder.append(disabledScheme.label());
      }
      AuditLogger.error("disabling analyzer {0}; suppression schemes {1}", analyzerClassName, builder);
      Rule disabledSchemesRule = CoreBeans.disabledSuppressionSchemesRule();
      if (disabledSchemesRule != null) {
        IssueReport report = report(disabledSchemesRule, root.getLocation());
        report.addParameter("analyzerClass", analyzerClassName);
        report.addParameter("schemes", builder.toString());
      }
    }
  }

  /**
   * Reports a new measurement for the specified metric and the current location.
   * <p>
   * @param metric must not be {@code null}
   * @param value the measurement
   */
  @Override
  public void report(Metric metric, Object value) {
    // Disabled metrics are dropped before getLocation, so they never compute a location.
    if (!metric.isEnabled()) {
      return;
    }
    listeners.fireValueReported(getLocation(), metric, value);
  }

  /**
   * Reports a new measurement for the specified metric and the current location.
   * <p>
   * @param metric must not be {@code null}
   * @param measurement the measurement
   */
  @Override
  public void report(Metric metric, int measurement) {
    report(metric, (Object)measurement);
  }

  /**
   * Reports a new measurement for the specified metric and the current location.
   * <p>
   * @param metric must not be {@code null}
   * @param measurement the measurement
   */
  @Override
  public void report(Metric metric, float measurement) {
    report(metric, (Object)measurement);
  }

  @Override
  public void produceFragment(Class<? extends ModelType> fragmentType) {
    produceFragment(fragmentType, getLocation());
  }

  @Override
  public void produceFragment(Class<? extends ModelType> fragmentType, Object construct) {
    Location location = getLocation(construct);
    if (location == null) {
      throw new IllegalArgumentException("construct not in model " +
                                         model + ": " + construct);
    }
    produceFragment(fragmentType, location);
  }

  @Override
  public void produceFragment(Class<? extends ModelType> fragmentType,
                              Location location) {
    if (location == null) {
      throw new NullArgumentException("location");
    }
    // Locations from another model are refused; only the current model may produce fragments.
    if (location.getModel() != model) {
      throw new IllegalArgumentException(location + " model must be " + model);
    }
    auditor.produceFragment(fragmentType, location);
  }

  /**
   * Returns a concise description of this AuditContext.
   * <p>
   * @return a concise description of this AuditContext
   */
  @Override
  public String toString() {
    // Reads model without a check, so this needs a context that is entered, not the root.
    return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) +
           "[" + model.getShortLabel() + ", " + construct + ", depth " + depth + "]";
  }

  /**
   * An alias for {@link #getModel()}.
   * {@inheritDoc}
   */
  @Override
  public ModelAdapter getModelAdapter() {
    return getModel();
  }

  /**
   * An alias for {@link #getModel(Class, URL, Project, Workspace)}.
   * {@inheritDoc}
   */
  @Override
  public <T extends ModelAdapter> ModelAdapter getModelAdapter(Class<T> type, URL url, Project project,
                                                               Workspace workspace) {
    return getModel(type, url, project, workspace);
  }

  /**
   * An alias for {@link #getModel(Class, URL)}.
   * {@inheritDoc}
   */
  @Override
  public <T extends ModelAdapter> ModelAdapter getModelAdapter(Class<T> type, URL url) {
    return getModel(type, url, getProject(), getWorkspace());
  }
}
