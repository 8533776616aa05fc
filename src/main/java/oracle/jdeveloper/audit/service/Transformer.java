package oracle.jdeveloper.audit.service;

import java.util.Collection;
import java.util.List;

import oracle.jdeveloper.audit.transform.Transform;

/**
 * A service interface that creates and applies transform actions
 * for violations.
 */
public interface Transformer 
{
    /**
     * Set whether this transformer may query for transform arguments.
     * @param queryAllowed  if true, transform arguments
     *                      may be determined by executing a query
     */
    public void setQueryAllowed(boolean queryAllowed);
    
    
    /**
     * Set an interceptor for transform argument queries.
     * @param transform the transform whose arguments query is intercepted
     * @param interceptor   the interceptor for this transform's queries
     */
    public void setQueryInterceptor(Transform transform, TransformerQueryInterceptor interceptor);

    
    /**
     * Determine if any transforms exist for a collection of violations.
     * @param   violations  the violations to transform
     * @param   profile     a common profile for the violations
     * @return  true if any transforms exist for the violations
     */
    public boolean hasTransforms(Collection<? extends Violation> violations,
                                 Profile profile);


    /**
     * Determine if any standard transforms exist for a collection of violations.
     * @param violations    the violations to transform
     * @return true if any standard transforms exist for the violations
     */
    public boolean hasStandardTransforms(Collection<? extends Violation> violations);
    
    
    /**
     * Determine if any suppression transforms exist for a collection of violations.
     * @param violations            the violations to transform
     * @param managedProfile        a common profile for the violations
     * @return  true if any suppression transforms exist for the arguments
     */
    public boolean hasSuppressionTransforms(Collection<? extends Violation> violations,
                                            Profile managedProfile);

    
    /**
     * Create a list of transform actions that 
     * can be applied to a single violation.
     * @param   violation   the violation to transform
     * @param   listener    listener for changes to the model
     * @param   model       the model to transform
     * @return  a list of individual transform actions supported by a violation
     */
    public List<TransformAction> createTransformActions
            (Violation violation, TransformerListener listener, AuditModel model);

    
    /**
     * Create a list of transform actions that 
     * can be applied to all of a collection of violations.
     * @param   violations  the violations to transform
     * @param   listener    listener for changes to the model
     * @param   model       the model to transform
     * @return  a list of individual transform actions supported by the violations
     */
    public List<TransformAction> createTransformActions
            (Collection<? extends Violation> violations, TransformerListener listener, AuditModel model);

    
    /**
     * Create a list of transform actions that 
     * can be applied to all of a collection of violations,
     * using a profile.
     * @param   violations  the violations to transform
     * @param   profile     the profile for the transforms
     * @param   listener    listener for changes to the model
     * @param   model       the model to transform
     * @return  a list of transform actions supported by the violations
     */
    public List<TransformAction> createTransformActions
            (Collection<? extends Violation> violations,
             Profile profile,
             TransformerListener listener,
             AuditModel model);


    
    /**
     * Create an action that applies the default transforms
     * to all of a collection of violations.
     * @param   name        a display name for the collective action
     * @param   violations  the violations to transform
     * @param   listener    listener for changes to the model
     * @param   model       the model to transform
     * @return  the action that applies the default transforms
     */
    public DefaultTransformsAction createDefaultTransformsAction
            (String name, 
             Collection<? extends Violation> violations,
             TransformerListener listener, 
             AuditModel model);
    
    
    /**
     * Create an action that applies the default transforms to
     * violations in a model.
     * @param   name        a display name for the collective action
     * @param   model       the model containing the violations to transform
     * @param   pathsAndLocations  
     *                      violation paths, offsets, and column numbers
     *                      or null if all model violations are to be transformed
     * @param   listener    listener for changes to the model
     * @return  the action that applies the default transforms
     */
    public DefaultTransformsAction createDefaultTransformsAction
        (String name, 
         AuditModel model,
         Object[] pathsAndLocations,
         TransformerListener listener);

    
    /**
     * Apply the default transforms
     * to all of a collection of violations.
     * @param name      a display name for the collective action
     * @param violations the violations to transform
     * @param listener  listener for changes to the model
     * @param model     the model to transform
     * @return          <code>null</code> on success, otherwise a throwable
     */
    public Throwable applyDefaultTransforms
        (String name, 
         Collection<? extends Violation> violations, 
         TransformerListener listener, 
         AuditModel model);


    /**
     * Apply the default transforms to violations in a model.
     * @param name          a display name for the collective action
     * @param model         the model to transform
     * @param pathsAndLocations  
     *                      violation paths, offsets, and column numbers
     *                      or null if all model violations are to be transformed
     * @param listener      listener for changes to the model
     * @return              <code>null</code> on success, otherwise a throwable
     */
    public Throwable applyDefaultTransforms(String name, 
                                            AuditModel model, 
                                            Object[] pathsAndLocations, 
                                            TransformerListener listener);
}
