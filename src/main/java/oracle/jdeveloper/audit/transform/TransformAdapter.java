package oracle.jdeveloper.audit.transform;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.ide.util.MetaClass;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.vcs.VCSManager;
import oracle.javatools.buffer.GuardedTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.Violation;

/**
 * A transform adapter performs the actual work of a repair transform.<p>
 * 
 * TransformAdapter is used in conjunction with Transform to provide all of the
 * plumbing required to implement a code repair transform.<p>
 * 
 * TransformAdapter is abstract; its subclasses must implement the abstract
 * methods <code>createContext()</code>, <code>beginTransform()</code>,
 * <code>endTransform()</code> and <code>cancelTransform()</code>. Other
 * methods may also be overridden if the default implementations are not
 * adequate.<p>
 */
abstract public class TransformAdapter
{
    /**
     * A region to be selected, highlighted, or auto-highlighted.
     */
    abstract public static class Region
    {
        /**
         * The model whose offsets the region's locations refer to; a spanning location is built
         * from this model.
         */
        public abstract ModelAdapter getModel();
        
        /**
         * Returns the location of this region, combining multiple locations if
         * necessary. The returned location is therefore not directly from a
         * model.
         */
        public abstract Location getLocation();

        /**
         * All locations of the region, one per non-null construct, in construct order.
         */
        public abstract List<Location> getLocations();
    }

    /**
     * A region given by an existing location.
     */
    public static class LocationRegion extends Region
    {
        /**
         * Held as given; a null location makes getModel() fail.
         */
        private Location location;

        public ModelAdapter getModel() {
            return location.getModel();
        }

        public LocationRegion(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }

        public List<Location> getLocations() {
            // An immutable one-element list, so callers cannot add to a location region.
            return Collections.singletonList(location);
        }
    }

    /**
     * A region given by one or more constructs of a model.<p>
     * 
     * The locations are created when they are first requested.
     */
    public static class ConstructRegion extends Region
    {
        /**
         * The model the construct belongs to; all locations are resolved through it.
         */
        private ModelAdapter model;
        /**
         * Raw construct reference: an Object[] array, a List, or a single construct. Cleared to
         * null once locations are built.
         */
        private Object construct;
        /**
         * Lazily built cache; null until getLocations() first runs, after which it is returned
         * unchanged on every call.
         */
        private List<Location> locations;

        public ConstructRegion(ModelAdapter model, Object construct) {
            this.model = model;
            this.construct = construct;
        }

        public ModelAdapter getModel() {
            return model;
        }

        public Location getLocation() {
            List<Location> locations = getLocations();
            // No locations gives null; one location is returned as is, so only two or more need
            // merging.
            switch (locations.size()) {
              case 0:
                return null;
              case 1:
                return locations.get(0);
            }
            // merge multiple locations into a single spanning location
            int offset = Integer.MAX_VALUE;
            // Starting at the extreme values makes the first location set both bounds; e.g.
            // locations 10..20 and 5..12 merge to offset 5 and end 20.
            int endOffset = Integer.MIN_VALUE;
            for (Location location : locations) {
                offset = Math.min(offset, location.getOffset());
                endOffset = Math.max(endOffset, location.getEndOffset());
            }
            // The merged location spans from the lowest start to the highest end, including any
            // gap between the pieces; e.g. offset 5, end 20 gives length 15.
            return model.getLocation(offset, endOffset - offset);
        }

        public List<Location> getLocations() {
            // Built once; later calls reuse the list even if the model has changed since.
            if (locations == null) {
                locations = new ArrayList<Location>();
                try {
                    // Locations are read under a model read lock, released in the finally below.
                    model.beginRead();
                } catch (InterruptedException ex) {
                    // Interruption restores the thread's interrupt flag and returns the
                    // still-empty list. That empty list stays cached, so this region reports no
                    // locations from then on.
                    Thread.currentThread().interrupt();
                    return locations;
                }
                try {
                    // Null elements of an array or list are skipped rather than passed to the
                    // model.
                    if (construct instanceof Object[]) {
                        for (Object c : (Object[])construct) {
                            if (c != null) {
                                locations.add(model.getLocation(c));
                            }
                        }
                    } else if (construct instanceof List) {
                        for (Object c : (List)construct) {
                            if (c != null) {
                                locations.add(model.getLocation(c));
                            }
                        }
                    } else {
                        // A single construct is passed on even when null, unlike the elements of
                        // an array or list.
                        locations.add(model.getLocation(construct));
                    }                
                } finally {
                    model.endRead();
                }
                // construct not needed any more
                construct = null;
            }
            return locations;                
        }
    }
        
    /**
     * The deferred commands, or null.
     */
    private List<Command> deferredCommands;

    /**
     * The region selection; or null.
     */
    private Region selectionRegion;
    /**
     * Begin and end margins applied to the selection region by getSelection(); their sign rules
     * are described on TransformContext.setSelection.
     */
    private int    selectionMargin;
    private int    selectionEndMargin;

    /**
     * The region auto-highlights; or null.
     */
    private List<Region> highlights;

    /**
     * The region removed highlights; or null.
     */
    private List<Region> removedHighlights;


    /**
     * Creates a transform context.<p>
     * 
     * A subclass must implement this method.
     * 
     * @param shape The context shape.
     * @param transform The transform.
     * @param violation The violation to transform.
     * @param location The location to transform, or null.
     * @param pendingLocation The pending location to transform, or null.
     * @param pendingProject The pending project, or null.
     * @param pendingWorkspace The pending workspace, or null.
     */
    protected abstract TransformContext 
    createContext(TransformContext.Shape shape,
                  Transform transform,
                  Violation violation, 
                  Location location,
                  URL pendingLocation,
                  Project pendingProject,
                  Workspace pendingWorkspace);
    
    /**
     * Creates a transform context with a write shape.<p>
     * 
     * @param transform The transform.
     * @param violation The violation to be transformed.
     * @param location The updatable location.
     * 
     * @return A new TransformContext.
     */
    public TransformContext 
    createContext(Transform transform, 
                  Violation violation,
                  Location location)
    {
        // Same result as newWriteContext(transform, violation, location).
        return createContext(TransformContext.Shape.WRITE,
                             transform, 
                             violation, 
                             location,
                             null,
                             null,
                             null);
    }        


    /**
     * Creates a read transform context.
     *
     * @param transform The transform.
     * @param violation The violation to be transformed.
     * @param location The readable location; cannot be null.
     *
     * @return A new read TransformContext.
     */
    public TransformContext newReadContext(Transform transform,
                                           Violation violation,
                                           Location location)
    {
        return createContext(TransformContext.Shape.READ, 
                             transform, 
                             violation, 
                             location,
                             null,
                             null,
                             null);
    }

    /**
     * Creates a read transform context.<p>
     * 
     * The location is the violation's location.
     *
     * @param transform The transform.
     * @param violation The violation to be transformed.
     *
     * @return A new read TransformContext.
     */
    public TransformContext newReadContext(Transform transform,
                                           Violation violation)
    {
        // The violation must carry a location, since the read shape rejects a null one.
        return createContext(TransformContext.Shape.READ, 
                             transform, 
                             violation, 
                             violation.getLocation(),
                             null,
                             null,
                             null);
    }


    /**
     * Creates a write transform context.
     *
     * @param transform The transform.
     * @param violation The violation to be transformed.
     * @param location The updatable location; cannot be null.
     *
     * @return A new write TransformContext.
     */
    public TransformContext newWriteContext(Transform transform,
                                            Violation violation, 
                                            Location location)
    {
        return createContext(TransformContext.Shape.WRITE, 
                             transform, 
                             violation, 
                             location,
                             null,
                             null,
                             null);
    }

    /**
     * Creates a write transform context.<p>
     * 
     * The location is the violation's location.
     *
     * @param transform The transform.
     * @param violation The violation to be transformed.
     *
     * @return A new write TransformContext.
     */
    public TransformContext newWriteContext(Transform transform,
                                            Violation violation)
    {
        return createContext(TransformContext.Shape.WRITE, 
                             transform, 
                             violation, 
                             violation.getLocation(), 
                             null,
                             null,
                             null);
    }


    /**
     * Creates a write transform context.<p>
     * 
     * The pending location must not exist yet.
     * 
     * @param transform The transform.
     * @param violation The violation to be transformed.
     * @param pendingLocation The non-null location to write.
     * @param pendingProject The pending project.
     * @param pendingWorkspace The pending workspace.
     *
     * @return A new write TransformContext.
     *
     * @throws IllegalArgumentException if the pending location already exists.
     */
    public TransformContext newWriteContext(Transform transform,
                                            Violation violation, 
                                            URL pendingLocation,
                                            Project pendingProject,
                                            Workspace pendingWorkspace)
    {
        // The pending target must not exist yet; the check runs before the subclass creates any
        // context.
        if (URLFileSystem.exists(pendingLocation)) {
            throw new IllegalArgumentException(pendingLocation + 
                                               " already exists");
        }
        // Location is null here, so this write context describes a new file; the context
        // constructor requires project and workspace to be non-null in this case.
        return createContext(TransformContext.Shape.WRITE, 
                             transform, 
                             violation, 
                             null,
                             pendingLocation,
                             pendingProject,
                             pendingWorkspace);
    }


    /**
     * Creates a create transform context.<p>
     * 
     * The pending project and workspace are those of the location.
     *
     * @param transform The transform.
     * @param violation The violation to be transformed.
     * @param location The creation location; cannot be null.
     * @param pendingLocation The pending location to be created; cannot be 
     *   null.
     *
     * @return A new create TransformContext.
     *
     * @throws IllegalArgumentException if the pending location already exists.
     */
    public TransformContext newCreateContext(Transform transform,
                                             Violation violation,
                                             Location location,
                                             URL pendingLocation)
    {
        if (URLFileSystem.exists(pendingLocation)) {
            throw new IllegalArgumentException(pendingLocation + 
                                               " already exists");
        }
        // Project and workspace are taken from the source location, which therefore must not be
        // null.
        return createContext(TransformContext.Shape.CREATE, 
                             transform, 
                             violation, 
                             location,
                             pendingLocation,
                             location.getProject(),
                             location.getWorkspace());
    }


    /**
     * Creates a create transform context.
     * 
     * @param transform The transform.
     * @param violation The violation to be transformed.
     * @param location The creation location.
     * @param pendingLocation The non-null location to write.
     * @param pendingProject The pending project.
     * @param pendingWorkspace The pending workspace.
     *
     * @return A new create TransformContext.
     *
     * @throws IllegalArgumentException if the pending location already exists.
     */
    public TransformContext newCreateContext(Transform transform,
                                             Violation violation, 
                                             Location location,
                                             URL pendingLocation,
                                             Project pendingProject,
                                             Workspace pendingWorkspace)
    {
        if (URLFileSystem.exists(pendingLocation)) {
            throw new IllegalArgumentException(pendingLocation + 
                                               " already exists");
        }
        return createContext(TransformContext.Shape.CREATE, 
                             transform, 
                             violation, 
                             location,
                             pendingLocation,
                             pendingProject,
                             pendingWorkspace);
    }


    /**
     * Creates a delete transform context.
     *
     * @param transform The transform.
     * @param violation The violation to be deleted.
     * @param location The deletion location.
     *
     * @return A new delete TransformContext.
     */
    public TransformContext newDeleteContext(Transform transform,
                                             Violation violation,
                                             Location location)
    {
        return createContext(TransformContext.Shape.DELETE, 
                             transform, 
                             violation, 
                             location,
                             null,
                             null,
                             null);
    }


    /**
     * Creates a delete transform context.<p>
     * 
     * The location is the violation's location.
     *
     * @param transform The transform.
     * @param violation The violation to be deleted.
     *
     * @return A new delete TransformContext.
     */
    public TransformContext newDeleteContext(Transform transform,
                                             Violation violation)
    {
        return createContext(TransformContext.Shape.DELETE, 
                             transform, 
                             violation, 
                             violation.getLocation(),
                             null,
                             null,
                             null);
    }


    /**
     * Creates a move transform context.
     *
     * @param transform The transform.
     * @param violation The violation to be moved.
     * @param location The non-null source location for the move.
     * @param pendingLocation The non-null pending location to be created.
     * @param pendingProject The pending project.
     * @param pendingWorkspace The pending workspace.
     *
     * @return A new move TransformContext.
     */
    public TransformContext 
    newMoveContext(Transform transform,
                   Violation violation, 
                   Location location,
                   URL pendingLocation,
                   Project pendingProject,
                   Workspace pendingWorkspace)
    {
        // Unlike the other move overload, this one does not check whether the pending location
        // already exists.
        return createContext(TransformContext.Shape.MOVE, transform, violation, 
                             location, pendingLocation, pendingProject,
                             pendingWorkspace);
    }


    /**
     * Creates a move transform context.<p>
     * 
     * The source project and workspace are the same as the destination project
     * and workspace.
     *
     * @param transform The transform.
     * @param violation The violation to be moved.
     * @param location The non-null source location for the move.
     * @param pendingLocation The non-null destination location.
     *
     * @return A new move TransformContext.
     */
    public TransformContext 
    newMoveContext(Transform transform,
                   Violation violation,
                   Location location,
                   URL pendingLocation)
    {
        // No existence check on the pending location is made here either.
        return createContext(TransformContext.Shape.MOVE, transform, violation, 
                             location, pendingLocation, location.getProject(),
                             location.getWorkspace());
    }


    /**
     * Creates a move transform context.<p>
     * 
     * The source location is the violation's location. The source project and
     * workspace are the same as the destination project and workspace.
     *
     * @param transform The transform.
     * @param violation The violation to be moved.
     * @param pendingLocation The non-null destination location.
     *
     * @return A new move TransformContext.
     *
     * @throws IllegalArgumentException if the pending location already exists.
     */
    public TransformContext newMoveContext(Transform transform,
                                           Violation violation,
                                           URL pendingLocation)
    {
        if (URLFileSystem.exists(pendingLocation)) {
            throw new IllegalArgumentException(pendingLocation + 
                                               " already exists");
        }
        // Project and workspace come from the violation's own location.
        Location location = violation.getLocation();
        return createContext(TransformContext.Shape.MOVE, transform, violation,
                             location, pendingLocation, location.getProject(),
                             location.getWorkspace());
    }
    
    
    /**
     * Identifies whether a given model is transformable.<p>
     * 
     * Subclasses can override this method to support an arbitrary definition
     * of model transformability. The default definition of model
     * transformability is whether the underlying node is not read-only, or
     * whether the node is read-only but versioned.
     * 
     * @param model The model to discern.
     *
     * @return True if the model's node can be transformed.
     *
     * @see Node#isReadOnly
     * @see VCSManager#isVersioned
     */
    public boolean isTransformable(ModelAdapter model)
    {
        Node node = model.getNode();
        // A read-only node still counts as transformable when versioned, since makeWritable can
        // check it out.
        return !node.isReadOnly() ||
               VCSManager.getVCSManager().isVersioned(node.getURL());
    }


    /**
     * Identifies whether a given location is transformable as is.<p>
     * 
     * Subclasses can override this method to support an arbitrary definition
     * of location transformability. The default definition of location
     * transformability is that the location's range is not guarded in the
     * guarded text buffer of the location's text node.
     * 
     * @param location The location to discern.
     *
     * @return True if the location can be transformed.
     *
     * @see TextNode#acquireTextBuffer
     * @see GuardedTextBuffer#isOffsetRangeGuarded
     */
    public boolean isTransformable(Location location)
    {
        Node node = location.getModel().getNode();
        if (node instanceof TextNode) {
            // Only guarded buffers can refuse a range; any other node or buffer type is treated as
            // transformable.
            TextBuffer buffer = ((TextNode)node).acquireTextBuffer();
            try {
                if (buffer instanceof GuardedTextBuffer) {
                    GuardedTextBuffer sentry = (GuardedTextBuffer)buffer;
                    // The whole span from the location's offset over its length is tested, not just
                    // its start.
                    if (sentry.isOffsetRangeGuarded(location.getOffset(),
                                                    location.getLength())) {
                        return false;
                    }
                }
            } finally {
                ((TextNode)node).releaseTextBuffer();
            }
        }
        return true;
    }


    /**
     * Checks out the transform context's node to make it transformable.
     *
     * @param context A non-null transform context.
     *
     * @return See {@link #makeWritable}.
     *
     * @throws Exception if checkout fails.
     */
    public Boolean makeTransformable(TransformContext context) throws Exception 
    {
        return makeWritable(context.getNode(), 
                            context.getProject(), 
                            context.getWorkspace());
    }


    /**
     * Makes a node transformable.<p>
     * 
     * This method invokes the VCS checkout meta command to make the node
     * writable, if it is read-only and versioned.
     *
     * @param node A non-null node.
     * @param project The project.
     * @param workspace The workspace.
     *
     * @return True if the node was made writable; false if the node is
     *   read-only and could not be made writable; and null if the node is
     *   already writable.
     * 
     * @throws Exception if checkout fails.
     */
    protected Boolean makeWritable(Node node, 
                                   Project project, 
                                   Workspace workspace) throws Exception 
    {
        // Three outcomes: null means no action was needed, false means the node cannot be made
        // writable, true or false after checkout reflects the node's state afterwards.
        if (node.isReadOnly()) {
            if (VCSManager.getVCSManager().isVersioned(node.getURL())) {
                MetaClass commandClass = 
                    VCSManager.getVCSManager().getMetaCheckOutCommand(node);
                Command command = 
                    CommandProcessor.createCommandFromMeta(commandClass, 
                                                           new Context(null, 
                                                                       workspace,
                                                                       project, 
                                                                       node));
                // The checkout runs synchronously; the read-only flag is read again after it to
                // see whether it succeeded.
                CommandProcessor.getInstance().invoke(command);
                return !node.isReadOnly();
            } else {
                return false;
            }
        }
        return null;
    }
    
    
    /**
     * Begins a transform sequence. This implementation does nothing.
     * 
     * @param sequenceContext The transform sequence context.
     *
     * @throws InterruptedException if interrupted.
     * @throws Exception if the transform sequence cannot be started.
     */
    public void
    beginTransformSequence(TransformSequenceContext sequenceContext) throws
                                                      InterruptedException,
                                                      Exception 
    {
    }


    /**
     * Implemented by subclasses to transform a context.
     * 
     * @param context The transform context.
     *
     * @throws InterruptedException if interrupted.
     * @throws Exception if the transformation cannot be started.
     */
    public abstract void 
    beginTransform(TransformContext context) throws
                                                  InterruptedException,
                                                  Exception;


    /**
     * Transforms a context within a transform sequence.<p>
     * 
     * This implementation merely calls <code>beginTransform(TransformContext context)</code>.
     * 
     * @param context The transform context.
     * @param sequenceContext The transform sequence context.
     *
     * @throws InterruptedException if interrupted.
     * @throws Exception if the transformation cannot be started.
     */
    public void 
    beginTransform(TransformContext context, 
                   TransformSequenceContext sequenceContext) throws
                                                      InterruptedException,
                                                      Exception
    {
        // Sequence-aware callers reach subclasses that only implement the single-context form
        // through this method.
        this.beginTransform(context);
    }


    /**
     * Implemented by subclasses to cleanup following a transformation.
     * 
     * @param context The transform context.
     *
     * @throws Exception reserved for subclasses in case an exception occurs.
     */
    public abstract void endTransform(TransformContext context) throws 
                                                                   Exception;


    /**
     * Implemented by subclasses to cancel a transformation.<p>
     * 
     * A subclass should deallocate any resources allocated in the 
     * <code>beginTransform()</code> method.
     * 
     * @param context The transform context.
     *
     * @throws Exception reserved for subclasses in case an exception occurs.
     */
    public abstract void
    cancelTransform(TransformContext context) throws Exception;


    /**
     * Passes post-apply data to a context.<p>
     * 
     * This implementation stores the data in the context. Override this
     * method to handle post-apply data in a custom manner.
     * 
     * @param context The transform context.
     * @param applyData The post-apply data.
     */
    public void setPredecessorApplyData(TransformContext context, 
                                        Object applyData)
    {
        context.setPredecessorApplyData(applyData);
    }
    

    /**
     * Ends a transform sequence. This implementation does nothing.
     * 
     * @param sequenceContext The transform sequence context.
     *
     * @throws Exception reserved for subclasses in case an exception occurs.
     */
    public void
    endTransformSequence(TransformSequenceContext sequenceContext) throws 
                                                                   Exception 
    {
    }


    /**
     * Cancels a transform sequence. This implementation does nothing.<p>
     * 
     * A subclass should override this method to deallocate any resources
     * allocated in the <code>beginTransformSequence()</code> method.
     * 
     * @param sequenceContext The transform sequence context.
     *
     * @throws Exception reserved for subclasses in case an exception occurs.
     */
    public void
    cancelTransformSequence(TransformSequenceContext sequenceContext) throws
                                                                Exception 
    {
    }
    

    /**
     * Queues a command to be run later.
     * 
     * @param command The command to be run later.
     */
    public void invokeLater(Command command)
    {
        // The list is created on first use so adapters that never defer commands hold no list.
        if (deferredCommands == null) {
            deferredCommands = new ArrayList<Command>();
        }
        deferredCommands.add(command);
    }
    

    /**
     * Returns the deferred commands and forgets them.
     * 
     * @return The non-null list of deferred commands.
     */
    public List<Command> getDeferredCommands()
    {
        // Hands off the list and resets the field, so each queued command is returned exactly
        // once.
        List<Command> result = deferredCommands;
        if (result == null) {
            // An immutable empty list is returned when nothing was queued, so callers must not add
            // to it.
            result = Collections.emptyList();
        }
        deferredCommands = null;
        return result;
    }

    
    /**
     * Asks the transform to select source code.
     *
     * @param model The model.
     * @param construct A construct reference.
     * @param margin The selection begin offset margin.
     * @param endMargin The selection end offset margin.
     *
     * @throws IllegalArgumentException if model or construct is null.
     */
    public void
    setSelection(ModelAdapter model, 
                 Object construct, 
                 int margin, 
                 int endMargin)
    {
        if (model == null) {
            throw new IllegalArgumentException("model null");
        }
        if (construct == null) {
            throw new IllegalArgumentException("construct null");
        }
        // The caller must hold a read transaction on the model; this is checked here rather than
        // when locations are later resolved.
        model.verifyReadTransaction();
        // Only the construct is stored; its locations are resolved lazily when getSelection()
        // runs. A later call replaces an earlier selection.
        this.selectionRegion = new ConstructRegion(model, construct);
        this.selectionMargin = margin;
        this.selectionEndMargin = endMargin;
    }


    /**
     * Asks the transform to select source code.
     *
     * @param location The location to select.
     * @param margin The selection begin offset margin.
     * @param endMargin The selection end offset margin.
     *
     * @throws IllegalArgumentException if location is null.
     */
    public void
    setSelection(Location location, int margin, int endMargin)
    {
        if (location == null) {
            // The message says "model null" though the location is what is null.
            throw new IllegalArgumentException("model null");
        }
        this.selectionRegion = new LocationRegion(location);
        this.selectionMargin = margin;
        this.selectionEndMargin = endMargin;
    }
    
    
    /**
     * Returns the selection if one has been established, and clears it.
     * 
     * @return The selection location; or null if no location is defined.
     */
    public Location getSelection()
    {
        if (selectionRegion == null) {
            return null;
        }
        
        // This can be null when the construct yields no locations; the margin arithmetic below
        // then fails.
        Location location = selectionRegion.getLocation();
        if (this.selectionMargin != 0 || this.selectionEndMargin != 0) {
            int offset = location.getOffset();
            int endOffset = location.getEndOffset();
            int width = endOffset - offset;
            int selectionOffset;
            // A non-negative begin margin counts forward from the start, capped at the width; e.g.
            // offset 10, end 30, margin 5 selects from 15.
            if (selectionMargin >= 0) {
                this.selectionMargin = Math.min(selectionMargin, width);
                selectionOffset = offset + selectionMargin;
            } else {
                // A negative begin margin counts back from the end, capped at minus the width;
                // e.g. end 30, margin -5 selects from 25.
                this.selectionMargin = Math.max(selectionMargin, -width);
                selectionOffset = endOffset + selectionMargin;
            }
            int selectionEndOffset;
            // A non-negative end margin counts back from the end; e.g. end 30, margin 5 ends at
            // 25. A negative one counts forward from the start; e.g. offset 10, margin -5 ends at
            // 15.
            if (selectionEndMargin >= 0) {
                this.selectionEndMargin = Math.min(selectionEndMargin, width);
                selectionEndOffset = endOffset - selectionEndMargin;
            } else {
                this.selectionEndMargin = Math.max(selectionEndMargin, -width);
                selectionEndOffset = offset - selectionEndMargin;
            }
            // Mixed-sign margins can put the end before the start; e.g. width 20, margin -5 and
            // end margin -3 give start 25 and end 13, collapsed here to an empty selection at 25.
            if (selectionEndOffset < selectionOffset) {
                // handle the funny sign change case.
                selectionEndOffset = selectionOffset;
            }
            // The capped margins are written back into the fields, but the fields are not reused
            // because the region is cleared below.
            location = location.getModel().
                           getLocation(selectionOffset, 
                                       selectionEndOffset - selectionOffset);
        }
        // The selection is consumed: a second call returns null until setSelection is called
        // again.
        this.selectionRegion = null;
        return location;
    }
    
    
    /**
     * Asks the transform to auto-highlight a code region.
     *
     * @param model The model.
     * @param construct The code construct to highlight; ignored if null.
     *
     * @throws NullPointerException if model is null.
     */
    public void addHighlight(ModelAdapter model, Object construct)
    {
        if (model == null) {
            throw new NullPointerException("model == null");
        }
        // Null constructs are ignored silently, but a null model still fails.
        if (construct == null) {
            return;
        }
        if (highlights == null) {
            highlights = new ArrayList<Region>();
        }
        highlights.add(new ConstructRegion(model, construct));
    }
    

    /**
     * Asks the transform to highlight a removed code region.
     *
     * @param model The model.
     * @param construct The removed code construct to highlight; ignored if
     *   null.
     *
     * @throws NullPointerException if model is null.
     */
    public void addRemovedHighlight(ModelAdapter model, Object construct)
    {
        if (model == null) {
            throw new NullPointerException("model == null");
        }
        if (construct == null) {
            return;
        }
        if (removedHighlights == null) {
            removedHighlights = new ArrayList<Region>();
        }
        removedHighlights.add(new ConstructRegion(model, construct));
    }

    
    /**
     * Returns the locations of the highlight and removed highlight regions,
     * and clears those regions.
     *
     * @param context The context being transformed.
     *
     * @return The non-null source regions to auto-highlight.
     */
    public Collection<Location> getHighlightRegions(TransformContext context)
    {
        // Added highlights come first, followed by removed highlights, each in the order they were
        // added.
        List<Location> locations = new ArrayList<Location>();
        if (highlights != null) {
            for (Region region : highlights) {
                // Resolving locations here needs read access to each model; an interrupted read
                // contributes nothing.
                locations.addAll(region.getLocations());
            }
        }
        if (removedHighlights != null) {
            for (Region region : removedHighlights) {
                locations.addAll(region.getLocations());
            }
        }
        // Both lists are consumed, so the next call returns an empty collection unless more
        // highlights are added.
        highlights = null;
        removedHighlights = null;
        return locations;
    }


    /**
     * Returns true if the given object is the same class as this object.
     * 
     * @param object an object
     * 
     * @return true if <code>object</code> is an instance of the same class
     */
    public boolean equals(Object object)
    {
        // Any two adapters of the same concrete class are equal whatever their state, so they act
        // as interchangeable keys.
        return object != null && this.getClass() == object.getClass();
    }

    
    /**
     * Returns the hashcode of the class.
     * 
     * @return the hashcode of <code>getClass()</code>
     */
    public int hashCode()
    {
        // Consistent with equals: instances of one class share the class's hash code.
        return this.getClass().hashCode();
    }
}
