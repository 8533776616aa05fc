package oracle.jdeveloper.audit.model;

import java.lang.reflect.Method;
import java.net.URL;
import java.text.CollationKey;
import java.text.Collator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.navigation.NavigationManager;
import oracle.ide.navigation.NavigationPoint;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.ReadWriteLock;
import oracle.javatools.buffer.WriteLockRequestListener;
import oracle.javatools.util.Log;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.service.AuditLogger;

/**
 * Adapts an IDE model object (a {@link oracle.ide.model.Node Node} or one of its
 * descendents) and its constituents to the analyzer interface.
 *
 * <p>An instance of a {@code ModelAdapter} subclass is <em>derived from</em>, and serves
 * as an adapter to, an instance of a {@code Node} subclass, but adds the analyzer
 * model functionality.</p>
 */
public abstract class ModelAdapter implements Comparable<ModelAdapter>, Located {
    /**
     * Creates an adapter with a {@code Workspaces} node element.
     *
     * @param f &nbsp;
     * @param t &nbsp;
     * @param w &nbsp;
     * @param u &nbsp;
     */
    protected ModelAdapter(final ModelFactory f, final ModelType t,
        final Workspaces w, final URL u) {
        this.factory = f;
        this.type = t;
        this.element = w;
        this.url = u;
        this.workspaceModel = null;
        this.projectModel = null;
        this.directoryModel = null;
        // The primary key is the collation key of the element's short label. The default location
        // covers the whole model: offset 0 with length Integer.MAX_VALUE. That length does not fit
        // in a short, so it is stored as a LocationInt.
        this.primaryKey = Collator.getInstance().getCollationKey(element.getShortLabel());
        this.location = getLocation(0, Integer.MAX_VALUE);
    }

    /**
     * Creates an adapter with a {@code Workspace} node element.
     *
     * @param f &nbsp;
     * @param t &nbsp;
     * @param w &nbsp;
     * @param u &nbsp;
     * @see    #getWorkspace
     */
    protected ModelAdapter(final ModelFactory f, final ModelType t,
        final Workspace w, final URL u) {
        this.factory = f;
        this.type = t;
        this.element = w;
        this.url = u;
        // The cast requires that a Workspace adapter be a ContainerModelAdapter subclass.
        // Otherwise construction fails with ClassCastException. This adapter is its own workspace
        // adapter.
        this.workspaceModel = (ContainerModelAdapter) this;
        this.projectModel = null;
        this.directoryModel = null;
        this.primaryKey = Collator.getInstance().getCollationKey(element.getShortLabel());
        this.location = getLocation(0, Integer.MAX_VALUE);
    }

    /**
     * Creates an adapter with a {@code Project} node element.
     *
     * @param f  &nbsp;
     * @param t  &nbsp;
     * @param wa &nbsp;
     * @param p  &nbsp;
     * @param u  &nbsp;
     * @see     #getProject
     */
    protected ModelAdapter(final ModelFactory f, final ModelType t,
        final ContainerModelAdapter wa, final Project p, final URL u) {
        this.factory = f;
        this.type = t;
        this.element = p;
        this.url = u;
        this.workspaceModel = wa;
        // A Project adapter is its own project adapter, so it too must be a ContainerModelAdapter.
        this.projectModel = (ContainerModelAdapter) this;
        this.directoryModel = null;
        this.primaryKey = Collator.getInstance().getCollationKey(element.getShortLabel());
        this.location = getLocation(0, Integer.MAX_VALUE);
    }

    /**
     * Creates an adapter with a simple {@code ContentDirectory} element.
     *
     * @param f  &nbsp;
     * @param t  &nbsp;
     * @param wa &nbsp;
     * @param pa &nbsp;
     * @param da &nbsp;
     * @param d  &nbsp;
     * @param u  &nbsp;
     * @see     #getDirectory
     */
    protected ModelAdapter(final ModelFactory f, final ModelType t,
        final ContainerModelAdapter wa, final ContainerModelAdapter pa,
        final ContainerModelAdapter da, final ContentDirectory d, final URL u) {
        this.factory = f;
        this.type = t;
        this.element = d;
        this.url = u;
        this.workspaceModel = wa;
        this.projectModel = pa;
        // A directory adapter is its own directory adapter, so it too must be a
        // ContainerModelAdapter.
        this.directoryModel = (ContainerModelAdapter) this;
        this.primaryKey = Collator.getInstance().getCollationKey(element.getShortLabel());
        this.location = getLocation(0, Integer.MAX_VALUE);
    }

    /**
     * Creates an adapter with a {@code Node} element.
     *
     * @param f  &nbsp;
     * @param t  &nbsp;
     * @param wa &nbsp;
     * @param pa &nbsp;
     * @param da &nbsp;
     * @param e  &nbsp;
     * @param u  &nbsp;
     * @see     #getNode
     */
    protected ModelAdapter(final ModelFactory f, final ModelType t,
        final ContainerModelAdapter wa, final ContainerModelAdapter pa,
        final ContainerModelAdapter da, final Node e, final URL u) {
        // Node adapters sort and label by the file name taken from the URL, not by the node's
        // short label.
        this(f, t, wa, pa, da, e, u, URLFileSystem.getFileName(u));
    }

    /**
     * This constructor does not set location. It is created on first call to getLocation().
     */
    protected ModelAdapter(final ModelFactory f, final ModelType t,
        final ContainerModelAdapter wa, final ContainerModelAdapter pa,
        final ContainerModelAdapter da, final Node e, final URL u,
        String primaryKeyString) {
        this.factory = f;
        this.type = t;
        this.element = e;
        this.url = u;
        this.workspaceModel = wa;
        this.projectModel = pa;
        this.directoryModel = da;
        // primaryKeyString becomes the label returned by getShortLabel and toString.
        this.primaryKey = Collator.getInstance().getCollationKey(primaryKeyString);
    }

    /**
     * Returns the parent directory.
     *
     * @return &nbsp;
     */
    public ContentDirectory getDirectory() {
        return directoryModel != null ? directoryModel.getDirectory() : null;
    }

    /**
     * Returns the underlying model element.
     *
     * @return &nbsp;
     */
    public Element getElement() {
        return element;
    }


    // OVERRIDE
    public Location getEndLocation() {
        // The end location is offset Integer.MAX_VALUE with length 0. This passes the LocationInt
        // assertion, because a nonzero offset needs a length below Integer.MAX_VALUE.
        return getLocation(Integer.MAX_VALUE, 0);
    }

    public final ModelFactory getFactory() {
        return factory;
    }

    public Context getIdeContext() {
        // The context is built once and cached. Later changes to the node or project are not
        // reflected.
        if (ideContext == null) {
            Workspace ws = getWorkspace();
            Project pr = getProject();
            Node n = getNode();
            // When this adapter's node is the workspace or project itself, that slot is cleared so
            // the node is not also given as its own container.
            if (n == ws) {
                pr = null;
                ws = null;
            } else if (n == pr) {
                pr = null;
            }
            Context context = new Context(ws, pr);
            context.setNode(n);
            // This flag marks the null workspace or project as deliberate.
            context.setBoolean("Context.INTENTIONAL_NULL", true);
            ideContext = context;
        }
        return ideContext;
    }


    // OVERRIDE
    public int getInitialLength() {
        return Integer.MAX_VALUE;
    }


    // LOCATION SUPPORT
    // FINAL
    @Override
    public final Location getLocation() {
        // This lazily creates the location for adapters built by the constructor that does not set
        // it.
        if (location == null) {
            location = getLocation(0, Integer.MAX_VALUE);
        }
        return location;
    }

    // OVERRIDE
    public Location getLocation(final int offset, final int length) {
        // Both values must fit in 16 bits to use the compact form. For example, offset 100 with
        // length 2000 gives a LocationShort, while length 40000 gives a LocationInt.
        if (offset <= Short.MAX_VALUE && length <= Short.MAX_VALUE) {
            return new LocationShort(this, (short) offset, (short) length);
        } else {
            return new LocationInt(this, offset, length);
        }
    }

    public Node getNode() {
        return element instanceof Node ? (Node) element : null;
    }

    public Project getProject() {
        return projectModel != null ? projectModel.getProject() : null;
    }

    public String getShortLabel() {
        return primaryKey.getSourceString();
    }

    public String getSimpleName() {
        return URLFileSystem.getFileName(getUrl());
    }


    // OVERRIDE
    public final ModelType getType() {
        return type;
    }

    /**
     * Returns the URL of the underlying element.  The URL identifies the node and global
     * location of the adapter.
     *
     * @return &nbsp;
     */
    public URL getUrl() {
        return url;
    }

    /**
     * Returns the URL of the underlying element. Same as {@link #getUrl};
     *
     * @return &nbsp;
     */
    public final URL getURL() {
        return getUrl();
    }

    public Workspace getWorkspace() {
        // This is only valid below the Workspaces adapter. There workspaceModel is null and this
        // call throws NullPointerException.
        return workspaceModel.getWorkspace();
    }


    // INDETERMINATE PROPERTIES
    // OVERRIDE
    public abstract boolean isFile();

    /**
     * Returns true if <em>all</em> of the contents of the model can be modified and saved.
     *
     * @return &nbsp;
     */
    public boolean isModifiable() {
        return false;
    }

    /**
     * Returns true if the model has been modified since it was last saved.
     *
     * <p>Check first whether the model is modifiable before calling this method.</p>
     *
     *
     * @return true if the model is modifiable and changed
     * @see    #isModifiable
     */
    public boolean isModified() {
        return false;
    }

    /**
     * Returns true if the model associated with the location has been modified since it
     * was last saved.
     *
     * @param location the location to be tested
     * @return true if model associated with location is modified
     * @see   Location#getModel
     */
    public boolean isModified(Location location) {
        return false;
    }


    // BEGIN/END ACCESS SUPPORT
    /**
     * Begin a read of this model.  This is a support method and
     * implements the default {@code LockPolicy}.
     * @exception  InterruptedException if current thread is interrupted
     */
    public final void beginRead() throws InterruptedException {
        beginRead(LockPolicy.DEFAULT);
    }


    /**
     * Begin a read of this model using the given lock policy.
     *
     * @param policy   the lock policy
     * @exception  InterruptedException if current thread is interrupted
     */
    public final void beginRead(LockPolicy policy) throws InterruptedException {
        // The order matters. The element is checked before locking, so no lock is taken on a
        // replaced node. The hook runs only after the lock is held.
        LOG.trace("begin read on {0}", this);

        // Verify that the element for this model has not changed.
        verifyModelAccess();

        // Acquire the model lock.
        acquireReadLock(policy);

        // Perform any additional actions required by subclass.
        beginReadHook();
    }


    /**
     * Ends the current read of the model.  Releases the read lock.
     */
    public final void endRead() {
        endRead(LockPolicy.DEFAULT);
    }

    /**
     * Ends the current read of the model.  Releases the read lock.
     */
    public final void endRead(LockPolicy policy) {
        // The hook runs while the lock is still held, and release comes last. This mirrors
        // beginRead in reverse.
        LOG.trace("end read on {0}", this);

        // Perform any additional actions required by subclass
        // before the lock is released.
        endReadHook();

        // Release the lock.
        releaseReadLock(policy);
    }


    /**
     * Cancel a previous read operation.
     */
    public void cancelRead() {
        // Do nothing by default.
    }


    // Override to acquire a read lock on the document(s).
    protected void acquireReadLock(LockPolicy policy)
            throws InterruptedException {
        // This routes through the deprecated overloads, so subclasses that override only the older
        // signatures still take part. By default no lock is taken.
        acquireReadLock(policy.getLockListener(), policy.isRetryPreferred());
    }


    /**
     * Override to acquire a read lock on the document(s).
     * This method is deprecated. Use {@link
     * #acquireReadLock(LockPolicy)} instead.
     *
     * @param listener   the write lock request listener
     * @param retryPreferred   whether a retry is preferred
     * @exception  InterruptedException if current thread is interrupted
     */
    @Deprecated
    protected void acquireReadLock(WriteLockRequestListener listener,
            boolean retryPreferred)
            throws InterruptedException {
        acquireReadLock(listener);
    }


    /**
     * Override to acquire a read lock on the document(s).
     * This method is deprecated. Use {@link
     * #acquireReadLock(LockPolicy)} instead.
     *
     * @param listener   the write lock request listener
     * @exception  InterruptedException if current thread is interrupted
     */
    @Deprecated
    protected void acquireReadLock(WriteLockRequestListener listener)
            throws InterruptedException {
    }


    // Override to release a read lock on the document(s).
    protected void releaseReadLock(LockPolicy policy) {
        // This routes to the deprecated overload, so older subclasses that override it still
        // release.
        releaseReadLock(policy.getLockListener());
    }

    /**
     * Override to release a read lock on the document(s).
     * Deprecated. Use {@link #releaseReadLock(LockPolicy)} instead.
     */
    @Deprecated
    protected void releaseReadLock(WriteLockRequestListener listener) {
    }


    // Override to perform additional actions at the start of a read, after the read
    // lock is acquired.
    protected void beginReadHook() throws InterruptedException {
    }


    // Override to perform additional actions at the end of a read, before the read
    // lock is released.
    protected void endReadHook() {
    }


    /**
     * This is synchronized so that only one lock object is created and cached per adapter. A node
     * supplies its own lock through the non-public Node.nodeLock(), reached by reflection. Any
     * reflective failure is rethrown as UnexpectedExceptionError. Non-node elements get a lock of
     * their own, named by the label.
     */
    protected synchronized ReadWriteLock getLock() {
        if (nodeLock == null) {
            Node node = getNode();
            if (node != null) {
                try {
                    // use reflection to access Node.nodeLock()
                    if (lockMethod == null) {
                        // The Method is looked up once and shared by all adapters through the
                        // static field.
                        lockMethod = Node.class.getDeclaredMethod(
                            "nodeLock", (Class[]) null);
                        lockMethod.setAccessible(true);
                    }
                    nodeLock = (ReadWriteLock) lockMethod.invoke(node,
                        (Object[]) null);
                } catch (Throwable t) {
                    throw new UnexpectedExceptionError(t);
                }
            } else {
                nodeLock = new ReadWriteLock(primaryKey.getSourceString());
            }
        }
        return nodeLock;
    }


    // Document read lock support.
    protected boolean isReadLockHeld() {
        // This returns false until getLock() has created the lock.
        return nodeLock != null && nodeLock.isReadLockHeld();
    }


    // Document read lock support.
    protected boolean isWriteLockHeld() {
        return nodeLock != null && nodeLock.isWriteLockHeld();
    }


    /**
     * Override this method to verify that any access to model elements currently complies
     * with the transaction requirements of the loading model's tooling infrastructure.
     * The primary requirement is for a readlock on the underlying document, node, etc.
     */
    public void verifyReadTransaction() {
    }


    /**
     * Verifies that the original element is still valid for this adapter.  If the element
     * is a node, it must still be the node cached for the adapter's URL.
     */
    public void verifyModelAccess() {
        // A null element, or a node no longer cached under the URL, makes the adapter unusable.
        // Each case gets its own reason for diagnosis.
        if (element == null) {
            throw createModelAccessError("element null");
        }
        if (element instanceof Node) {
            Node e = NodeFactory.find(url);
            if (element != e) {
                if (e == null) {
                    throw createModelAccessError("node uncached");
                }
                // When the class is the same and the node is a TextNode, the undo states of the
                // old and new node are attached as detail.
                if (element.getClass() != e.getClass()) {
                    throw createModelAccessError("node replaced, retyped from " +
                        element.getClass().getSimpleName() + " to " +
                        e.getClass().getSimpleName());
                }
                if (element instanceof TextNode) {
                    throw createModelAccessError("node replaced",
                        ((TextNode) element).getUndoStateString(),
                        ((TextNode) e).getUndoStateString());
                }
                throw createModelAccessError("node replaced, not TextNode");
            }
        }
    }


    public final ModelAccessError createModelAccessError(String reason,
        Object... detail) {
        return new ModelAccessError(this, reason, detail);
    }


    public final ModelAccessError createModelAccessError(Throwable t) {
        return new ModelAccessError(this, t);
    }


    public final ModelAccessError createModelAccessError(AuditContext context) {
        return new ModelAccessError(this, context);
    }


    // NAVIGATION SUPPORT
    /**
     * Returns navigability of a location.
     *
     * @param location navigation target
     * @return true if the location can be displayed
     */
    public boolean isNavigable(Location location) {
        return getNavigationPoint(location) != null;
    }


    public NavigationPoint getNavigationPoint(Location location) {
        // A location from another model is rejected with IllegalArgumentException. The default
        // returns null, so isNavigable is false and edit returns false.
        if (location.getModel() != this) {
            throw new IllegalArgumentException("location.getModel() != this");
        }
        return null;
    }


    /**
     * Navigate to location.
     *
     * @param location navigation target
     * @return true if navigation to the location succeeded
     */
    public boolean edit(Location location) {
        NavigationPoint point = getNavigationPoint(location);
        if (point == null) {
            return false;
        }
        try {
            NavigationManager nm = NavigationManager.getNavigationManager();
            if (nm == null) {
                return false;
            }
            // Only status 0 counts as success. Any exception is logged and reported as false,
            // never thrown.
            int status = nm.navigateTo(point);
            return status == 0;
        } catch (Exception e) {
            AuditLogger.log(Level.SEVERE, e, "Navigation to {0} failed: {1}", location, e);
            return false;
        }
    }


    // FILE CONTENT SUPPORT
    /*
     * Returns the character at a given offset from the start of the file.
     */
    public char getCharacter(int offset) {
        return '\0';
    }


    // OVERRIDE
    public int getColumnOffset(int offset) {
        return offset;
    }


    // CONSTRUCT SUPPORT
    /**
     * Returns the value of the construct containing a location. Derived models may
     * override this method to predicate traversal of contained constructs.
     *
     * <p>The default implementation starts at the root construct and repeatedly
     * descends into the first contained construct that contains the location.</p>
     *
     * @param location the location in question
     * @return the value of the construct containing the location
     * @see #getConstruct(Location, Object)
     * @see #getContainedConstructs(Object)
     */
    public Object getConstruct(Location location) {
        // The descent starts at the root and repeatedly enters the first child that contains the
        // location. It stops at the deepest construct whose children do not contain it. With
        // overlapping children, iterator order decides the result.
        LOG.trace("getting construct for {0}", location);
        assert this == location.getModel();
        if (location.isRoot()) {
            return getRoot();
        }
        Object construct = getRoot();
        descend:
        for (;;) {
            Iterator i = getContainedConstructs(construct);
            while (i.hasNext()) {
                Object child = i.next();
                if (contains(child, location)) {
                    construct = child;
                    continue descend;
                }
            }
            return construct;
        }
    }


    // Returns the construct directly within a given parent construct that contains
    // the location, or null if there is none.
    public Object getConstruct(Location location, Object parentConstruct) {
        LOG.trace("getting construct for {0} relative to {1}", location,
            parentConstruct);
        // The parent must already contain the location. Only direct children are checked, never
        // deeper ones.
        assert contains(parentConstruct, location);
        Iterator i = getContainedConstructs(parentConstruct);
        while (i.hasNext()) {
            Object child = i.next();
            if (contains(child, location)) {
                return child;
            }
        }
        return null;
    }


    /**
     * Returns an iterator over all constructs (structural elements) contained in
     * constructs.
     *
     * @param parent the construct parent
     * @see #getConstruct(Location)
     */
    public abstract Iterator getContainedConstructs(Object parent);


    // OVERRIDE
    public Dependency getDependency() {
        return new NullDependency();
    }


    // OVERRIDE
    public abstract Location[] getElementLocations(Element element);


    /**
     * Returns the start location where focus should be centered for a location.
     *
     * @param l a location
     */
    public Location getFocusLocation(Location l) {
        return l;
    }


    /**
     * Returns the start location where focus should be centered for a location.
     *
     * <p>Different views focus on different location.  For instance, some views may focus
     * on the construct location, while others focus on the construct-relative location
     * provided by the relative location parameter.</p>
     *
     * @param construct &nbsp;
     * @param relative &nbsp;
     */
    public Location getFocusLocation(Object construct, Location relative) {
        assert relative != null;
        // All models involved must come from the same factory and be this adapter. A non-root
        // relative location must equal the construct's own location.
        assert getFactory() == relative.getModel().getFactory() : "generation mismatch: "
            + this + " - " + relative;
        assert this == relative.getModel();
        assert relative.isRoot() || relative.equals(getLocation(construct)) : "location " +
            relative + "; construct location " + getLocation(construct) +
            "; construct " +
            construct;
        // The default focus is the relative location itself, checked for a read transaction first.
        verifyReadTransaction();

        return relative;
    }


    // OVERRIDE
    public String getLine(int offset) {
        return null;
    }


    // OVERRIDE
    public int getLineOffset(int offset) {
        return 0;
    }


    /**
     * Returns the offset and length of a construct in the model.
     *
     * @param construct the value of the construct
     * @return the location containing the construct
     * @see #getConstruct(Location)
     */
    public abstract Location getLocation(Object construct);

    public Object getRoot() {
        // A read transaction and a still-valid element are checked before the subclass builds the
        // root.
        verifyReadTransaction();
        verifyModelAccess();
        // Buffer expiry, cancellation and access errors pass through unchanged so callers can tell
        // them apart. Any other exception, or a null root, becomes a ModelAccessError for this
        // adapter.
        try {
            Object root = getRootHook();
            if (root == null) {
                throw createModelAccessError("root construct null");
            }
            return root;
        } catch (ExpiredTextBufferException e) {
            throw e;
        } catch (CancellationException e) {
            throw e;
        } catch (ModelAccessError e) {
            throw e;
        } catch (Exception e) {
            throw createModelAccessError(e);
        }
    }

    public abstract Object getRootHook() throws Exception;

    // OVERRIDE
    public String getText(int offset, int length) {
        return null;
    }


    // SUMMARY PROPERTIES
    /**
     * Returns the URL of a location in the model.
     *
     * @param location the location in question
     * @return the URL of the location
     */
    public URL getUrl(Location location) {
        return getUrl();
    }


    /**
     * Returns the simple label of the construct, without type information.
     *
     * @param construct the underlying construct
     */
    public abstract Object getLabel(Object construct);

    /**
     * Returns the labelled information corresponding to the construct.
     *
     * @param construct the underlying construct
     */
    public abstract Object getSummary(Object construct);


    /**
     * Returns an icon for an construct.
     *
     * @param construct the underlying construct
     */
    public abstract Icon getIcon(Object construct);


    // COMPOUND PROPERTIES
    /**
     * Convenience method to retrieve the simple label of a location.
     *
     * @return the value of the location's underlying construct
     */
    public Object getLabel(Location location) {
        // The construct is resolved by the location's own model, not necessarily this one.
        return getLabel(location.getModel().getConstruct(location));
    }


    /**
     * Convenience method to retrieve the summary information for a location.
     *
     * @param location the location in question
     * @return the value of the location's underlying construct
     */
    public Object getSummary(Location location) {
        return getSummary(location.getModel().getConstruct(location));
    }


    /**
     * Convenience method to retrieve the icon for a location.
     *
     * @param location the location in question
     * @return the value of the location's underlying construct
     */
    public Icon getIcon(Location location) {
        return getIcon(location.getModel().getConstruct(location));
    }


    @Override
    public boolean equals(Object o) {
        // Equality stays identity. The assertion only catches comparisons across factories.
        assert !(o instanceof ModelAdapter) || getFactory() == ((ModelAdapter) o).getFactory() : "generation mismatch: "
            + this + " - " + o;
        return super.equals(o);
    }


    @Override
    public int hashCode() {
        return super.hashCode();
    }


    /**
     * Compares to model adapter wrt their relative sequence. If adapters represent
     * distinct models, returns an ordinal comparison based on display name, URL, and
     * distinct object id.
     *
     * @param o &nbsp;
     * @return &nbsp;
     */
    @Override
    public abstract int compareTo(ModelAdapter o);


    /**
     * Compares two model adapters' sibling sequence.
     *
     * @param a1 &nbsp;
     * @param a2 &nbsp;
     */
    protected static int compareSiblings(ModelAdapter a1, ModelAdapter a2) {
        // Nulls sort first. Positive ordinals on both sides decide order. Otherwise the label key
        // is used, then the path key. Ties fall to class name, then hash code. For example,
        // ordinals 16 and 32 give -16.
        if (a1 == a2) {
            return 0;
        }
        int result;
        if (a1 == null) {
            return -1;
        }
        if (a2 == null) {
            return 1;
        }
        // Only adapters in the same container are comparable as siblings.
        assert a1.getContainingAdapter() == a2.getContainingAdapter();
        if (a1.ordinal > 0 && a2.ordinal > 0) {
            // Initial sequences drive compare.
            result = a1.ordinal - a2.ordinal;
            if (result != 0) {
                return result;
            }
        } else {
            // Then compare first collation string.
            result = a1.getPrimaryCollationKey().compareTo(a2.getPrimaryCollationKey());
            if (result != 0) {
                return result;
            }
            result = a1.getSecondaryCollationKey().compareTo(a2.getSecondaryCollationKey());
        }
        if (result != 0) {
            return result;
        }
        // Then compare adapter class names.
        result = a1.getClass().getName().compareTo(a2.getClass().getName());
        if (result != 0) {
            return result;
        }
        // Then compare the model adapters hash code.
        result = a1.hashCode() - a2.hashCode();
        return result;
    }


    /**
     * Returns true if the location is contained within the model adapter.
     *
     * @param location the location in question
     * @return true if the location contains the model's URL
     * @see   #contains(ModelAdapter)
     */
    public boolean contains(Location location) {
        ModelAdapter model = location.getModel();
        return contains(model);
    }

    /**
     * Returns true if the model adapter is contained within the model adapter.
     *
     * @param model the model in question
     * @return true if the model's URL is contained in the model's URL
     */
    public abstract boolean contains(ModelAdapter model);


    /**
     * Returns true if the construct contains a location.
     *
     * @param construct the construct to be tested
     * @param location the location in question
     * @return true if the construct contains the location
     * @see #getConstruct(Location)
     * @see #getConstruct(Location, Object)
     */
    public boolean contains(Object construct, Location location) {
        assert location != null;
        assert getFactory() == location.getModel().getFactory() : "generation mismatch: "
            + this + " - " + location;
        assert this == location.getModel();
        verifyReadTransaction();

        // This adapter itself contains every location. Other constructs compare their location
        // against the given one.
        return construct == this || getLocation(construct).contains(location);
    }


    /**
     * Location containment test support.
     *
     * @param offset &nbsp;
     * @param length &nbsp;
     * @param l &nbsp;
     */
    protected static final boolean contains(int offset, int length, Location l) {
        // An empty location counts only when strictly inside a non-empty range. For example, the
        // range at offset 10 with length 5 contains the point 12 but not 10 or 15. Otherwise the
        // whole range must fit: 10,5 contains 11,3 because 14 is not past 15.
        int lOffset = l.getOffset();
        int lLength = l.getLength();
        if (length > 0 && lLength <= 0 && l.length() <= 0) {
            return offset < lOffset && offset + length > lOffset;
        } else {
            return offset <= lOffset && offset + length >= lOffset + lLength;
        }
    }


    protected String getSecondaryCollationString() {
        // The secondary key is the platform path of the URL. It separates siblings that share a
        // label.
        return URLFileSystem.getPlatformPathName(getUrl());
    }


    /**
     * Returns the model's short form label.
     *
     * @return the model's label
     */
    @Override
    public String toString() {
        return primaryKey.getSourceString();
    }


    protected final CollationKey getPrimaryCollationKey() {
        return primaryKey;
    }


    protected CollationKey getSecondaryCollationKey() {
        if (secondaryKey == null) {
            // The secondary key is computed on first use and then kept.
            secondaryKey = Collator.getInstance().getCollationKey(getSecondaryCollationString());
        }
        return secondaryKey;
    }


    public ContainerModelAdapter getWorkspaceAdapter() {
        return workspaceModel;
    }


    public ContainerModelAdapter getProjectAdapter() {
        return projectModel;
    }


    public ContainerModelAdapter getDirectoryAdapter() {
        return directoryModel;
    }


    public FileModelAdapter getFileAdapter() {
        return null;
    }


    public abstract ContainerModelAdapter getContainingAdapter();

    public void setAttribute(Object key, Object value) {
        // The map is created only when the first attribute is set. Reads before that return null.
        if (attributes == null) {
            attributes = new HashMap<Object, Object>();
        }
        attributes.put(key, value);
    }


    public Object getAttribute(Object key) {
        return attributes == null ? null : attributes.get(key);
    }

    public void release() {
    }

    public String contextDescription(Location location) {
        return location.toString();
    }


    // -----------------------
    // Model Location
    // -----------------------
    static class LocationInt extends Location {
        private final int offset;
        private final int length;

        LocationInt(final ModelAdapter model, final int offset, final int length) {
            super(model);
            // A length of Integer.MAX_VALUE, meaning the whole model, is allowed only at offset 0.
            assert offset == 0 || length < Integer.MAX_VALUE;
            this.offset = offset;
            this.length = length;
        }

        @Override
        int offset() {
            return offset;
        }

        @Override
        int length() {
            return length;
        }
    }

    static class LocationShort extends Location {
        private final short offset;
        private final short length;

        /**
         * Callers must pass values already range-checked to fit in a short, as getLocation(int,
         * int) does.
         */
        LocationShort(final ModelAdapter model, final short offset, final short length) {
            super(model);
            this.offset = offset;
            this.length = length;
        }

        @Override
        int offset() {
            return offset;
        }

        @Override
        int length() {
            return length;
        }
    }


    /**
     * This dependency never attaches to anything. Its descriptions are the label and the path.
     */
    private class NullDependency extends Dependency {
        NullDependency() {
            super();
        }

        @Override
        protected void attach() {
        }

        @Override
        protected void detach() {
        }

        @Override
        protected String getShortDescription() {
            return ModelAdapter.this.getShortLabel();
        }

        @Override
        protected String getLongDescription() {
            return ModelAdapter.this.getSecondaryCollationString();
        }
    }


    /*
     * For containers, assimilate audit context nodes.
     */
    public void enter(AuditContext context) {
    }


    /*
     * For containers, dispose audit context nodes.
     */
    public void exit(AuditContext context) {
    }


    // GENERATION
    /**
     * The factory that created this adapter.  Adapters compared or combined with each
     * other are expected to come from the same factory.
     */
    private final ModelFactory factory;

    // MODEL ADAPTER FIELDS
    /**
     * Model descriptor type identifier.
     */
    private final ModelType type;

    /**
     * The underlying model element; may be a Workspaces, Workspace, Project, Node, or
     * content directory.
     */
    private final Element element;

    /**
     * The workspace adapter (not the model element).  Null for the workspaces adapter.
     */
    private final ContainerModelAdapter workspaceModel;

    /**
     * The project adapter (not the model element).  Null for workspaces and workspace
     * adapters.
     */
    private final ContainerModelAdapter projectModel;

    /**
     * The directory adapter (not the model element).  Null for workspaces, workspace and
     * project adapters.
     */
    private final ContainerModelAdapter directoryModel;

    /**
     * The model URL identifies the node and global location of the adapter.
     */
    private final URL url;

    /**
     * The collation key for the display name of the element itself, not for its parents.
     */
    private final CollationKey primaryKey;

    /**
     * An alternate collation key, created lazily from the URL's platform path name.
     */
    private CollationKey secondaryKey;

    /**
     * Sequence value ordering this adapter among sibling models in its container; zero
     * if unset.
     */
    int ordinal = 0;

    /**
     * The default (virtual root) location for this model.  Every model has a location
     * callable by {@link #getLocation}.
     */
    private Location location;

    /**
     * Model descriptor or analyzer attributes.
     */
    private Map<Object, Object> attributes;

    /**
     * The thread lock for this model.
     */
    private volatile ReadWriteLock nodeLock;

    /**
     * The cached IDE context for this model.
     */
    private volatile Context ideContext;

    /**
     * This is shared by all instances and filled once under each adapter's getLock
     * synchronization.
     */
    private static Method lockMethod;

    private static final Log LOG = new Log("node");

    static final int ORDINAL_INTERVAL = 16;
}
