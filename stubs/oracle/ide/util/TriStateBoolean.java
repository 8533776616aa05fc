// Stand-in for the host IDE's oracle.ide.util.TriStateBoolean: true, false or unknown.
package oracle.ide.util;

/**
 * A boolean with a third, undecided value.
 */
public enum TriStateBoolean
{
    TRUE, FALSE, UNKNOWN
}
