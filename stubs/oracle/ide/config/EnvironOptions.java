// Stand-in for the host IDE's oracle.ide.config.EnvironOptions: environment settings (line break sequence).
package oracle.ide.config;

/**
 * Environment options of the IDE.
 */
public class EnvironOptions
{
    /** The line break written to files: the platform's. */
    public String getLineBreakSequence()
    {
        return System.lineSeparator();
    }
}
