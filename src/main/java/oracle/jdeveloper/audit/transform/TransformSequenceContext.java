package oracle.jdeveloper.audit.transform;

import oracle.jdeveloper.audit.model.ModelAdapter;

/**
 * The context of a transform sequence: a run of consecutive transform
 * contexts of one model that share a transform adapter. It is passed to
 * the adapter's <code>beginTransformSequence</code>,
 * <code>endTransformSequence</code> and
 * <code>cancelTransformSequence</code>.
 */
public class TransformSequenceContext
{
    private final TransformAdapter adapter;

    private final ModelAdapter model;

    /**
     * Creates a sequence context.
     * @param adapter the transform adapter of the sequence
     * @param model the model the sequence transforms
     */
    public TransformSequenceContext(TransformAdapter adapter, ModelAdapter model)
    {
        // Neither argument is checked. A null adapter would reach the callbacks that receive this
        // context.
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * @return the transform adapter of the sequence
     */
    public TransformAdapter getAdapter()
    {
        // The adapter whose begin, end and cancel sequence callbacks receive this context.
        return adapter;
    }

    @Override
    public String toString()
    {
        return "TransformSequenceContext{" + adapter + ", " + model + "}";
    }
}
