// Stand-in for the host library's oracle.javatools.util.Copyable: an object that copies its state into another.
package oracle.javatools.util;

/**
 * An object that can copy its state into another instance.
 */
public interface Copyable
{
    /**
     * Copies this object's state into <code>that</code> (a new instance if null).
     * @return the filled object
     */
    Object copyTo(Object that);
}
