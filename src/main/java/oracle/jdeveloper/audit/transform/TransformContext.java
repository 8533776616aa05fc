package oracle.jdeveloper.audit.transform;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.NullArgumentException;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.Violation;

/**
 * A transformation of a violation of an analysis rule.<p>
 * 
 * TransformContext bundles together the information required to perform a
 * transformation. A transform context is created for each violation to
 * transform by the <code>createContext()</code> method of a
 * TransformAdapter. Subclasses of TransformContext can extend this standard
 * behavior.
 * 
 * @see TransformAdapter
 * @see Violation
 */
public class TransformContext
{
    /**
     * The shapes of a transform context.
     *
     * @see Transform
     */
    public enum Shape 
    {
        /**
         * A read transform.
         */
        READ,

        /**
         * A write transform.
         */
        WRITE, 

        /**
         * A create transform.
         */
        CREATE,

        /**
         * A delete transform.
         */
        DELETE,

        /**
         * A move transform.
         */
        MOVE
    }

    
    /**
     * The transform shape.
     */
    private final Shape shape;
    
    /**
     * The adapter associated with this context.
     */
    private final TransformAdapter adapter;

    /**
     * The associated transform.
     */
    private final Transform transform;

    /**
     * The violation being transformed.
     */
    private final Violation violation;

    /**
     * The location to transform or delete.
     */
    private final Location location;

    /**
     * The URL of the location to transform or delete.
     */
    private final URL initialLocation;

    /**
     * The location to create or move to.
     */
    private final URL pendingLocation;

    /**
     * The pending location project.
     */
    private final Project pendingProject;

    /**
     * The pending location workspace.
     */
    private final Workspace pendingWorkspace;

    /**
     * An optional replacement location.
     * 
     * Not final; set at most once.
     */
    private Location relocation;

    /**
     * Additional context attributes.
     */
    private Map<String, Object> attributes;
    
    /**
     * The post-apply transform data.
     */
    private Object applyData;


    /**
     * Creates a transform context.
     *
     * @param adapter The owning adapter.
     * @param shape The context shape.
     * @param transform The transform.
     * @param violation The violation to transform.
     * @param location The read or write location, or null.
     * @param pendingLocation The pending location, or null.
     * @param pendingProject The pending project, or null.
     * @param pendingWorkspace The pending workspace, or null.
     *
     * @throws NullArgumentException if adapter, shape, transform or violation
     *   is null, if location and pendingLocation are both null, or if a value
     *   required by the shape is null.
     * @throws IllegalArgumentException if pendingLocation is null, but a 
     *   pendingProject and/or pendingWorkspace is not null.
     * @throws IllegalArgumentException if the shape does not allow one of the
     *   given values.
     * @throws IllegalArgumentException if the location's model is not one of
     *   the model adapter types of this context.
     */
    protected TransformContext(TransformAdapter adapter,
                               Shape shape,
                               Transform transform,
                               Violation violation,
                               Location location,
                               URL pendingLocation,
                               Project pendingProject,
                               Workspace pendingWorkspace)
    {
        if (adapter == null) {
            throw new NullArgumentException("null adapter");
        }
        if (shape == null) {
            throw new NullArgumentException("null shape");
        }
        if (transform == null) {
            throw new NullArgumentException("null transform");
        }
        if (violation == null) {
            throw new NullArgumentException("null violation");
        }
        // At least one of the existing location or the pending URL is required for every shape.
        if (location == null && pendingLocation == null) {
            throw new NullArgumentException("location and pending location both null");
        }
        // A pending project or workspace only makes sense together with a pending URL.
        if (pendingLocation == null && pendingProject != null) {
            throw new IllegalArgumentException("pending location null but pending project not");
        }
        if (pendingLocation == null && pendingWorkspace != null) {
            throw new IllegalArgumentException("pending location null but pending workspace not");
        }
        switch (shape) {
        case READ:
            if (location == null) {
                throw new NullArgumentException("null location");
            }
            if (pendingLocation != null) {
                throw new IllegalArgumentException("pending location not null");
            }
            break;
        case WRITE:
            // A write context targets either an existing location or a new pending file, never
            // both.
            if (location != null && pendingLocation != null) {
                throw new IllegalArgumentException("location and pending location both not null");
            }
            // When writing to a pending file, project and workspace are both required, since there
            // is no location to take them from.
            if (pendingLocation != null && pendingProject == null) {
                throw new NullArgumentException("null pending project");
            }
            if (pendingLocation != null && pendingWorkspace == null) {
                throw new NullArgumentException("null pending workspace");
            }
            break;
        case CREATE:
            if (pendingLocation == null) {
                throw new NullArgumentException("pending location null");
            }
            if (pendingProject == null) {
                throw new NullArgumentException("null pending project");
            }
            if (pendingWorkspace == null) {
                throw new NullArgumentException("null pending workspace");
            }
            break;
        // Delete needs only an existing location; pending values are allowed if given together
        // with a pending URL.
        case DELETE:
            if (location == null) {
                throw new NullArgumentException("null location");
            }
            break;
        case MOVE:
            if (location == null) {
                throw new NullArgumentException("null location");
            }
            if (pendingLocation == null) {
                throw new NullArgumentException("pending location null");
            }
            if (pendingProject == null) {
                throw new NullArgumentException("null pending project");
            }
            if (pendingWorkspace == null) {
                throw new NullArgumentException("null pending workspace");
            }            
            break;
        }
        if (location != null) {
            Class<? extends ModelAdapter> modelType = 
                (Class<? extends ModelAdapter>)location.getModel().getClass();
            Collection<Class<? extends ModelAdapter>> types = 
                getModelAdapterTypes();
            if (types == null) {
                types = Collections.emptyList();
            }
            // An empty or null type list accepts any model; otherwise the model class must extend
            // at least one listed type.
            boolean matched = types.isEmpty();
            for (Class<? extends ModelAdapter> type : types) {
                // Uses the runtime class of the model, so a subclass of a listed type matches.
                matched = type.isAssignableFrom(modelType);
                if (matched) {
                    break;
                }
            }
            if (!matched) {
                StringBuilder builder = new StringBuilder(modelType.getName());
                builder.append(" does not extend ");
                // Builds a readable list, e.g. "X does not extend one of A, B, or C", or "one of A
                // or B" for two types.
                if (types.size() == 1) {
                    builder.append(types.iterator().next().getName());
                } else {
                    boolean first = true;
                    for (Iterator<Class<? extends ModelAdapter>> i = 
                          types.iterator(); i.hasNext();) {
                        Class<? extends ModelAdapter> type = i.next();
                        if (first) {
                            builder.append("one of ");
                        } else if (i.hasNext()) {
                            builder.append(", ");
                        } else {
                            builder.append(types.size() == 2 ? " or " : ", or ");
                        }
                        builder.append(type.getName());
                        first = false;
                    }
                }
                throw new IllegalArgumentException(builder.toString());
            }
        }
        this.shape = shape;
        this.adapter = adapter;
        this.transform = transform;
        this.violation = violation;
        this.location = location;
        // The URL is captured at construction, so it still names the original place after
        // relocate() or after the model changes.
        this.initialLocation = location != null ? 
                               location.getModel().getUrl(location) : null;
        this.pendingLocation = pendingLocation;
        this.pendingProject = pendingProject;
        this.pendingWorkspace = pendingWorkspace;
    }
    

    /**
     * Replaces the context's location.
     * 
     * @param location The replacement location.
     *
     * @throws IllegalStateException if the context is not relocatable or has
     *   already been relocated.
     */
    public void relocate(Location location)
    {
        // Only write contexts, or contexts with no pending location, may be relocated; e.g. create
        // and move contexts, which always have one, cannot.
        if (shape != Shape.WRITE && pendingLocation != null) {
            throw new IllegalStateException("context not relocatable");
        }
        // At most one relocation; a second call fails even when the first was given null.
        if (this.relocation != null) {
            throw new IllegalStateException("context already relocated");
        }
        this.relocation = location;
    }


    /**
     * Creates a transform context with a write shape.
     * 
     * @param adapter The adapter associated with this context.
     * @param transform The transform.
     * @param violation The violation to be transformed.
     * @param location The updatable location.
     */
    protected TransformContext(TransformAdapter adapter, 
                               Transform transform,
                               Violation violation, 
                               Location location)
    {
        this(adapter,
             Shape.WRITE,
             transform, 
             violation, 
             location,
             null,
             null,
             null);
    }        


    /**
     * Returns the model adapter types this transform can handle.<p>
     * 
     * Subclasses should override this method if they can handle more than a
     * single model adapter type.
     * 
     * @return A list containing {@link ModelAdapter} as the only element.
     */
    public Collection<Class<? extends ModelAdapter>> getModelAdapterTypes()
    {
        // Called from the constructor before subclass fields are set, so an override must not
        // depend on its own instance state.
        return Collections.<Class<? extends ModelAdapter>>singletonList(ModelAdapter.class);
    }


    /**
     * Returns the transformation shape.
     *
     * @return A transformation shape.
     */
    public Shape getShape()
    {
        return shape;
    }


    /**
     * Returns the adapter that created this context.
     *
     * @return The adapter.
     */
    public TransformAdapter getAdapter()
    {
        return adapter;
    }


    /**
     * Returns the transform that created this context.
     *
     * @return The transform.
     */
    public Transform getTransform()
    {
        return transform;
    }


    /**
     * Returns the violation to transform.
     *
     * @return The violation.
     */
    public Violation getViolation()
    {
        return violation;
    }


    /**
     * Returns the updatable location.
     *
     * @return The relocated location if the context has been relocated;
     *   otherwise the original location, which may be null.
     * 
     * @see #getPendingLocation()
     */
    public Location getLocation()
    {
        // A relocation overrides the original location for every getter that goes through
        // getLocation().
        return relocation != null ? relocation : location;
    }


    /**
     * Returns the URL of the location being deleted or transformed.
     * 
     * @return The URL of the original location, otherwise null.
     */
    public URL getInitialLocation()
    {
        return initialLocation;
    }


    /**
     * Returns the pending location.<p>
     *
     * This method returns the pending location for create and move shapes
     * and null for read shapes. For write shapes, the pending location is not
     * null if and only if the original location is null.
     *
     * @return The pending location.
     */
    public URL getPendingLocation()
    {
        return pendingLocation;
    }


    /**
     * Returns the pending location's project.
     *
     * @return The pending location's project.
     */
    public Project getPendingProject()
    {
        return this.pendingProject;
    }


    /**
     * Returns the pending location's workspace.
     *
     * @return The pending location's workspace.
     */
    public Workspace getPendingWorkspace()
    {
        return this.pendingWorkspace;
    }


    /**
     * Returns the model to change.
     *
     * @return The model of the location; or null if there is no location.
     * 
     * @see #getModelAdapter()
     */
    public ModelAdapter getModel()
    {
        Location location = getLocation();
        return location != null ? location.getModel() : null;
    }


    /**
     * Returns the model adapter to change.
     *
     * @return The model of the location; or null if there is no location.
     * 
     * @see #getModel()
     */
    public ModelAdapter getModelAdapter()
    {
        return getModel();
    }


    /**
     * Returns the model's node, or null if the model is null.
     *
     * @return The model's node.
     */
    public Node getNode()
    {
        ModelAdapter model = getModel();
        return model != null ? model.getNode() : null;
    }


    /**
     * Returns the location's project, or the pending project if the location is
     * null.
     *
     * @return The location's project, or the pending project if the location is
     *  null.
     */
    public Project getProject()
    {
        Location location = getLocation();
        // Falls back to the pending project when there is no location, as in write-to-new-file and
        // create contexts.
        return location != null ? location.getProject() : this.pendingProject;
    }


    /**
     * Returns the location's workspace, or the pending workspace if the 
     * location is null.
     *
     * @return The location's workspace, or the pending workspace if the 
     *  location is null.
     */
    public Workspace getWorkspace()
    {
        Location location = getLocation();
        return location != null ? location.getWorkspace() : this.pendingWorkspace;
    }


    /**
     * Returns a new IDE context of the workspace, project and node.
     *
     * @return The IDE context.
     */
    public Context getIdeContext()
    {
        return new Context(null, getWorkspace(), getProject(), getNode());
    }


    /**
     * Returns the violated rule.
     *
     * @return The violated rule.
     */
    public Rule getRule()
    {
        return violation.getRule();
    }
    
    
    /**
     * Returns the variation of the violation.
     * 
     * @return The violation's variation.
     */
    public String getVariation()
    {
        return this.violation.getVariation();
    }


    /**
     * Returns a parameter value by name.<p>
     * 
     * A single digit name is taken as a parameter index. Otherwise the named
     * violation parameter is returned, or, failing that, the value of the
     * transform's matching getter.
     *
     * @param name The parameter name or digit index.
     *
     * @return The parameter value, or null if none was found.
     */
    public Object getParameter(String name)
    {
        int nameLength = name.length();
        // A single digit names a parameter index 0 to 9; an index past the count yields null
        // rather than trying the name.
        if (nameLength == 1) {
            char c = name.charAt(0);
            if (Character.isDigit(c)) {
                int index = c - '0';
                if (index >= getParameterCount()) {
                    return null;
                }
                return getParameterValue(index);
            }
        }
        // Otherwise the name is looked up among the violation parameters, then as a getter on the
        // transform.
        Object parameter = getParameterValue(name);
        if (parameter != null) {
            return parameter;
        }
        StringBuffer methodName = new StringBuffer(3 + nameLength);
        methodName.append("get");
        // Only reached for a one-character non-digit name, which is appended as is; e.g. "x" looks
        // up "getx", while "name" looks up "getName".
        if (nameLength <= 1) {
            methodName.append(name.charAt(0));
        } else {
            methodName.append(Character.toUpperCase(name.charAt(0)));
            methodName.append(name.substring(1, nameLength));
        }
        try {
            Method method = transform.getClass().getMethod(methodName.toString());
            // Only public no-argument getters are found; any failure, including an exception
            // thrown by the getter, yields null.
            return method.invoke(transform); 
        } catch (Throwable ex) {
            // ignorable if we didn't find the parameter
        }
        return null;
    }

    
    /**
     * Returns the violation's focus location.
     *
     * @return The focus location of the violation.
     */
    public Location getFocusLocation()
    {
        return violation.getFocusLocation();
    }

        
    /**
     * Returns a count of the parameters of the violation.
     *
     * @return A count of parameters.
     */
    public int getParameterCount()
    {
        return violation.getParameterCount();
    }
    

    /**
     * Returns the parameter name for a given parameter index.
     *
     * @param index A parameter index.
     *
     * @return The parameter name for a given parameter index.
     */
    public String getParameterName(int index)
    {
        return violation.getParameterName(index);
    }
    
    
    /**
     * Returns the parameter value for a given parameter index.
     *
     * @param index A parameter index.
     *
     * @return The parameter value for a given parameter index.
     */
    public Object getParameterValue(int index)
    {
        return violation.getParameterValue(index);
    }
    

    /**
     * Returns a parameter value for a parameter with the given name.
     * 
     * @param name The name of the parameter
     * 
     * @return The value of a parameter with the given name, or null if the
     * parameter is not present.
     */
    public Object getParameterValue(String name)
    {
        // Searched from the last index down, so with duplicate names the highest index wins.
        for (int i = getParameterCount(); i-- > 0;) {
            if (name.equals(getParameterName(i))) {
                return getParameterValue(i);
            }
        }
        return null;
    }
    

    /**
     * Returns a count of the violation's transforms.
     *
     * @return A count of the transforms.
     */
    public int getTransformCount()
    {
        return violation.getTransformCount();
    }
    

    /**
     * Returns a violation's transform by index.
     *
     * @param index A transform index.
     *
     * @return The transform.
     */
    public Transform getTransform(int index)
    {
        return violation.getTransform(index);
    }


    /**
     * Returns the violation's default transform.
     *
     * @return The default transform.
     */
    public Transform getDefaultTransform()
    {
        return violation.getDefaultTransform();
    }
    

    /**
     * Returns the serial number of the violation.
     *
     * @return The serial number of the violation.
     */
    public int getSerialNumber()
    {
        return violation.getSerialNumber();
    }


    /**
     * Sets an attribute value.
     *
     * @param name An attribute name. If the name is not already defined in the
     *   context an attribute with this name will be defined.
     * @param value An attribute value.
     */
    public void setAttribute(String name, Object value)
    {
        if (attributes == null) {
            // Created on first use; getAttribute treats a missing map as no value.
            attributes = new HashMap<String, Object>();
        }
        attributes.put(name, value);
    }
    

    /**
     * Returns an attribute value.
     *
     * @param name An attribute name.
     *
     * @return null if no attribute value is defined; otherwise the attribute 
     *   value.
     */
    public Object getAttribute(String name)
    {
        return attributes == null ? null : attributes.get(name);
    }


    /**
     * Returns the post-apply data passed to this context.
     * 
     * @return The post-apply data, or null if none was set.
     */
    public Object getPredecessorApplyData()
    {
        return this.applyData;
    }


    /**
     * Asks the transform to select source code in the context's model.
     *
     * @param construct The code construct to select; cannot be null.
     * @param margin The selection begin offset margin.
     * @param endMargin The selection end offset margin.
     *
     * @throws IllegalArgumentException if the model or construct is null.
     * 
     * @see #setSelection(ModelAdapter,Object,int,int) 
     */
    public void setSelection(Object construct, int margin, int endMargin)
    {
        // Uses the current model, so after relocate() the selection goes into the replacement
        // location's model; a null model fails.
        setSelection(getModel(), construct, margin, endMargin);
    }


    /**
     * Asks the transform to select source code.<p>
     * 
     * A non-negative margin is counted from the construct's start and a
     * negative margin from its end; a non-negative end margin is counted back
     * from the construct's end and a negative end margin from its start.
     * Margins are limited to the construct's width.
     * 
     * @param model The model containing the construct.
     * @param construct The code construct to select; cannot be null.
     * @param margin The selection begin offset margin.
     * @param endMargin The selection end offset margin.
     *
     * @throws IllegalArgumentException if model is null.
     * @throws IllegalArgumentException if construct is null.
     * 
     * @see #setSelection(Object,int,int)
     */
    public void setSelection(ModelAdapter model, 
                             Object construct, 
                             int margin, 
                             int endMargin)
    {
        this.adapter.setSelection(model, construct, margin, endMargin);
    }


    /**
     * Asks the transform to select source code in the context's model.
     * <pre>
     * <code>    
     * setSelection(construct, true, true);
     * setSelection(construct, true, false);
     * setSelection(construct, false, true);
     * setSelection(construct, false, false);
     * </code>
     * </pre>
     * 
     * @param construct The non-null construct to select.
     * @param before True to place the caret before the construct.
     * @param after True to place the caret after the construct.
     * 
     * @see #setSelection(ModelAdapter,Object,boolean,boolean)
     * @see #setSelection(Object,int,int)
     */
    public void 
    setSelection(Object construct, boolean before, boolean after)
    {
        setSelection(getModelAdapter(), construct, before, after);
    }


    /**
     * Asks the transform to select source code.<p>
     * 
     * If before and after are equal, the whole construct is selected;
     * otherwise the caret is placed before or after the construct.
     * 
     * <pre>
     * <code>    
     * setSelection(construct, true, true);
     * setSelection(construct, true, false);
     * setSelection(construct, false, true);
     * setSelection(construct, false, false);
     * </code>
     * </pre>
     *
     * @param model The model containing the construct.
     * @param construct The non-null construct to select.
     * @param before True to place the caret before the construct.
     * @param after True to place the caret after the construct.
     *
     * @throws IllegalArgumentException if model is null.
     * @throws IllegalArgumentException if construct is null.
     * 
     * @see #setSelection(Object,boolean,boolean)
     * @see #setSelection(ModelAdapter,Object,int,int) 
     */
    public void 
    setSelection(ModelAdapter model, 
                 Object construct, 
                 boolean before, 
                 boolean after)
    {
        if (model == null) {
            throw new IllegalArgumentException("model null");
        }
        if (construct == null) {
            throw new IllegalArgumentException("construct null");
        }
        int selectionEndMargin;
        int selectionMargin;
        // Equal flags select the whole construct. Otherwise Integer.MAX_VALUE is capped at the
        // construct width, so before alone gives an empty caret at the start and after alone one
        // at the end.
        if (before == after) {
            selectionEndMargin = 0;
            selectionMargin = 0;
        } else {
            selectionMargin = before ? 0 : Integer.MAX_VALUE;
            selectionEndMargin = after ? 0 : Integer.MAX_VALUE;
        }
        setSelection(model, construct, selectionMargin, selectionEndMargin);
    }


    /**
     * Asks the transform to auto-highlight a code region in the model of
     * the original location.
     *
     * @param construct The code construct to highlight.
     *
     * @throws NullPointerException if model is null.
     */
    public void addHighlight(Object construct)
    {
        // Uses the original location's model, not a relocated one; a context with no original
        // location fails here with a NullPointerException.
        this.adapter.addHighlight(this.location.getModel(), construct);
    }
    

    /**
     * Asks the transform to highlight a removed code region in the model of
     * the original location.
     *
     * @param construct The removed construct to highlight.
     *
     * @throws NullPointerException if model is null.
     */
    public void addRemovedHighlight(Object construct)
    {
        // Same as addHighlight: the original location is required.
        this.adapter.addRemovedHighlight(this.location.getModel(), construct);
    }


    /**
     * Asks the adapter to queue the command to be run later.
     * 
     * @param command The command to be run later.
     */
    public void invokeLater(Command command)
    {
        this.adapter.invokeLater(command);
    }
    
    
    /**
     * Sets the post-apply transform data.
     *
     * @param applyData The post-apply transform data.
     * 
     * @see #getPredecessorApplyData() 
     * @see TransformAdapter#setPredecessorApplyData  
     */
    protected void setPredecessorApplyData(Object applyData)
    {
        this.applyData = applyData;
    }
    

    /**
     * Returns a string representation of the context, of the form
     * 
     * <code>transformName/contextName/shape[ at path][ to fileName]</code>.
     *
     * @return A non-empty string.
     */
    public String toString()
    {
        // Both parts are optional, e.g. "MyTransform/MyContext/MOVE at /src/A.java to B.java".
        String at = this.initialLocation != null ?
                    " at " + URLFileSystem.getPlatformPathName(this.initialLocation) :
                    "";
        String to = this.pendingLocation != null ? 
                    " to " + URLFileSystem.getFileName(this.pendingLocation) :
                    "";
        return transform.getClass().getSimpleName() + "/" + 
               getClass().getSimpleName() + "/" + 
               shape + at + to;
    }
}
