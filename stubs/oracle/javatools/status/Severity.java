// Stand-in for the host library's oracle.javatools.status.Severity: the severity of an issue, ordered from OK up to ERROR.
package oracle.javatools.status;

/**
 * Issue severities in increasing order of gravity.
 */
public enum Severity
{
    OK("OK"),
    ADVISORY("Advisory"),
    INCOMPLETE("Incomplete"),
    WARNING("Warning"),
    ERROR("Error");

    private final String label;

    Severity(String label)
    {
        this.label = label;
    }

    /** A display label. */
    public String getLabel()
    {
        return label;
    }
}
