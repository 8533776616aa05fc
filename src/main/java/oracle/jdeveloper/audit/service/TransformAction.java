package oracle.jdeveloper.audit.service;

import javax.swing.Icon;

import oracle.ide.controls.ToggleAction;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * A toggle action that applies a <code>Transform</code>.
 * The transform is not applied on construction,
 * but when <code>apply()</code> is called.&nbsp;
 * Transform actions are created by the <code>Transformer</code>
 * service interface.
 */
public abstract class TransformAction extends ToggleAction 
{
    /**
     * Set once at construction; apply() in subclasses decides when it runs.
     */
    private final Transform transform;


    /**
     * Create a transform action.
     * @param label     the legend for the action
     * @param icon      the icon for the action
     * @param transform the transform that can alter a violation element
     */
    protected TransformAction(String label, Icon icon, Transform transform)
    {
        // ToggleAction receives the label and icon; the transform is only stored, not applied.
        super(label, icon);
        this.transform = transform;
    }

    
    /**
     * Return this action's transform.
     * @return  the transform this action represents
     */
    public Transform getTransform()
    {
        return transform;
    }


    /**
     * Apply this action's transform.
     * @return          <code>null</code> on success, otherwise a throwable
     */
    public abstract Throwable apply();
}
