package example.audit;

import oracle.jdeveloper.audit.analyzer.Rule;

/**
 * The rule "long-line", with its maximum line length as a property set from the manifest or a
 * profile.
 */
public class LineLengthRule
    extends Rule
{
    private int maximumLength = 80;

    public int getMaximumLength()
    {
        return maximumLength;
    }

    public void setMaximumLength(int maximumLength)
    {
        this.maximumLength = maximumLength;
    }
}
