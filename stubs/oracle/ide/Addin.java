// Stand-in for the host IDE's oracle.ide.Addin: an extension's startup object.
package oracle.ide;

/**
 * An object the IDE initializes when its extension loads.
 */
public interface Addin
{
    void initialize();
}
