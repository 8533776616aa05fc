// Stand-in for the host library's oracle.javatools.data.Structure: a data structure that reports its changes.
package oracle.javatools.data;

/**
 * A data structure whose changes, and those of its nested structures, go to its listeners.
 */
public interface Structure
{
    void addStructureChangeListener(StructureChangeListener listener);

    void removeStructureChangeListener(StructureChangeListener listener);
}
