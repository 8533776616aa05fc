package oracle.jdeveloper.audit.analyzer;

import java.net.URL;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.model.Dependency;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Violation;

/**
 * The audit context for <code>Analyzer</code>s.  Each {@link #report} method
 * defines the location of a rule violation or the value of a metric.<p>
 *
 * The "location", "construct" and "presentation type" correspond to the same
 * element within every {@link oracle.jdeveloper.audit.service.Violation}
 * object.
 */
public interface AuditContext extends AuditContextCompatibility
{
  /**
   * Returns the auditor performing the audit.
   *
   * @return the auditor
   */
  public Auditor getAuditor();

  /**
   * The singleton auditable object's enclosing context or null if one does not
   * exist.
   *
   * @return the singleton auditable object's enclosing context
   * @see #getDepth
   */
  public AuditContext getEnclosingContext();

  /**
   * The singleton auditable object's depth of context within parent families.
   * A root object has a depth of zero.
   *
   * @return the singleton auditable object's depth of context within parent
   *         families
   * @see #getEnclosingContext
   */
  public int getDepth();

  /**
   * The model resulting from the context's audit.
   *
   * @return the model resulting from the context's audit
   */
  public ModelAdapter getModel();

  /**
   * The document's workspace, if identifying such a workspace; otherwise, null.
   *
   * @return the document's workspace, if identifying such a workspace;
   *         otherwise, null
   */
  public Workspace getWorkspace();

  /**
   * The context's project, if belonging to one; otherwise, null.
   *
   * @return the context's project, if belonging to one; otherwise, null
   */
  public Project getProject();

  /**
   * The context's node, if associated with one; otherwise, null.
   *
   * @return the context's node, if associated with one; otherwise, null
   */
  public Node getNode();

  /**
   * The context's resident IDE context, if associated with one.
   *
   * @return the context's resident IDE context, if associated with one
   */
  public Context getIdeContext();

  /**
   * The technologies associated with the object's document.
   *
   * @return the technologies associated with the object's document
   */
  public Set<String> getTechnologies();

  /**
   * The context's document URL, if associated with a document; otherwise,
   * null.
   *
   * @return the context's document URL, if associated with a document;
   *         otherwise, null
   */
  public URL getUrl();

  /**
   * The context's location, if any; otherwise, null.
   *
   * @return the context's location, if any; otherwise, null
   */
  public Location getLocation();

  /**
   * The construct, if specified upon creation of this context; otherwise, null.
   *
   * @return the construct, if specified upon creation of this context;
   *         otherwise, null
   */
  public Object getConstruct();

  /**
   * The context's presentation type, if associated with a document and a
   * model from which the presentation type was drawn exists; otherwise, null.
   *
   * @return the context's presentation type, if associated with a document and
   *         a model from which the presentation type was drawn exists;
   *         otherwise, null
   */
  public Class<?> getPresentationType();

  /**
   * The text within the context's document, if associated with a document and
   * a corresponding offset within the document exists; otherwise, null.
   *
   * @return the text within the context's document, if associated with a
   *         document and a corresponding offset within the document exists;
   *         otherwise, null
   */
  public String getText();

  /**
   * The line number within a position-based document of the context's offset
   * within the document, if possessing both a text document and a text offset;
   * otherwise, -1.
   *
   * @return the line number within a position-based document of the context's
   *         offset within the document, if possessing both a text document and
   *         a text offset; otherwise, -1
   */
  public int getLineOffset();

  /**
   * The text offset within the context's document, if associated with a
   * document and a corresponding offset within the document exists; otherwise,
   * -1.
   *
   * @return the text offset within the context's document, if associated with
   *         a document and a corresponding offset within the document exists;
   *         otherwise, -1
   */
  public int getOffset();

  /**
   * The length within the context's document, if associated with a document
   * and a corresponding length within the document exists; otherwise, -1.
   *
   * @return the length within the context's document, if associated with a
   *         document and a corresponding length within the document exists;
   *         otherwise, -1
   */
  public int getLength();


  /**
   * Determines whether an audit operation was cancelled.
   *
   * @return true if an audit operation was cancelled
   */
  public boolean isCancelled();

  /**
   * Terminates execution of an operation if the operation was cancelled.  When
   * an analyzer loops through a large file, for example, the analyzer may call
   * this method periodically to abort processing if the user has requested
   * cancellation.
   */
  public void throwIfCancelled();


  /**
   * Returns an instance of the location identified within a document for a
   * specified construct.  The location must exist within the same document as
   * the auditable object in this context.
   *
   * @param construct the construct
   * @return an instance of the location identified within a document for a
   *         specified construct
   */
  public Location getLocation( Object construct );

  /**
   * Returns the text representation of construct.
   *
   * @param construct the construct
   * @return the text representation of the specified construct
   */
  public String getText( Object construct );


  /**
   * Returns the model for a specified document.
   *
   * @param type the model adapter class
   * @param url the URL of a document
   * @param project a project
   * @param workspace a workspace
   * @return the model adapter for a document
   */
  public <T extends ModelAdapter> ModelAdapter getModel(
    Class<T> type,
    URL      url,
    Project  project,
    Workspace workspace);

  /**
   * Returns the model for a specified document.
   *
   * @param type the model adapter class
   * @param url the URL of a document
   * @return the model adapter for a document
   */
  public <T extends ModelAdapter> ModelAdapter getModel(
    Class<T> type,
    URL      url);


  /**
   * An attribute key.
   */
  public static interface Key {}

  /**
   * Uses the specified object to return a key appropriate for this audit
   * context.
   *
   * @param manager an object and a manager for that object
   * @return the registered key or null if the manager cannot generate keys
   *         from this context
   */
  public Key key( Object manager );

  /**
   * Uses the specified object to return a key appropriate for all audit
   * contexts.
   *
   * @param manager an object and a manager for that object
   * @return the registered key or null if the manager cannot generate keys
   *         from at least one context
   */
  public Key sharedKey( Object manager );

  /**
   * Stores the specified value.
   *
   * @param key the state key
   * @param value the reference to the current state
   * @see #getAttribute
   */
  public void setAttribute( Key key, Object value );

  /**
   * Stores the specified value.
   *
   * @param key the state key
   * @param value the current value
   * @see #getAttribute
   */
  public void setAttribute( Key key, int value );

  /**
   * Stores the specified value.
   *
   * @param key the state key
   * @param value the current value
   * @see #getAttribute
   */
  public void setAttribute( Key key, float value );

  /**
   * Returns the value for the specified attribute.
   *
   * @param key the state key
   * @return the value for the specified attribute
   * @see #setAttribute
   */
  public Object getAttribute( Key key );

  /**
   * Returns the value for the specified attribute.
   *
   * @param key the state key
   * @param defaultValue the value to return if a value was not specified for
   *                     the specified attribute
   * @return the value for the specified attribute
   * @see #setAttribute
   */
  public int getAttribute( Key key, int defaultValue );

  /**
   * Returns the value for the specified attribute.
   *
   * @param key the state key
   * @param defaultValue the value to return if a value was not specified for
   *                     the specified attribute
   * @return the value for the specified attribute
   * @see #setAttribute
   */
  public float getAttribute( Key key, float defaultValue );


  /**
   * Stores state into the specified child context for a specified key.  If the
   * child is not a child of this context, the result is undefined.
   *
   * @param child the child context
   * @param key the state key
   * @param value the current value
   *
   * @see #getChildAttribute
   */
  public void setChildAttribute(
    Object child,
    Key    key,
    Object value );

  /**
   * Stores state into the parent context for the specified key.
   *
   * @param key the state key
   * @param value the current value
   *
   * @see #getChildAttribute
   */
  public void setParentAttribute( Key key, Object value );

  /**
   * Retrieves state associated with a child context for the specified key.
   * If a child is not a child of this context, the result is undefined.
   *
   * @param child the child context
   * @param key the state key
   * @return the value for the specified attribute
   *
   * @see #setChildAttribute
   */
  public Object getChildAttribute( Object child, Key key );

  /**
   * Enables child contexts to track context attributes for subsequent
   * recognition by {@link #setParentAttribute} and {@link #getChildAttribute}.
   */
  public void enableGetChildAttribute();

  /**
   * Adds a dependency to the list of dependencies affecting the context's
   * model.
   *
   * @param dependency a document or collection of documents dependent on the
   *                   context's model
   */
  public void addDependency( Dependency dependency );


  /**
   * Creates a report against a rule for the model associated with the
   * context.
   *
   * @param rule the rule enclosing an issue report
   * @return a report definition
   *
   * @see #getModel
   */
  public IssueReport report( Rule rule );

  /**
   * Creates a report against a rule for a construct defined within the model
   * associated with the context.
   *
   * @param rule the rule enclosing an issue report
   * @param construct a construct or null
   * @return a report definition
   *
   * @see #getModel
   */
  public IssueReport report( Rule rule, Object construct );

  /**
   * Creates a report against a rule for a given location within the model
   * associated with the context.
   *
   * @param rule the rule enclosing an issue report
   * @param location a location or null
   * @return a report definition
   *
   * @see #getModel
   */
  public IssueReport report( Rule rule, Location location );

  /**
   * Creates a report against a rule for an object defined within a model and a
   * construct.
   *
   * @param rule the rule enclosing an issue report
   * @param model a model adapter or null
   * @param construct the construct associated with the report
   * @return a report definition
   *
   * @see #getModel
   */
  public IssueReport report(
    Rule         rule,
    ModelAdapter model,
    Object       construct );


  /**
   * Returns a report for a suppression scheme.
   *
   * @param scheme the suppression scheme of the suppression tag
   * @param tag the suppression tag
   * @param construct the construct associated with the report
   * @return a suppression report
   */
  public SuppressionReport report(
    SuppressionScheme scheme,
    String            tag,
    Object            construct );

  /**
   * Returns a report for a suppression scheme at a location.
   *
   * @param scheme the suppression scheme of the suppression tag
   * @param tag the suppression tag
   * @param location the location
   * @return a suppression report
   */
  public SuppressionReport report(
    SuppressionScheme scheme,
    String            tag,
    Location          location );

  /**
   * Returns a report for a suppression scheme and a violation.
   *
   * @param scheme the suppression scheme
   * @param violation the violation
   * @return a suppression report
   */
  public SuppressionReport report(
    SuppressionScheme scheme,
    Violation         violation );

  /**
   * Marks the suppression limit for the current context.
   */
  public void markSuppressionLimit();


  /**
   * Records a value for the given metric.  Calling this method results in an
   * error if the metric's property type is not compatible with the provided
   * value.
   *
   * @param metric the metric
   * @param value the value associated with the metric
   */
  public void report( Metric metric, Object value );

  /**
   * Records a value for the given metric.
   *
   * @param metric the metric
   * @param value the value associated with the metric
   */
  public void report( Metric metric, int value );

  /**
   * Records a value for the given metric.
   *
   * @param metric the metric
   * @param value the value associated with the metric
   */
  public void report( Metric metric, float value );


  /**
   * Produces a model fragment of the specified type.
   *
   * @param fragmentType the fragment model type
   */
  public void produceFragment(
    Class<? extends ModelType> fragmentType);

  /**
   * Produces a model fragment of the specified type.
   *
   * @param fragmentType the fragment model type
   * @param construct the construct
   */
  public void produceFragment(
    Class<? extends ModelType> fragmentType,
    Object                     construct );

  /**
   * Produces a model fragment of the specified type.
   *
   * @param presentationType the fragment model type
   * @param location the location
   */
  public void produceFragment(
    Class<? extends ModelType> presentationType,
    Location          location );

    /**
     * Returns the context's model adapter or null if a model has not been
     * created.
     *
     * @return the context's model adapter or null if a model has not been
     *         created
     *
     * @see #getModel
     */
    public ModelAdapter getModelAdapter();

    /**
     * Returns the model adapter for a specified document.
     *
     * @param type the model adapter class or null
     * @param url the URL of a document
     * @param project a project
     * @param workspace a workspace
     * @return the model adapter for a document
     */
    public <T extends ModelAdapter> ModelAdapter getModelAdapter(
      Class<T> type,
      URL      url,
      Project  project,
      Workspace workspace);

    /**
     * Returns the model adapter for a specified document.
     *
     * @param type the model adapter class or null
     * @param url the URL of a document
     * @return the model adapter for a document
     */
    public <T extends ModelAdapter> ModelAdapter getModelAdapter(
      Class<T> type,
      URL      url);

    /**
     * The value of the key when the key has been nulled.
     */
    public static final String INTENTIONAL_NULL = "Context.INTENTIONAL_NULL";
}
