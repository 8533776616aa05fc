// Stand-in for the host IDE's oracle.ide.util.TriStateBoolean: a three-state boolean; only TRUE and FALSE are used here.
package oracle.ide.util;

/**
 * A boolean that may also be undecided (the third value is not used here).
 */
public enum TriStateBoolean
{
    TRUE, FALSE
}
