/*
 * Gathers audit locations from IDE elements, nodes, URLs and constructs into a sorted list with no
 * redundant entries. It then audits them, either on the calling thread through audit() or on a new
 * thread through runAsynchronously(). An audit rebuilds the locations on later runs and finds the
 * common ancestor of all locations. It then loads extensions for the technologies of the projects,
 * binds the profile's analyzers, and walks the model tree through traverseModel, visitUpperTree,
 * traverseConstruct and visitLowerTree, firing events to the listeners as it goes. Cancellation
 * state is shared under stateLock: cancel() may be called from any thread, traversal polls it with
 * throwIfCancelled(), and cancellationException() turns every failure into a single propagating
 * CancellationException. Setters and add methods must be called while no audit is running, and
 * most of them throw if one is.
 */
package oracle.jdevimpl.audit.core;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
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
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.LinkedBlockingQueue;

import javax.ide.extension.Extension;
import javax.swing.SwingUtilities;

import net.jcip.annotations.GuardedBy;

import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.IdeCore;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryElement;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.WorkingSet;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IntersectedFilters;
import oracle.ideimpl.extension.OnProjectOpenHook;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.data.ListStructure;
import oracle.javatools.management.Memory;
import oracle.javatools.util.ArrayMap;
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;
import oracle.javatools.util.MultiMap;
import oracle.javatools.util.NullArgumentException;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.ServiceAnalyzer;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.extension.AnalyzerDefinition;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.DefinitionContext;
import oracle.jdeveloper.audit.extension.Trigger;
import oracle.jdeveloper.audit.extension.TypeDefinition;
import oracle.jdeveloper.audit.model.CompositeDependency;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.Dependency;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.LockPolicy;
import oracle.jdeveloper.audit.model.ModelAccessError;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdeveloper.audit.model.TechnologyScopeDependency;
import oracle.jdeveloper.audit.service.AuditListener;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdeveloper.audit.service.TransformerListener;
import oracle.jdeveloper.audit.service.VCSSystem;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.model.DirectoryModelAdapter;
import oracle.jdevimpl.audit.model.ProjectModelAdapter;
import oracle.jdevimpl.audit.model.RootModelAdapter;
import oracle.jdevimpl.audit.model.UnauditableFileModelAdapter;
import oracle.jdevimpl.audit.model.WorkspaceModelAdapter;
import oracle.jdevimpl.audit.util.Strings;

/**
 * {@link Auditor} implementation.<p>
 */
public final class DefaultAuditor extends Auditor implements Runnable {
    /**
     * Boolean.getBoolean is true only when the property's value is "true", ignoring case. When
     * set, traverseModel leaves each project open after traversal, even when the IDE runs without
     * a user interface.
     */
    private static final boolean SUPPRESS_PROJECT_CLOSE =
        Boolean.getBoolean("audit.suppress.project.close");

    /**
     * When set, every construct gets a location and location enter and exit events, even when its
     * model type gives it no presentation type.
     */
    private static final boolean PRESENT_ALL =
        Boolean.getBoolean("audit.present.all");

    // System property constants.
    private static final String SHOW_COUNTS =
                    System.getProperty("audit.show.issue.counts");

    /**
     * Analyzer names are passed to binding.bind so that those analyzers are left out of every
     * audit run by this class. The set is filled once, when the class loads.
     */
    private static Set<String> analyzerExcludes;
    static {
        // Comma-separated analyzer excludes from a system property.
        String text = System.getProperty("audit.analyzer.excludes");
        // Without the property, the immutable empty set is used, so nothing is excluded. With it,
        // the text is split on commas by Strings.tokens.
        if (text != null)
            analyzerExcludes = new HashSet<>(Strings.tokens(text, ','));
        else
            analyzerExcludes = Collections.emptySet();
    }
    // Logging.
    private static final Log LOG = new Log("auditor"/* NOI18N */);
    /**
     * Traces where cancellation is requested, recognized and propagated, which helps follow a
     * cancel request through the nested traversal calls.
     */
    private static final Log LOG_CANCEL =
        new Log(new String[] {"auditor-cancel"/* NOI18N */, "auditor"/* NOI18N */});
    /**
     * When enabled, traverseModel writes a heap dump after each project has been traversed.
     */
    private static final Log LOG_HEAP = new Log("auditor-heap"/* NOI18N */);
    /**
     * Gates printRunningStatistics, which lists open nodes, node counts and a memory summary at
     * traversal milestones.
     */
    private static final Log MEMORY_STATISTICS =
        new Log(new String[] { "memory-statistics"/* NOI18N */,
                               "log"/* NOI18N */ });
    /**
     * Gates the list of bound analyzers logged after binding, and the binding statistics logged
     * when the traversals complete.
     */
    private static final Log ANALYZER_STATISTICS =
        new Log(new String[] { "statistics"/* NOI18N */,
                               "log"/* NOI18N */ });

    /** Resource bundle. */
    private static final FormatBundle BUNDLE = new FormatBundle(CoreBundle.class);

    // Configuration.
    private final ModelTypeFactory typeFactory;
    /**
     * Model types whose presentation types have already been copied into typeList and typeMap.
     * Set.add returns false for a repeat, so each type's presentation types are loaded only once
     * per auditor.
     */
    private final Set<ModelType> modelTypes = new HashSet<>();
    /**
     * Presentation types in the order first seen. getPresentationType scans this list with
     * isInstance, so an earlier type wins when a construct matches several.
     */
    private final List<Class> typeList = new ArrayList<>();
    /**
     * Cache from construct class to presentation type. Each presentation type maps to itself, and
     * Object.class marks a class known to have no presentation type.
     */
    private final Map<Class<?>, Class<?>> typeMap = new LinkedHashMap<>();
    /**
     * Handed to each new model factory, and copied into the root audit context under shared keys
     * at the start of every audit.
     */
    private final Map<Object, Object> configurationAttributes = new HashMap<>();
    /**
     * Replaced by clear() and by every audit after the first, each time with one built from the
     * current settings.
     */
    private ModelFactory modelFactory;
    /**
     * Kept sorted and free of duplicates by addLocation(Location, List). A new location is also
     * dropped when its predecessor contains it, and it replaces its successor when it contains
     * that successor.
     */
    private List<Location> locations = new ArrayList<>();
    /**
     * Projects already passed to the project-open hook by activateProjectAndWorkspace, so each
     * closed project is scanned once until clear() empties the set.
     */
    private Set<Project> scannedProjects = new HashSet<>();
    /**
     * Technology sets keyed by project, by workspace, and by null for the union of all of them.
     * Rebuilt by each audit; getTechnologies reads it.
     */
    private Map<Object, Set<String>> technologies;

    /**
     * When non-null, traverseModel adds each model's dependency and, for projects, a
     * technology-scope dependency. clear() resets it to null.
     */
    private CompositeDependency dependenciesCollector;
    private Profile profile;
    /**
     * setLockPolicy replaces null with DEFAULT, so this field is never null.
     */
    private LockPolicy lockPolicy = LockPolicy.DEFAULT;
    /**
     * A value of zero or below means getMaximumFileSize falls back to the preference value.
     */
    private long maximumFileSize;
    private WorkingSet workingSet;
    private IntersectedFilters fileFilters;
    private boolean ignoreAssists;
    private boolean visitDescendants = true;
    private boolean visitAncestors = true;
    private boolean versionControlledOnly;
    /**
     * Created by setProfile. Because audit requires a profile, the binding exists whenever an
     * audit runs, and cancel() calls into it.
     */
    private AnalyzerBinding binding;

    /**
     * Guards auditingThread, cancellationCause and propagatingException together, so that a cancel
     * request and the end of an audit cannot interleave halfway.
     */
    private final Object stateLock = new Object();
    /** Thread auditing or null. */
    @GuardedBy("stateLock")
    private volatile Thread auditingThread;
    /**
     * Created at each audit only when versionControlledOnly is set. While non-null, traverseModel
     * skips every non-root model whose URL is not versioned.
     */
    private VCSSystem vcsSystem;

    // Transient auditing state.
    /** Common ancestor of audit locations. */
    private Location commonAncestor;
    /**
     * Filled by binding.bind with the failures of analyzers that could not be bound.
     * visitUpperTree reports them as issues at the root location.
     */
    private Map<AnalyzerDefinition, Throwable> analyzerExceptions;
    /**
     * The model whose read is in progress. cancel() and cancellationException call cancelRead on
     * it so that a read blocked in model code is interrupted. traverseModel sets it back to the
     * enclosing context's model on exit.
     */
    private volatile ModelAdapter auditingModel;
    /** Cancel exception or null, while auditing. */
    @GuardedBy("stateLock")
    private volatile Throwable cancellationCause;
    /** The exception propagating cancellation, or null. */
    @GuardedBy("stateLock")
    private CancellationException propagatingException;

    /**
     * Receives every audit event. It is also passed to the issue collector and to the audit
     * contexts, so issues and traversal events reach the same listeners.
     */
    private final AuditListenerList listeners = new AuditListenerList(this);

    /**
     * Counts the audits started. It names the asynchronous threads, and its value before the
     * increment in audit tells the first run from later ones.
     */
    private volatile int runCount;

    /**
     * Registered on each workspace and project while traverseModel walks it. Closing a workspace
     * or project cancels the audit; any other node closing is only logged as an error with a stack
     * trace.
     */
    private final NodeListener closeNodeListener = new NodeListener() {
            // Auditing in progress and a workspace or project closed.
            // Cancel the audit.
            @Override
            public void nodeWillClose(NodeEvent e) {
                LOG.trace("ancestor node will close: {0}", e);
                Node node = e.getNode();
                if (!(node instanceof Workspace || node instanceof Project))
                    Log.error("{0} closed during traversal", node, new Throwable(node.getShortLabel()));
                else
                    cancel();
            }
        };
    /**
     * Expression context shared by each IssueCollector that audit creates.
     */
    private final AuditELContext expressionContext = new AuditELContext();
    /** Issue collector. */
    private IssueCollector issueCollector;
    /**
     * Fragment locations, grouped by embedded model type, collected through produceFragment while
     * the current model is traversed. traverseModel saves and restores it around each model, so
     * fragments belong to the model that produced them.
     */
    private MultiMap<Class<? extends ModelType>, Location> embeddedFragments;
    /**
     * Stays null when the constructor gets no analyzer classes. It is passed to binding.bind as it
     * is.
     */
    private Collection<AnalyzerDefinition> analyzerDefinitions;

    /**
     * Creates a default auditor.<p>
     * Analyzers specified by <code>analyzers</code> will be instantiated
     * and applied to audits.
     * 
     * @param typeFactory model type factory.
     * @param analyzers zero or more analyzer classes.
     */
    public DefaultAuditor(ModelTypeFactory typeFactory,
                          Class<? extends Analyzer> ... analyzers) {
        // Must be assigned before createModelFactory, which asks typeFactory for the factory.
        this.typeFactory = typeFactory;
        // At this point the working set and filters are null. The size limit comes from the
        // preferences, because maximumFileSize is still zero.
        modelFactory = createModelFactory();
        if (analyzers != null && analyzers.length > 0) {
            analyzerDefinitions = new ArrayList<>(analyzers.length);
            // Every analyzer class given here shares one definition context and is wrapped in its
            // own AnalyzerDefinition.
            DefinitionContext definitionContext =
                new DefinitionContext("oracle.ide.audit"/* NOI18N */);
            for (Class<? extends Analyzer> analyzer : analyzers)
                analyzerDefinitions.add(new AnalyzerDefinition(new TypeDefinition<>(analyzer,
                                                                                    definitionContext)));
        }
    }

    /**
     * Builds a factory from the current attributes, working set, filters and size limit. clear()
     * and audit reruns therefore pick up any setting changed since the last factory was made.
     */
    private ModelFactory createModelFactory() {
        ModelFactory modelFactory = typeFactory.createModelFactory(configurationAttributes);
        modelFactory.setWorkingSet(getWorkingSet());
        modelFactory.setFileFilters(getFileFilters());
        // getMaximumFileSize applies the preference fallback, so a factory built here never gets
        // the unset value of zero.
        modelFactory.setMaximumFileSize(getMaximumFileSize());
        return modelFactory;
    }

    @Override
    public void addAuditListener(AuditListener listener) {
        // The listener list is owned by this auditor and shared with the issue collector and audit
        // contexts.
        listeners.addListener(listener);
    }

    @Override
    public void removeAuditListener(AuditListener listener) {
        listeners.removeListener(listener);
    }

    @Override
    public boolean isAuditable(Element element, Node node, Project project,
                               Workspace workspace) {
        // The element is auditable when at least one model adapter exists for it. The lookup may
        // open the workspace or project as a side effect, and it throws while an audit runs.
        return !getModelAdapters(element, node, project, workspace).isEmpty();
    }

    /**
     * Adds (possibly supended) file element, object element, or element group.<p>
     * If nodes contain multiple auditable elements, adding the nodes could
     * be expressed as multiple calls to this method.  The auditor will
     * collapse redundant locations.
     */
    @Override
    public boolean addElement(Element element, Node node, Project project,
                              Workspace workspace) {
        // Locations must not change while a running traversal reads them.
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");

        // May activate the project and workspace. An empty result means no model type handles the
        // element, and the method returns false without adding anything.
        Collection<ModelAdapter> modelAdapters = getModelAdapters(element, node, project, workspace);
        if (modelAdapters.isEmpty()) return false;

        boolean added = false;
        for (ModelAdapter adapter : modelAdapters) {
            try {
                // A read lock is needed before asking the adapter for locations. On interrupt, the
                // interrupt status is restored before wrapping, so callers further up can still
                // see it.
                adapter.beginRead();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                throw new UnexpectedExceptionError(ex);
            }
            try {
                // A null or empty result only means this adapter has nothing for the element;
                // other adapters in the collection may still add locations.
                Location[] locations = adapter.getElementLocations(element);
                LOG.trace("found locations {0} for {1}", locations, adapter);
                if (locations != null && locations.length > 0) {
                    // addLocation merges duplicates and contained locations, so the list may grow
                    // by fewer entries than were found, or not at all.
                    for (Location location : locations) addLocation(location);
                    added = true;
                }
            } finally {
                // Released in finally so that the lock is let go even when the location lookup
                // throws.
                adapter.endRead();
            }
        }

        // True when any adapter yielded a location, even if every one of them was redundant and
        // left the list unchanged.
        return added;
    }

    @Override
    public boolean addNode(Node node, Project project, Workspace workspace) {
        if (node == null) throw new NullArgumentException("null node"/* NOI18N */);
        // The node serves as its own element, so its URL is also the URL used to find adapters.
        return addElement(node, node, project, workspace);
    }

    @Override
    public boolean addUrl(URL url, Project project, Workspace context) {
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");

        // Short-circuit for null.
        if (url == null) return false;

        // The workspace and project are opened before the adapter lookup, so their models exist.
        // Each adapter found contributes its whole-model location.
        activateProjectAndWorkspace(project, context);
        Collection<ModelAdapter> modelAdapters =
                modelFactory.getModelAdapters(null, url, project, context);
        for (ModelAdapter adapter : modelAdapters) addLocation(adapter.getLocation());
        // True when any adapter was found, even if its location was absorbed as redundant.
        return !modelAdapters.isEmpty();
    }

    @Override
    public boolean addConstruct(Object construct, URL url, Project project,
                                Workspace context) {
        // Checked before the null test, so a call made while an audit runs throws even for null
        // arguments.
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        // Short-circuit for null parts.
        if (construct == null || url == null) return false;

        // Opens the workspace and project before the lookup, in the same way as addUrl.
        activateProjectAndWorkspace(project, context);

        Collection<ModelAdapter> modelAdapters =
                        modelFactory.getModelAdapters(null, url, project, context);
        boolean added = false;
        for (ModelAdapter adapter : modelAdapters) {
            try {
                // A read lock protects getLocation. Interrupts are handled as in addElement.
                adapter.beginRead();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                throw new UnexpectedExceptionError(ex);
            }
            try {
                // Adapters that do not know the construct return null and are skipped. The result
                // is true when at least one adapter located it.
                Location location = adapter.getLocation(construct);
                if (location != null) {
                    addLocation(location);
                    added = true;
                }
            } finally {
                adapter.endRead();
            }
        }

        return added;
    }

    /**
     * Shared lookup behind isAuditable and addElement. It refuses to run during an audit and
     * rejects a null element.
     */
    private Collection<ModelAdapter> getModelAdapters(Element element, Node node,
                                                      Project project,
                                                      Workspace workspace) {
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        if (element == null) throw new NullArgumentException("null element", 2);

        // Open enclosing workspace, project containing node.
        if (!(element instanceof Workspaces ||
              element instanceof Workspace ||
              element instanceof Project ||
              element instanceof RelativeDirectoryElement))
            activateProjectAndWorkspace(project, workspace);

        // The node's URL is passed when there is a node, and null otherwise, so adapters can match
        // by element alone.
        Collection<ModelAdapter> modelAdapters =
            modelFactory.getModelAdapters(element, node != null ? node.getURL() : null,
                                          project, workspace);
        LOG.trace("found adapters {0} for {1}", modelAdapters, node);
        return modelAdapters;
    }

    @Override
    public boolean cancel() {
        boolean cancelling;
        synchronized (stateLock) {
            cancelling = auditingThread != null && cancellationCause == null;
            if (cancelling) {
                auditingThread.interrupt();
                // The recorded cause names the requesting thread, so logs show where the cancel
                // came from; cancellationException later chains it onto the exception that carries
                // the cancellation.
                cancellationCause = new Throwable("cancellation cause from Thread["
                                                  + Thread.currentThread().getName()
                                                  + "]");
                LOG_CANCEL.trace("asynchronous cancellation requested: {0}", cancellationCause);
            }
        }
        if (cancelling) {
            // Copied to a local because the volatile field can change between the null test and
            // the call.
            ModelAdapter auditingModel = this.auditingModel;
            if (auditingModel != null) auditingModel.cancelRead();
            // Lets the analyzer binding stop its own work as well. Both calls run after stateLock
            // has been released.
            binding.cancel();
        }
        return cancelling;
    }

    /**
     * Turns a failure caught during traversal into the single CancellationException that every
     * level rethrows. The first failure becomes the cause; after an asynchronous cancel, the first
     * exception seen carries the cancellation; the propagating exception itself passes through
     * quietly. Any other exception arriving afterwards is logged. The method throws if no audit is
     * running.
     */
    private CancellationException cancellationException(Throwable handledException) {
        if (handledException == null)
            throw new NullArgumentException("handledException == null");

        boolean recognizingCancellation = false;
        synchronized (stateLock) {
            if (auditingThread == null)
                throw new IllegalStateException("audit not running");
            // No cancellation yet, so this exception is what stops the audit. A
            // CancellationException is reused as it is; anything else is wrapped so callers can
            // throw one type.
            if (cancellationCause == null) {
                recognizingCancellation = true;
                cancellationCause = handledException;
                if (handledException instanceof CancellationException)
                    propagatingException = (CancellationException)handledException;
                else {
                    propagatingException = new CancellationException();
                    propagatingException.initCause(handledException);
                }
                LOG_CANCEL.trace("cancellation by exception recognized: {0}", handledException);
            } else {
                // cancel() recorded a cause but nothing has been thrown for it yet. This handled
                // exception, often from the interrupt, is the first to carry the cancellation.
                if (propagatingException == null) { // First propagation.
                    recognizingCancellation = true;
                    propagatingException = new CancellationException();
                    propagatingException.initCause(handledException);
                    // Some exceptions are deeply nested.  Workaround by
                    // navigating to the bottom of exception chain.
                    Throwable bottom = handledException;
                    // Walks at most 32 causes down, so a cyclic or very deep chain cannot loop
                    // forever. The request's cause is then attached at the bottom of the chain.
                    for (int i = 0; bottom.getCause() != null && i < 32; i++)
                        bottom = bottom.getCause();
                    // The walk stops on an InvocationTargetException only after 32 steps, so this
                    // logs the long chain.
                    if (bottom instanceof InvocationTargetException)
                        AuditLogger.error("exception has getCause chain > 32");
                    bottom.initCause(cancellationCause);
                    LOG_CANCEL.trace("asynchronous cancellation recognized on exception: {0}",
                                      handledException);
                }
                else if (handledException == propagatingException)
                    LOG_CANCEL.trace("cancellation propagated: {0}", handledException);
                else { // Unexpected exception
                    LOG_CANCEL.trace("propagation failed with exception: {0}", handledException);
                    AuditLogger.error(handledException, "Exception while propagating cancellation");
                }
            }
        }

        // Runs once per audit, when the cancellation is first recognized, so a heap dump is
        // written at most once and cancelRead and binding.cancel are not repeated at every level.
        if (recognizingCancellation) {
            // Report heap dumps on OOMEs.
            if (handledException instanceof OutOfMemoryError) {
                String path = dumpHeap("audit-oome"/* NOI18N */);
                System.err.println("Heap snapshot: "/* NOI18N */ + path);
            }
            // Interrupt in library code.
            ModelAdapter auditingModel = this.auditingModel;
            if (auditingModel != null) auditingModel.cancelRead();
            binding.cancel();
        }
        // Non-null on every path: each branch either sets it or runs only when it is already set.
        // Callers throw it.
        return propagatingException;
    }

    @Override
    public void throwIfCancelled() {
        // Each poll that finds a cause throws a new exception and records it as the propagating
        // one, so catch blocks that pass it to cancellationException see it as already
        // propagating.
        synchronized (stateLock) {
            if (cancellationCause != null) {
                LOG_CANCEL.trace("asynchronous cancellation recognized on poll: {0}", cancellationCause);
                // Assign to local so that it cannot be null by construction.
                CancellationException cancellation = new CancellationException();
                cancellation.initCause(cancellationCause);
                propagatingException = cancellation;
                throw cancellation;
            }
        }
    }

    @Override
    public void clear() {
        // Resets locations, scanned projects and the dependency collector, notifies the listeners,
        // then closes the old factory and builds a new one from the current settings.
        LOG.trace("clearing locations");
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        locations = new ArrayList<>();
        scannedProjects = new HashSet<>();
        dependenciesCollector = null;
        listeners.fireAuditorCleared();
        modelFactory.close();
        modelFactory = createModelFactory();
    }

    /**
     * Regular files are auditable when the model type factory knows at least one model type for
     * their node; a failure to instantiate the types counts as not auditable. Other URLs count as
     * auditable when they are directory paths or directories.
     */
    @Override
    public boolean isAuditableType(URL url) {
        // Short-circuit to avoid node morph miss.
        if (URLFileSystem.isRegularFile(url))
            try {
                return !modelFactory.getModelTypeFactory().
                                     getModelTypes(NodeFactory.findOrCreate(url)).isEmpty();
            } catch (IllegalAccessException ex) {
                return false;
            } catch (InstantiationException ex) {
                return false;
            }
        else
            return URLFileSystem.isDirectoryPath(url) ||
            URLFileSystem.isDirectory(url);
    }

    /**
     * The instance version guards against changes during an audit; audit reruns call the static
     * version directly on their own new list.
     */
    private void addLocation(Location location) {
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        addLocation(location, locations);
    }

    /**
     * Keeps the list sorted by the Location ordering used by binarySearch, with no duplicates. A
     * location is dropped when its immediate predecessor contains it, and it replaces its
     * immediate successor when it contains that successor.
     */
    private static void addLocation(Location location, List<Location> locations) {
        LOG.trace("adding {0} to {1}", location, locations);
        // Add first offering unconditionally.
        if (locations.isEmpty()) {
            LOG.trace("adding initial location {0}", location);
            locations.add(location);
            return;
        }
        // Check to see if input is redundant.
        int index = -Collections.binarySearch(locations, location) - 1;
        if (index < 0) return; // Dup

        // Check for containing predecessor.
        if (index > 0) {
            int predecessorIndex = index - 1;
            Location predecessor = locations.get(predecessorIndex);
            if (predecessor.contains(location)) {
                LOG.trace("ignoring {0} for {1}", location, predecessor);
                return;
            }
        }

        // Update/position.
        if (index < locations.size()) {
            Location successor = locations.get(index);
            if (location.contains(successor)) {
                LOG.trace("replacing {0} into {1}", location, successor);
                locations.set(index, location);
                return;
            }
        }

        // Insert.
        locations.add(index, location);
        LOG.trace("adding {0}", location);
    }

    @Override
    public ModelFactory getFactory() {
        // Not available during an audit, because second and later runs replace the factory.
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        return modelFactory;
    }

    @Override
    public Profile getProfile() { return profile; }

    /**
     * Package-level access to the profile's analyzer binding for other core classes.
     */
    AnalyzerBinding getProfileBinding() { return binding; }

    @Override
    public void setProfile(Profile profile) {
        if (profile == null) throw new IllegalArgumentException("profile == null");
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        this.profile = profile;
        // Each profile gets a new binding, which audit clears and binds on every run.
        binding = new AnalyzerBinding(profile);
    }

    @Override
    public void setAttribute(Object key, Object value) {
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        configurationAttributes.put(key, value);
    }

    @Override
    public boolean isAuditing() { return auditingThread != null; }

    @Override
    public boolean isCancelled() { return cancellationCause != null; }

    /**
     * Lookup falls back from project to workspace to the null key for all technologies. It is only
     * valid after an audit has gathered technologies, and it returns an empty set when the chosen
     * key has no entry.
     */
    Set<String> getTechnologies(Workspace workspace, Project project) {
        Set<String> result;
        if (project != null)
            result = technologies.get(project);
        else
            // Workspace or application.
            if (workspace != null)
                result = technologies.get(workspace);
            else
                result = technologies.get(null);
        return result != null ? result : Collections.emptySet();
    }

    @Override
    public void setLockPolicy(LockPolicy lockPolicy) {
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        // Null selects LockPolicy.DEFAULT, keeping the field non-null for beginRead and endRead.
        this.lockPolicy = lockPolicy != null ?
            lockPolicy : LockPolicy.DEFAULT;
    }

    @Override
    public long getMaximumFileSize() {
        // Falls back to the preference value times 1,000,000 when no positive size is set. For
        // example, a preference of 2.5 gives 2500000.
        return maximumFileSize > 0 ?
            maximumFileSize : (long)(AuditManager.getAuditManager().getPreferences().getMaximumFileSize() * 1000000f);
    }

    @Override
    public void setMaximumFileSize(long size) {
        if (isAuditing()) throw new IllegalStateException("Auditor already auditing");
        maximumFileSize = size;
        // Also pushed to the current factory so it takes effect without rebuilding the factory.
        modelFactory.setMaximumFileSize(size);
    }

    @Override
    public void setWorkingSet(WorkingSet workingSet) {
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        this.workingSet = workingSet;
        // Pushed to the current factory as well; factories made later read it through
        // getWorkingSet.
        modelFactory.setWorkingSet(workingSet);
    }

    @Override
    public WorkingSet getWorkingSet() { return workingSet; }

    @Override
    public IntersectedFilters getFileFilters() { return fileFilters; }

    @Override
    public void setFileFilters(IntersectedFilters filters) {
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        this.fileFilters = filters;
        // Pushed to the current factory; createModelFactory reads it through getFileFilters.
        modelFactory.setFileFilters(filters);
    }

    @Override
    public void setIgnoreAssists(boolean ignore) {
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        // Passed to binding.bind at the next audit.
        ignoreAssists = ignore;
    }

    @Override
    public boolean isIgnoreAssists() { return ignoreAssists; }

    @Override
    public void setDependencyCollector(CompositeDependency dependenciesCollector) {
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        // When non-null, traverseModel adds dependencies to it during the audit. clear() resets it
        // to null.
        this.dependenciesCollector = dependenciesCollector;
    }

    @Override
    public void setVisitDescendants(boolean shallow) {
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        // The value is stored as visitDescendants. visitUpperTree uses it to decide whether to
        // traverse below the common ancestor.
        this.visitDescendants = shallow;
    }

    @Override
    public boolean isVisitDescendants() { return visitDescendants; }

    @Override
    public void setVisitAncestors(boolean visitAncestors) {
        // Read by visitUpperTree to decide whether enter and exit methods run for constructs above
        // the common ancestor.
        this.visitAncestors = visitAncestors;
    }

    @Override
    public void setVersionControlledOnly(boolean versionControlledOnly) {
        // Read at the start of each audit to decide whether a VCSSystem is created.
        this.versionControlledOnly = versionControlledOnly;
    }

    @Override
    public boolean isVersionControlledOnly() { return versionControlledOnly; }

    @Override
    public boolean isVisitAncestors() { return visitAncestors; }

    /**
     * A cancelled audit ends quietly here. Any other exception propagates to the caller or to the
     * thread's uncaught exception handler.
     */
    @Override
    public void run() {
        try {
            audit();
        } catch (CancellationException ignored) {}
    }

    @Override
    public void runAsynchronously() { runAsynchronously(null); }

    /**
     * The thread is named from runCount before audit increments it. Its priority is one below the
     * creating thread's, but not below MIN_PRIORITY. The isAuditing test here can race with a
     * starting audit, but audit repeats it under stateLock.
     */
    @Override
    public synchronized void runAsynchronously(Thread.UncaughtExceptionHandler handler) {
        LOG.trace("invoking audit asynchronously");
        if (isAuditing()) throw new IllegalStateException("Auditor auditing");
        Thread thread = new Thread(this, "audit-thread-"/* NOI18N */ + runCount);
        // Decrement the thread priority.
        thread.setPriority(Math.max(thread.getPriority() - 1, Thread.MIN_PRIORITY));
        if (handler == null)
          handler = (thread1, exception) -> {
            if (!(exception instanceof CancellationException))
                AuditLogger.error(exception, "Unexpected exception while auditing: {0}", exception);
          };
        thread.setUncaughtExceptionHandler(handler);
        thread.start();
    }

    @Override
    public void audit() {
        // A profile, and with it a binding, and at least one location are required before anything
        // is locked.
        if (profile == null) throw new IllegalStateException("profile not set");
        if (locations.isEmpty()) throw new IllegalStateException("no locations added");
        LOG.trace("auditing {0} with {1}", locations, profile);
        // Make sure that audit is not re-entrant.
        synchronized (stateLock) {
            // Setting the thread under the lock makes audit non-reentrant: a second concurrent
            // call throws instead of sharing the state.
            if (auditingThread != null)
                throw new IllegalStateException("Auditor already auditing");

            auditingThread = Thread.currentThread();
            cancellationCause = null;
            propagatingException = null;
            // Clears the binding and any cancellation left from an earlier run before the new run
            // starts.
            binding.clear();
            issueCollector = null;
        }

        // Allow traversal of non-active content e.g. project files.
        IdeCore.setActiveWorkspaceOverrideEnabled(true);

        try {
            // Recreate the locations on runs after the first.
            boolean firstRun = runCount++ == 0;
            // The first run uses the factory and locations built by the add calls; later runs
            // build both again.
            ModelFactory modelFactory;
            ModelAdapter rootModel;
            List<Location> locations; // Locations belonging to modelFactory.
            if (firstRun) {
                modelFactory = this.modelFactory;
                rootModel = modelFactory.getModelRoot().getModel();
                locations = this.locations;
            } else {
                // Models from the previous run may be stale, so each old location is resolved
                // again through a new factory from its element, URL, project and workspace. A
                // whole-model location stays whole; any other keeps its offset and length. Results
                // are merged through addLocation.
                long start = System.currentTimeMillis();
                ModelFactory oldModelFactory = this.modelFactory;
                List<Location> oldLocations = this.locations;
                modelFactory = createModelFactory();
                locations = new ArrayList<>(oldLocations.size());
                for (Location oldLocation : oldLocations) {
                    ModelAdapter oldModel = oldLocation.getModel();
                    assert oldModel.getFactory() == oldModelFactory;
                    assert oldModel.getFactory() != modelFactory;
                    Collection<ModelAdapter> newModels =
                        modelFactory.getModelAdapters(oldModel.getElement(), oldModel.getUrl(),
                                                      oldModel.getProject(), oldModel.getWorkspace());
                    for (ModelAdapter newModel : newModels) {
                        assert newModel.getFactory() == modelFactory;
                        Location newLocation;
                        if (oldLocation.isRoot())
                            newLocation = newModel.getLocation();
                        else
                            newLocation = newModel.getLocation(oldLocation.getOffset(), oldLocation.getLength());
                        addLocation(newLocation, locations);
                    }
                    // Polls once per old location, so a cancel stops the rebuild early; the
                    // previous factory and locations then stay in place.
                    throwIfCancelled();
                }
                // Fail if none of the locations could be recreated.
                if (locations.isEmpty())
                    throw new IllegalStateException("no locations valid "/* NOI18N */);

                // The old factory is closed and the fields are replaced only after at least one
                // location was rebuilt.
                oldModelFactory.close();
                this.modelFactory = modelFactory;
                rootModel = modelFactory.getModelRoot().getModel();
                this.locations = locations;
                LOG.trace("recreated locations in {0} ms"/* NOI18N */,
                          System.currentTimeMillis() - start);
            }
            // Starts from the first sorted location and widens it to contain each later one,
            // giving the common ancestor.
            commonAncestor = locations.get(0);
            ModelAdapter ancestorModel = commonAncestor.getModel();
            Object ancestorConstruct = null;
            // Calculate the geneological path from the root to the oldest ancestor.
            for (Location location : locations) {
                ModelAdapter locationModel = location.getModel();
                if (!commonAncestor.contains(location)) {
                    // Both locations are in the same model, so the ancestor becomes the construct
                    // spanning both ranges. For example, an ancestor at 10–20 and a location at
                    // 30–40 give the construct covering 10–40.
                    if (locationModel == ancestorModel) {
                        // Some e.g. presentable types (which should be visited) may be nested in some 
                        // non-presentable type (which should not begin a visit). So, bounding the construct
                        // of one location isn't enough.
                        int begin = Math.min(location.getOffset(), commonAncestor.getOffset());
                        int end = Math.max(location.getEndOffset(), commonAncestor.getEndOffset());
                        try {
                            // An interrupt while waiting for the lock becomes the audit's
                            // cancellation.
                            ancestorModel.beginRead(lockPolicy);
                        } catch (InterruptedException e) {
                            throw cancellationException(e);
                        }
                        try {
                            ancestorConstruct = locationModel.getConstruct(locationModel.getLocation(begin, end));
                            commonAncestor = locationModel.getLocation(ancestorConstruct);
                        } finally {
                            ancestorModel.endRead(lockPolicy);
                        }
                    } else {
                        // Locations belong to different models, so walk up the
                        // containing models until one contains the other.
                        ancestorModel = ancestorModel.getContainingAdapter();
                        // Climbs the containing adapters from the ancestor's model until one
                        // contains the location's model. The ancestor construct is cleared and
                        // resolved again after binding.
                        while (!ancestorModel.contains(locationModel))
                            ancestorModel = ancestorModel.getContainingAdapter();
                        commonAncestor = ancestorModel.getLocation();
                        ancestorConstruct = null;
                    }
                }
                LOG.trace("found common ancestor {0}", commonAncestor);
                
                // Registers each location's model with its containing adapters, going up the
                // chain. It stops at the first parent that reports the model already added, since
                // the chain above it was registered earlier.
                while (true) {
                    ContainerModelAdapter parent = locationModel.getContainingAdapter();
                    if (parent == null) break;
                    boolean added = parent.addContainedModel(locationModel);
                    if (!added) break;
                    locationModel = parent;
                }
            }

            // Polls before loading technologies and extensions, which can take long.
            throwIfCancelled();
            // Load technologies.
            Set<String> oldTechnologies =
                technologies == null ? Collections.<String>emptySet() :
                                                       technologies.get(null);
            // The first audit compares against an empty set, so extensions for any technologies
            // found are loaded on that run.
            technologies = gatherProjectTechnologies((RootModelAdapter)rootModel);
            Set<String> allTechnologies = technologies.get(null);
            // Activate extensions for technologies.
            if (!allTechnologies.equals(oldTechnologies)) {
                ExtensionRegistry extensionRegistry =
                    ExtensionRegistry.getExtensionRegistry();
                for (Trigger trigger : AuditHook.getAuditHook().getUnloadedTriggers()) {
                    if (trigger.matches(allTechnologies)) {
                        Extension extension =
                            extensionRegistry.findExtension(trigger.getExtensionId());
                        extensionRegistry.fullyLoadExtension(extension);
                        throwIfCancelled();
                    }
                }
            }

            // Walks down from the root model to the ancestor model, locking each model briefly.
            // Each step expects exactly one contained construct, the next model in the chain.
            ModelAdapter model = rootModel;
            // Read-lock found ancestor hierarchy.
            while (true) {
                // Set only after beginRead succeeds, so finally releases only a lock that was
                // taken. The break also passes through finally and releases the ancestor's lock.
                ModelAdapter lockedAdapter = null;
                try {
                    model.beginRead(lockPolicy);
                    lockedAdapter = model;
                    Iterator iterator = model.getContainedConstructs(model.getRoot());
                    // Once the ancestor model has been reached, stop.
                    if (model == ancestorModel) break;
                    // Verify that construct is model and that there is only one contained construct.
                    assert iterator.hasNext() : "Ancestor " + model + " has no contained constructs";
                    Object construct = iterator.next();
                    assert !iterator.hasNext() : "Ancestor " + model + " has multiple contained constructs";
                    assert construct instanceof ModelAdapter:
                           "Ancestor " + model + " has unexpected contained construct"; 
                    model = (ModelAdapter)construct;
                } catch (InterruptedException ex) {
                    throw cancellationException(ex);
                } finally {
                    if (lockedAdapter != null)
                        lockedAdapter.endRead(lockPolicy);
                }
                throwIfCancelled();
            }

            // From here on, the audit is active and something must call
            // auditStopped().
            boolean firedAuditStarted = false;
            // The stop event is fired only when the start event has gone out, keeping listeners'
            // start and stop events paired.
            try {
                long start = System.currentTimeMillis();

                throwIfCancelled();
                List<Rule> rules = new ArrayList<>();
                List<Metric> metrics = new ArrayList<>();
                List<SuppressionScheme> suppressionSchemes = new ArrayList<>();
                // A new map each run, so exceptions from a previous binding are not reported
                // again.
                analyzerExceptions = new ArrayMap();
                // Fills the rules, metrics, suppression schemes and binding exceptions from the
                // analyzer definitions, honoring ignoreAssists and the excludes.
                binding.bind(analyzerDefinitions, ignoreAssists, analyzerExcludes,
                             rules, metrics, suppressionSchemes,
                             analyzerExceptions, false);
                // Create the audit issue collector.
                issueCollector =
                        new IssueCollector(listeners, expressionContext,
                                           binding.getReviewMethods());

                throwIfCancelled();

                // The severity column and the count columns are added only when some rule is
                // bound.
                if (!rules.isEmpty()) {
                    // Add the severity column.
                    SeverityColumn severityColumn = CoreBeans.severityColumn();
                    if (severityColumn != null) {
                        severityColumn.setEnabled(true);
                        metrics.add(severityColumn);
                    }

                    // Any value of the property adds the visible-issues column; the value "all"
                    // also adds a column counting every issue.
                    if (SHOW_COUNTS != null) {
                        CountColumn visibleIssuesColumn =
                            CoreBeans.visibleIssuesColumn();
                        if (visibleIssuesColumn != null) {
                            visibleIssuesColumn.setCount(AuditModel.Count.VISIBLE_ISSUES);
                            visibleIssuesColumn.setEnabled(true);
                            metrics.add(visibleIssuesColumn);
                        }
                    }

                    // Similar to the previous case but counting all issues.
                    if ("all"/* NOI18N */.equalsIgnoreCase(SHOW_COUNTS)) {
                        CountColumn issuesColumn = CoreBeans.issuesColumn();
                        if (issuesColumn != null) {
                            issuesColumn.setCount(AuditModel.Count.ISSUES);
                            issuesColumn.setEnabled(true);
                            metrics.add(issuesColumn);
                        }
                    }
                }
                // Logs one line per analyzer as the simple name with the package in parentheses.
                // For example, a.b.C gives "  C (a.b)". A class without a package has lastIndexOf
                // of -1, which gives its full name followed by "()".
                if (ANALYZER_STATISTICS.isEnabled()) {
                    int count = 0;
                    String EOL = System.getProperty("line.separator"/* NOI18N */);
                    StringBuilder builder = new StringBuilder(EOL);
                    Collection<Analyzer> analyzers = binding.getAnalyzers();
                    for (Analyzer analyzer : analyzers) {
                        builder.append("  ");
                        count++;
                        String name = analyzer.getClass().getName();
                        int dot = name.lastIndexOf('.');
                        builder.append(name, dot + 1, name.length());
                        builder.append(" ("/* NOI18N */);
                        builder.append(name, 0, Math.max(dot, 0));
                        builder.append(")"/* NOI18N */);
                        builder.append(EOL);
                    }
                    ANALYZER_STATISTICS.trace("Profile bound in {0} ms, {1} analyzers enabled:{2}",
                              System.currentTimeMillis() - start, count, builder);
                }

                throwIfCancelled();
                // If not yet known, find the ancestor construct by consulting the model.
                if (ancestorConstruct == null) {
                    ancestorModel.beginRead(lockPolicy);
                    try {
                        ancestorConstruct = ancestorModel.getConstruct(commonAncestor);
                    } finally {
                        ancestorModel.endRead(lockPolicy);
                    }
                }
                // Listeners get the metrics, the locations, the common ancestor and the class of
                // the ancestor construct.
                listeners.fireAuditStarted(metrics, locations,
                                           commonAncestor,
                                           ancestorConstruct.getClass());
                firedAuditStarted = true;

                throwIfCancelled();
                start = System.currentTimeMillis();

                assert rootModel.getFactory() ==
                                    commonAncestor.getModel().getFactory();
                // The root context is shared by the whole traversal. Each configuration attribute
                // is stored under its shared key, so every nested context can read it.
                DefaultAuditContext rootContext =
                    new DefaultAuditContext(this, listeners, issueCollector);

                // Set the common context attributes.
                for (Map.Entry<Object, Object> entry :
                     configurationAttributes.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    rootContext.setAttribute(rootContext.sharedKey(key),
                                             value);
                }
                // Created again each run, so the versioned test starts fresh.
                vcsSystem = versionControlledOnly ? new VCSSystem() : null;
                // Traversal starts at the root in ancestor mode. Models above the common ancestor
                // are entered only when they lead to an audit location.
                traverseModel(rootContext, rootModel, true);
                // Start the analyzer background tasks.
                int taskCount = 0;
                BlockingQueue<Violation> violationQueue =
                    new LinkedBlockingQueue<>();
                // Reused for every start-task call. Each call gets its own task context writing to
                // the shared violation queue.
                Object[] arguments = new Object[1];
                for (BoundMethod<Analyzer> bound :
                     binding.getStartTaskMethods()) {
                    Analyzer analyzer = bound.getTarget();
                    arguments[0] =
                            new DefaultAuditTaskContext(this, analyzer,
                                                        modelFactory,
                                                        violationQueue);
                    Object result = bound.invoke(arguments);
                    // Only a Boolean.TRUE result counts as a started task that will later post a
                    // completion marker.
                    if (Boolean.TRUE.equals(result))
                        taskCount++;
                }
                // Report violations until every started task has completed.
                if (taskCount > 0)
                    listeners.firePhaseStarted(BUNDLE.get("phase.background.label"));
                // Blocks on the queue until every started task has finished. A violation with no
                // rule is a task's completion marker and lowers the count. Anything else is
                // reported with its transform mask. The interrupt from cancel() ends the wait
                // through InterruptedException.
                while (taskCount > 0) {
                    Violation v = violationQueue.take();
                    if (v.getRule() != null)
                        listeners.fireIssueReported(v, ((DefaultAuditTaskContext.TaskViolation) v).getTransformMask());
                    else
                        taskCount--;
                }
                printRunningStatistics("completed traversals");
                printMethodStatistics();
            }
            catch (InterruptedException exception) {
                throw cancellationException(exception);
            } catch (CancellationException exception) {
                throw cancellationException(exception);
            } catch (ExpiredTextBufferException exception) {
                throw cancellationException(exception);
            } catch (OutOfMemoryError exception) {
                throw cancellationException(exception);
            } catch (ModelAccessError exception) {
                // A model access error is recorded as the cancellation cause, but the original
                // error is rethrown.
                cancellationException(exception);
                throw exception;
            } catch (Throwable exception) {
                // Any other failure is recorded as the cause and thrown wrapped as an
                // UnexpectedExceptionError.
                cancellationException(exception);
                throw new UnexpectedExceptionError(exception);
            } finally {
                // The cause is still set at this point because it is cleared only in the outer
                // finally, so listeners learn whether the audit was cancelled.
                if (firedAuditStarted)
                    listeners.fireAuditStopped(cancellationCause != null);
            }
            printRunningStatistics("completed audit");
        } finally {
            // Runs on every exit, so a later audit can start even after a failure or cancel.
            commonAncestor = null;
            // Clear state.
            synchronized (stateLock) {
                binding.clear();
                cancellationCause = null;
                propagatingException = null;
                auditingThread = null;
                issueCollector = null;
            }
            // Turns the override back off, matching the enable call made at the start of the
            // audit.
            IdeCore.setActiveWorkspaceOverrideEnabled(false);
        }
    }

    @Override
    public Throwable applyDefaultTransforms(String problem) {
        AuditManager manager = AuditManager.getAuditManager();
        AuditModel model = manager.createModel();
        // Add a listener so that the model is populated as a side-effect.
        addAuditListener(model);
        // Run the audit.
        run();
        Transformer transformer = manager.createTransformer();
        // Use a no-op anonymous transformer listener.
        return transformer.applyDefaultTransforms(problem, model,
                                                  new Object[] {model.getRoot()},
                                                  new TransformerListener() {
                });
    }

    /**
     * Visits a model or construct, then traverses its contained constructs.<p>
     * If <code>ancestor</code> is true, the location lies above the common
     * ancestor of the audit locations; it is dropped unless it contains
     * an audit location, and ancestor processing stops once the common
     * ancestor is reached.
     */
    private void visitUpperTree(DefaultAuditContext enclosingContext,
                                ModelAdapter model, Object construct,
                                Location location, boolean ancestor) {
        LOG.trace("visiting upper tree {0} in {1}", construct, model);

        throwIfCancelled();
        boolean atRoot = false;
        if (ancestor) {
            // Reaching the common ancestor clears the ancestor flag for this construct and
            // everything below it.
            atRoot = commonAncestor.equals(location);
            // Reaching the common ancestor turns off ancestor processing.
            if (atRoot) {
                LOG.trace("auditing root {0}", location);
                ancestor = false;
            // Skip locations not in the commonAncestor.
            } else {
                // The insertion point in the sorted locations gives the first audit location after
                // this one. An ancestor location is kept only when it contains that location; past
                // the end of the list, there is nothing it could lead to.
                int index = -Collections.binarySearch(locations, location) - 1;
                LOG.trace("index of {1} in locations is {0}", index, location);
                assert index >= 0;
                // Test for equal to size().
                if (index == locations.size()) {
                    LOG.trace("dropping {0}", location);
                    return;
                }
                Location successor = locations.get(index);
                // Skip locations that do not contain the successor.
                if (!location.contains(successor)) {
                    LOG.trace("dropping {0} for not containing {1}", location, successor);
                    return;
                }
            }
        }
        // The child context records the model, location, construct and presentation type; it is
        // exited in finally.
        DefaultAuditContext context =
            enclosingContext.enterContext(model, location, construct,
                                          getPresentationType(model, construct),
                                          atRoot);

        // True when the construct is the root of its model, which triggers model enter and exit
        // methods.
        boolean modelOpened = context.isModelRoot();
        // Notify if at the root or opening an embedded model
        // (but not if within a model).
        boolean modelPresented = atRoot || (modelOpened && !ancestor);
        // Location events fire at the root, below the ancestor for constructs with a presentation
        // type, or for every construct when PRESENT_ALL is set.
        boolean locationEntered = atRoot || (!ancestor && context.getPresentationType() != null) || PRESENT_ALL;
        try {
            throwIfCancelled();
            if (modelPresented) listeners.fireModelEntered(model);

            if (locationEntered)
                listeners.fireLocationEntered(location,
                                              context.getPresentationType());

            if (modelOpened) context.invokeModelEnterMethod();

            // Temporarily disable analyzers that don't support application
            // content for directories of a workspace.
            List<Analyzer> disabledAnalyzers = Collections.emptyList();
            // For a directory inside a workspace model, analyzers that don't support application
            // content are switched off for this visit. Only those that were enabled are collected,
            // so only they are switched back on afterwards.
            if (model instanceof WorkspaceModelAdapter && construct instanceof DirectoryModelAdapter) {
                disabledAnalyzers = new ArrayList<>();
                for (Analyzer analyzer : binding.getAnalyzers())
                    if (!analyzer.isApplicationContentSupported() &&
                        analyzer.isEnabled()) {
                        analyzer.setEnabled(false);
                        disabledAnalyzers.add(analyzer);
                    }
            }

            // Report analyzer exceptions on root audit.
            if (atRoot && analyzerExceptions != null) {
                for (Map.Entry<AnalyzerDefinition, Throwable> entry :
                     analyzerExceptions.entrySet()) {
                    AnalyzerDefinition analyzer = entry.getKey();
                    Throwable exception = entry.getValue();
                    issueCollector.reportAnalyzerException(model, location,
                                                           construct,
                                                           exception,
                                                           analyzer);
                }
            }

            // Enter and exit methods run below the ancestor, and above it only when visitAncestors
            // is set. Children are always traversed above the ancestor so that audit locations can
            // be reached, and below it only when visitDescendants is set.
            boolean visitSelf = !ancestor || visitAncestors;
            boolean visitChildren = visitDescendants || ancestor;
            AnalyzerBinding.EnterExitMethods enter = null;
            boolean analyzerEnabled = true;
            if (visitSelf) {
                enter = binding.getEnterExitMethods(construct.getClass());
                int invocations = context.invokeEnterMethods(enter);
                // If any analyzers were disabled, re-calculate whether any
                // non-service analyzers are enabled so that the traversal
                // can be skipped.
                if (invocations + disabledAnalyzers.size() != 0) {
                    analyzerEnabled = false;
                    for (Analyzer analyzer : binding.getAnalyzers())
                        if (analyzer.isEnabled() && !(analyzer instanceof ServiceAnalyzer)) {
                            analyzerEnabled = true;
                            break;
                        }
                }
            }

            // Traverse contained constructs.
            if (visitChildren && analyzerEnabled) {
                // If construct is model, traverse the entire model.
                if (construct instanceof ModelAdapter)
                    traverseModel(context, (ModelAdapter)construct, ancestor);
                else
                    traverseConstruct(context, model, construct, ancestor);
            }

            if (visitSelf) context.invokeExitMethods(enter);

            // Restore disabled analyzers.
            for (Analyzer analyzer : disabledAnalyzers)
                analyzer.setEnabled(true);
        } catch (CancellationException ex) {
            // Cancellation-type failures become the propagating cancellation. Other failures are
            // reported as traversal issues, and the audit continues with the next sibling.
            throw cancellationException(ex);
        } catch (ExpiredTextBufferException ex) {
            throw cancellationException(ex);
        } catch (OutOfMemoryError ex) {
            throw cancellationException(ex);
        } catch (Throwable ex) {
            try {
                context.reportTraversalException(ex, construct);
            } catch (Throwable oops) {
                // When reporting fails too, both exceptions are logged, so neither is lost.
                AuditLogger.error(oops, "exception while reporting exception: {0}", oops);
                AuditLogger.error(ex, "original exception: {0}", ex);
            }
        } finally {
            // Closes the model, context, location and model events in the reverse order of their
            // opening.
            if (modelOpened) context.invokeModelExitMethod();
            context.exitContext();
            if (locationEntered)
                listeners.fireLocationExited(location);
            if (modelPresented)
                listeners.fireDocumentStopped(model);
        }

        LOG.trace("completed visiting upper tree {0} in {1}", construct,
                  model);
    }

    /**
     * Performs model traversal, invoking model and contained enter and exit
     * methods.<p>
     * <code>ancestor</code> parameter has the same meaning it does in
     * {@link #visitUpperTree(DefaultAuditContext, ModelAdapter, Object, Location, boolean)}.
     */
    private void traverseModel(DefaultAuditContext enclosingContext,
                               ModelAdapter model, boolean ancestor) {
        LOG.trace("traversing to {0}", model);

        if (enclosingContext == null) throw new NullArgumentException("enclosingContext");
        if (model == null) throw new NullArgumentException("model");

        // With a version-control filter, an unversioned model is skipped entirely. The root model
        // is never skipped.
        if (vcsSystem != null && !(model instanceof RootModelAdapter) && !vcsSystem.isVersioned(model.getUrl())) return;

        boolean locked = false;
        boolean tracked = false;
        // The enclosing model's fragments are saved and the field is cleared, so produceFragment
        // collects only this model's fragments.
        MultiMap<Class<? extends ModelType>, Location> enclosingEmbeddedFragments =
            embeddedFragments;
        try {
            // Track the model so that its read can be cancelled.
            auditingModel = model;
            model.beginRead(lockPolicy);
            locked = true;
            throwIfCancelled();
            if (dependenciesCollector != null)
                addDependency(model.getDependency());
            embeddedFragments = null;
            // While a workspace or project is walked, it is set as the active override, and
            // closing it cancels the audit through closeNodeListener.
            if (model instanceof WorkspaceModelAdapter) {
                Workspace workspace = model.getWorkspace();
                IdeCore.setActiveWorkspaceOverride(workspace);
                workspace.addNodeListener(closeNodeListener);
            } else if (model instanceof ProjectModelAdapter) {
                Project project = model.getProject();
                printRunningStatistics("started {0} (open {1}, loaded {2})", model,
                          project.isOpen(), project.isLoaded());
                IdeCore.setActiveProjectOverride(project);
                project.addNodeListener(closeNodeListener);
                // Node usage is tracked only for projects inside the common ancestor's model; it
                // is ended in finally.
                if (commonAncestor.getModel().contains(model)) {
                    // Track node usage while the project is traversed.
                    Node.beginThreadNodeUsageCycle();
                    tracked = true;
                }
                if (dependenciesCollector != null)
                    addDependency(new TechnologyScopeDependency(project));
            }
            // Open the node for the model.
            if (model.getNode() != null &&
                ! (model instanceof UnauditableFileModelAdapter))
                try {
                    model.getNode().open();
                } catch (IOException ex) {
                    throw model.createModelAccessError(ex);
                }
            // Ensure that open did not set cancellation.
            throwIfCancelled();
            // Visits the model root at the model's whole location, keeping the caller's ancestor
            // flag.
            visitUpperTree(enclosingContext, model, model.getRoot(),
                           model.getLocation(), ancestor);
            throwIfCancelled();
        } catch (InterruptedException ex) {
            throw cancellationException(ex);
        } catch (CancellationException ex) {
            throw cancellationException(ex);
        } catch (ExpiredTextBufferException ex) {
            throw cancellationException(ex);
        } catch (OutOfMemoryError ex) {
            throw cancellationException(ex);
        } catch (Throwable ex) {
            try {
                enclosingContext.reportTraversalException(ex, model);
            } catch (Throwable oops) {
                AuditLogger.error(oops, "exception while reporting exception: {0}", oops);
                AuditLogger.error(ex, "original exception: {0}", ex);
            }
        } finally {
            // Restores the read-cancel target to the enclosing model, since this model's read ends
            // here.
            auditingModel = enclosingContext.getModel();
            MultiMap<Class<? extends ModelType>, Location> fragments =
                this.embeddedFragments;
            embeddedFragments = enclosingEmbeddedFragments;
            // A failure while ending the read is logged rather than thrown, so the remaining
            // cleanup and the fragment traversal still run.
            if (locked)
                try {
                    model.endRead(lockPolicy);
                } catch (Throwable ignored) {
                    AuditLogger.error("exception ending read of {0}: {1}", model, ignored);
                }

             // Removes the override and the close listener that were set on entry.
             if (model instanceof WorkspaceModelAdapter) {
                IdeCore.setActiveWorkspaceOverride(null);
                model.getWorkspace().removeNodeListener(closeNodeListener);
            } else if (model instanceof ProjectModelAdapter) {
                Project project = model.getProject();
                project.removeNodeListener(closeNodeListener);
                IdeCore.setActiveProjectOverride(null);
                printRunningStatistics("completed {0}", model);
                if (tracked) {
                    // End node usage tracking and let pending Swing events run.
                    Node.endThreadNodeUsageCycle();
                    // An empty runnable passed to invokeAndWait returns only after the Swing
                    // events queued before it have run.
                    try {
                        SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {
                                    }
                                });
                    } catch (InterruptedException ignore) {
                    } catch (InvocationTargetException ignore) {
                    }
                }
                // Optional project closing without UI.
                if (!Ide.getIdeArgs().getCreateUI() &&
                    !SUPPRESS_PROJECT_CLOSE) {
                    try {
                        project.close();
                        SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                }
                            });
                    } catch (IOException ex) {
                        AuditLogger.error(ex, "Unexpected exception closing {0}: {1}", model, ex);
                    } catch (InterruptedException ignore) {
                    } catch (InvocationTargetException ignore) {
                    }
                    System.runFinalization();
                }
                if (LOG_HEAP.isEnabled()) {
                    String label = project.getShortLabel();
                    // Drops the last four characters of the project label to form the dump prefix;
                    // for example, "Demo.jpr" gives "Demo".
                    String path =
                        dumpHeap(label.substring(0, label.length() - 4));
                    LOG_HEAP.trace("Heap snapshot: " + path);
                }
            }

            // Fragments found while walking this model become embedded models of its containing
            // adapter, in fragment order. They are visited after the model's own lock and context
            // have been released, below the ancestor.
            if (fragments != null) {
                ContainerModelAdapter containingModel =
                    model.getContainingAdapter();
                // Add the embedded models. Use a list so that the order
                // of the models is the same as the order of the fragments.
                List<ModelAdapter> embeddedModels =
                    new ArrayList<>(fragments.size());
                for (Map.Entry<Class<? extends ModelType>, Collection<Location>> fragment :
                     fragments.entrySet()) {
                    Class<? extends ModelType> fragmentTypeClass =
                        fragment.getKey();
                    ModelType fragmentType =
                        typeFactory.getModelType(fragmentTypeClass);
                    // A fragment type unknown to the factory is logged, and its fragments are
                    // dropped.
                    if (fragmentType != null) {
                        ModelAdapter embeddedModel =
                            fragmentType.createModelAdapter(model, fragment.getValue());
                        containingModel.addEmbeddedModel(embeddedModel, model);
                        embeddedModels.add(embeddedModel);
                    } else
                        AuditLogger.error(new Exception("Bug 7420609 followup, please submit as a bug"), "Type not found for class {0}: ignoring fragments: {1}",
                                    fragmentTypeClass, fragment.getValue());
                }

                for (ModelAdapter embeddedModel : embeddedModels) {
                    LOG.trace("traversing embedded model {0}", embeddedModel);
                    visitUpperTree(enclosingContext, containingModel,
                            embeddedModel,
                            containingModel.getLocation(embeddedModel),
                            false);
                }
            }
        }

        LOG.trace("completed traversing to {0}", model);
    }

    /**
     * Visits the contained constructs of the input construct.<p>
     * Input construct and the constructs in the oldest ancestor hierarchy of
     * constructs must already be traversed.
     */
    private void traverseConstruct(DefaultAuditContext enclosingContext,
                                   ModelAdapter model, Object construct,
                                   boolean ancestor) {
        LOG.trace("traversing to {0} in {1}", model, construct);

        if (enclosingContext == null) throw new NullArgumentException("enclosingContext");
        if (model == null) throw new NullArgumentException("model");
        if (construct == null) throw new NullArgumentException("construct");

        try {
            for (Iterator i = model.getContainedConstructs(construct);
                 i.hasNext(); ) {
                Object contained = i.next();
                if (contained == null) {
                    AuditLogger.error("null contained construct in {0}", enclosingContext);
                } else {
                    // If contained construct opens a subtree, use upper tree
                    // traversal.
                    if (ancestor || !model.isFile()) {
                        // Visit the contained construct.
                        Location location = model.getLocation(contained);
                        // A construct handed out by the model must have a location; a missing one
                        // is reported as a traversal issue on the parent.
                        if (location == null)
                            throw new IllegalStateException("null location for construct " + contained
                                                            + " of model " + model);
                        // Above the ancestor, or in a model that is not a file, children go
                        // through visitUpperTree, which can open models and filter by location.
                        // Inside a file model below the ancestor, the lighter visitLowerTree is
                        // used.
                        visitUpperTree(enclosingContext, model, contained,
                                       location,
                                       ancestor);
                    } else
                        visitLowerTree(enclosingContext, model, contained);
                    throwIfCancelled();
                }
            }
        } catch (CancellationException ex) {
            throw cancellationException(ex);
        } catch (ExpiredTextBufferException ex) {
            throw cancellationException(ex);
        } catch (OutOfMemoryError ex) {
            throw cancellationException(ex);
        } catch (Throwable ex) {
            // A failure reported here ends the walk of the remaining siblings of this construct.
            enclosingContext.reportTraversalException(ex, construct);
        }

        LOG.trace("completed traversing to {0} in {1}", model, construct);
    }

    /**
     * Traverses the low part of the audit tree, the models and objects
     * contained within <code>construct</code>.<p>
     */
    private void visitLowerTree(DefaultAuditContext enclosingContext,
                                ModelAdapter model, Object construct) {
        LOG.trace("visiting lower tree {0} in {1}", construct, model);

        throwIfCancelled();

        // A location is computed only when the construct will be presented, saving lookups for the
        // many plain constructs in a file.
        Class presentationType = getPresentationType(model, construct);
        Location location;
        if (presentationType != null || PRESENT_ALL)
            location = model.getLocation(construct);
        else
            location = null;

        DefaultAuditContext context =
            enclosingContext.enterContext(model, location, construct,
                                          presentationType, false);

        try {
            if (location != null)
                listeners.fireLocationEntered(location, presentationType);

            AnalyzerBinding.EnterExitMethods enterExitMethods =
                binding.getEnterExitMethods(construct.getClass());
            context.invokeEnterMethods(enterExitMethods);

            // Failures among the children are reported on this construct, and the exit methods
            // still run. Cancellation-type failures go on to the outer handler, which converts
            // them.
            try {
                Iterator iterator =
                    model.getContainedConstructs(construct);
                while (iterator.hasNext()) {
                    Object contained = iterator.next();
                    if (contained == null) {
                        AuditLogger.error("null contained construct in {0}", context);
                    } else {
                        visitLowerTree(context, model, contained);
                        throwIfCancelled();
                    }
                }
            }
            catch (ExpiredTextBufferException ex) {
                throw ex;
            } catch (CancellationException ex) {
                throw ex;
            } catch (OutOfMemoryError ex) {
                throw ex;
            } catch (Throwable ex) {
                context.reportTraversalException(ex, construct);
            }
            // Always invoke exit methods.
            context.invokeExitMethods(enterExitMethods);
        } catch (CancellationException ex) {
            throw cancellationException(ex);
        } catch (ExpiredTextBufferException ex) {
            throw cancellationException(ex);
        } catch (OutOfMemoryError ex) {
            throw cancellationException(ex);
        } catch (Throwable ex) {
            context.reportTraversalException(ex, construct);
        } finally {
            // Closes the location event, if one was fired, and exits the context on every path.
            if (location != null)
                listeners.fireLocationExited(location);
            context.exitContext();
        }

        LOG.trace("completed visiting lower tree {0} in {1}", construct,
                  model);
    }

    /**
     * Finds the first presentation type in input model's type for which input
     * construct is an instance.<p>
     */
    private Class getPresentationType(ModelAdapter model, Object construct) {
        // The first call for a model type copies its presentation types into the list and cache.
        // For example, with types [A, B], a class C extending B misses the cache, matches B in the
        // scan, and is cached as C→B. A class D with no match is cached as D→Object.class and
        // returns null.
        ModelType modelType = model.getType();
        if (modelTypes.add(modelType)) {
            Collection<Class<?>> presentationTypes =
                modelType.getPresentationTypes();

            // Populate the collections.
            if (presentationTypes != null)
                for (Class<?> type : presentationTypes) {
                    typeList.add(type);
                    typeMap.put(type, type);
                }
        }
        Class constructType = construct.getClass();
        Class type = typeMap.get(constructType);
        // Try several cases for known input types.
        if (type != null) {
            // Use null for special-case Object type.
            if (type == Object.class)
                return null;
            else
                return type;
        }

        // Go to known types and cache the result.
        for (Class t : typeList) {
            if (t.isInstance(construct)) {
                typeMap.put(constructType, t);
                return t;
            }
        }

        typeMap.put(constructType, Object.class);
        return null;
    }

    /**
     * Records a fragment location of an embedded model type, for traversal
     * after the enclosing model has been traversed.<p>
     * Zero length fragments are ignored.
     */
    void produceFragment(Class<? extends ModelType> fragmentType, Location location) {
        // Fragments of zero or negative length are ignored. Those of the same type accumulate
        // under one key until traverseModel turns them into embedded models.
        if (location.getLength() <= 0) {
            LOG.trace("zero length {0} fragment at {1}", fragmentType,
                      location);
            return;
        }
        // Created lazily, so a model that produces no fragments leaves the field null and
        // traverseModel skips embedding.
        if (embeddedFragments == null) embeddedFragments = new MultiMap<>();
        embeddedFragments.add(fragmentType, location);
        LOG.trace("added {0} fragment at {1}", fragmentType, location);
    }

    /**
     * Registers an audit dependency. Nothing is done if no collection is enabled.<p>
     * 
     * @param dependency dependency to add.
     * @see #setDependencyCollector(CompositeDependency) 
     */
    public void addDependency(Dependency dependency) {
        // Does nothing unless a collector was set with setDependencyCollector.
        if (dependenciesCollector != null)
            dependenciesCollector.addDependency(dependency);
    }

    private void printRunningStatistics(String message,
                                        Object ... arguments) {
        // Lists the long label of every open node, with the cached and open node counts and a
        // memory summary. The message is first formatted with its arguments.
        if (MEMORY_STATISTICS.isEnabled()) {
            String EOL = System.getProperty("line.separator"/* NOI18N */);
            StringBuilder openNodes = new StringBuilder(EOL);
            Iterator<Node> i = NodeFactory.getOpenNodes();
            while (i.hasNext()) {
                openNodes.append("  ");
                openNodes.append(i.next().getLongLabel());
                openNodes.append(EOL);
            }
            MEMORY_STATISTICS.trace("{0}: {1} nodes, {2} open nodes:{3}{4}{5}",
                                    new Object[] {Log.format(message, arguments),
                                                  NodeFactory.getCachedNodeCount(),
                                                  NodeFactory.getOpenNodeCount(),
                                                  openNodes,
                                                  Memory.summary(),
                                                  EOL});
        }
    }

    private void printMethodStatistics() {
        // Logs the binding's method statistics between line separators.
        if (ANALYZER_STATISTICS.isEnabled())
            ANALYZER_STATISTICS.trace("{1}{0}{1}", binding.statistics(), System.getProperty("line.separator"/* NOI18N */));
    }

    /**
     * Writes the dump to the temporary directory as prefix-time.hprof, where time counts
     * milliseconds from Log.TIME_ZERO_MILLI, and returns the absolute path.
     */
    private String dumpHeap(String prefix) {
        File tmpdir = new File(System.getProperty("java.io.tmpdir"/* NOI18N */));
        long time = System.currentTimeMillis() - Log.TIME_ZERO_MILLI;
        File file = new File(tmpdir, prefix + "-"/* NOI18N */ + time + ".hprof"/*NOI18N*/);
        String path = file.getAbsolutePath();
        Memory.dumpHeap(path, true);
        return path;
    }

    /**
     * Makes sure the workspace is open. A closed project is run through the project-open hook
     * once, until clear() forgets the scanned projects.
     */
    private void activateProjectAndWorkspace(Project project, Workspace context) {
        CONTROLLER_LOG.trace("maybe activating {0} and {1}",
                             context, project);
        // Make sure that the workspace is open.
        if (context != null) {
            CONTROLLER_LOG.trace("opening {0}", context);
            context.ensureOpen();
        }
        if (project != null && !project.isOpen() &&
            !scannedProjects.contains(project)) {
            CONTROLLER_LOG.trace("scanning {0}", project);
            ExtensionRegistry extensionRegistry =
                ExtensionRegistry.getExtensionRegistry();
            OnProjectOpenHook hook =
                (OnProjectOpenHook) extensionRegistry.getHook(OnProjectOpenHook.ELEMENT);
            hook.projectOpen(project);
            scannedProjects.add(project);
        }
    }

    private static final Log CONTROLLER_LOG =
        new Log("audit-controller"/* NOI18N */);

    /**
     * Walks every workspace under the root, opening each one, and runs the project-open hook for
     * closed projects. It reads each project's technology-scope list and trims each entry. Sets
     * keep first-seen order and drop duplicates. Projects without a list get no entry, so
     * getTechnologies falls back for them.
     */
    private Map<Object, Set<String>> gatherProjectTechnologies(RootModelAdapter rootModel) {
        Map<Object, Set<String>> technologies = new HashMap<>();
        ExtensionRegistry extensionRegistry =
            ExtensionRegistry.getExtensionRegistry();
        OnProjectOpenHook hook =
            (OnProjectOpenHook) extensionRegistry.getHook(OnProjectOpenHook.ELEMENT);
        Set<String> allTechnologies = new LinkedHashSet<>();
        // Get the technologies for each workspace and put them in the map.
        for (Iterator<ModelAdapter> i =
             rootModel.getContainedConstructs(rootModel.getRoot());
             i.hasNext(); ) {
            // Each construct under the root is cast to a workspace adapter.
            WorkspaceModelAdapter workspaceModel =
                (WorkspaceModelAdapter)i.next();
            Workspace workspace = workspaceModel.getWorkspace();
            workspace.ensureOpen();
            Set<String> workspaceTechnologies = new LinkedHashSet<>();
            for (Iterator<ModelAdapter> j =
                 workspaceModel.getContainedConstructs(workspace);
                 j.hasNext(); ) {
                ModelAdapter model = j.next();
                if (!(model instanceof ProjectModelAdapter))
                    continue;
                ProjectModelAdapter projectModel = (ProjectModelAdapter)model;
                Project project = projectModel.getProject();
                if (!project.isOpen())
                    hook.projectOpen(project);
                ListStructure list =
                    project.getSharedPropertiesOnly().getListStructure(TechnologyScopeConfiguration.TECHNOLOGY_SCOPE_KEY);
                if (list != null) {
                    Set<String> projectTechnologies = new LinkedHashSet<>();
                    for (Object element : list) {
                        String technology = ((String)element).trim();
                        projectTechnologies.add(technology);
                        workspaceTechnologies.add(technology);
                        allTechnologies.add(technology);
                    }
                    technologies.put(project, projectTechnologies);
                }
            }
            technologies.put(workspace, workspaceTechnologies);
        }
        // The null key holds the union of all technologies; audit compares it with the previous
        // run's union to decide whether to load extensions.
        technologies.put(null, allTechnologies);
        return technologies;
    }
}
