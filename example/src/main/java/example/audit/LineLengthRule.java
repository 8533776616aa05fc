package example.audit;

import oracle.jdeveloper.audit.analyzer.Rule;

/**
 * The rule "long-line", with its maximum line length as a property set from the manifest or a
 * profile.
 */
public class LineLengthRule
    extends Rule
{
    /**
     * Used when neither the manifest nor a profile sets the property.
     */
    private int maximumLength = 80;

    public int getMaximumLength()
    {
        return maximumLength;
    }

    /** Fires the change, so a profile being edited records the new value. */
    public void setMaximumLength(int maximumLength)
    {
        int oldValue = this.maximumLength;
        this.maximumLength = maximumLength;
        // The name matches the property and the bundle key long-line.maximumLength.label.
        firePropertyChange("maximumLength", oldValue, maximumLength);
    }
}
