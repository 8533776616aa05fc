// Stand-in for the host library's oracle.javatools.status.Issue: a problem found at a range of a file.
package oracle.javatools.status;

/**
 * A problem with a message and severity at an offset range.
 */
public interface Issue
{
    Severity getSeverity();

    String getMessage();

    int getOffset();

    int getLength();
}
