// Stand-in for the host library's oracle.javatools.data.StructureChangeListener: told of structure value changes.
package oracle.javatools.data;

import java.util.EventListener;

/**
 * Listener for the changes of a {@link Structure}.
 */
public abstract class StructureChangeListener implements EventListener
{
    public abstract void structureValuesChanged(StructureChangeEvent event);
}
