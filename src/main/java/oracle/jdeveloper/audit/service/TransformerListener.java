package oracle.jdeveloper.audit.service;

import oracle.ide.model.Node;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * A listener that is notified when a transformer
 * transforms a violation or a violation's context.
 * All methods do nothing by default.
 */
public interface TransformerListener
{
    /**
     * Called when a model becomes writable.
     * @param model         the writable transform model
     */
    public default void modelWritable(ModelAdapter model)
    {
    }
    
    
    /**
     * Called when a transform has been applied to a violation.
     * @param violation     the transformed violation
     * @param transform     the applied transform
     * @param label         the label of the transform
     */
    public default void transformApplied
        (Violation violation, 
         Transform transform, 
         String label)
    {
    }    
    
    /**
     * Called when a transform fails.
     * @param   exception   the exception on failure to apply a transform
     * @param   violation   the violation on which the transform failed
     * @param   transform   the transform that failed
     * @param   label       the label of the transform
     * @return  true if the exception was handled
     */
    public default boolean transformFailed
        (Throwable exception, 
         Violation violation, 
         Transform transform, 
         String label)
    {
        // Returning false means the listener did not handle the failure, so the caller treats it
        // as unhandled.
        return false;
    }    
    

    /**
     * Called when a model has been saved.
     * @param model         the transformed model
     */
    public default void modelSaved(ModelAdapter model)
    {
    }


    /**
     * Called when saving a model fails.
     * @param exception     the exception while saving the model
     * @param model         the model whose save failed
     * @param label         the label of the transform
     * @return              true if the exception was handled
     */
    public default boolean saveFailed(Throwable exception, 
                                      ModelAdapter model, 
                                      String label)
    {
        // False by default: the save failure is reported as not handled.
        return false;
    }


    /**
     * Called when a node has been created.
     * @param node          the newly created node
     */
    public default void nodeCreated(Node node)
    {
    }

    
    /**
     * Called when saving a node fails.
     * @param exception     the exception while saving the node
     * @param node          the node whose save failed
     * @param label         the label of the transform
     * @return              true if the exception was handled
     */
    public default boolean saveFailed
        (Throwable exception, Node node, String label)
    {
        // False by default: the node save failure is reported as not handled.
        return false;
    }
}
