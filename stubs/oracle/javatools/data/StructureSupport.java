// Helper of the stand-ins for the host library's oracle.javatools.data.HashStructure and ListStructure (no host class of its own): listeners, parent and event firing.
package oracle.javatools.data;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of a structure and its place in its parent; fires changes to its own listeners
 * and then to those of its ancestors.
 */
final class StructureSupport
{
    final List<StructureChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Structure owner;
    final HashStructure parent;
    final String name;

    StructureSupport(Structure owner, HashStructure parent, String name)
    {
        this.owner = owner;
        this.parent = parent;
        this.name = name;
    }

    /** The path of names from the root, or null for a root. */
    String fullName()
    {
        if (parent == null)
        {
            return null;
        }
        String parentName = parent.getFullName();
        return parentName == null ? name : parentName + "/" + name;
    }

    /** The full name of a property of this structure. */
    String propertyName(String key)
    {
        String full = fullName();
        return full == null ? key : full + "/" + key;
    }

    /** Fires a change of the property with the given full and local names. */
    void fire(int type, String property, String localName, Object oldValue, Object newValue)
    {
        List<ChangeInfo> details = Collections.singletonList(
            new ChangeInfo(type, property, localName, oldValue, newValue));
        StructureChangeEvent event = new StructureChangeEvent(owner, details);
        for (StructureSupport s = this; s != null; s = s.parent == null ? null : s.parent.support)
        {
            for (StructureChangeListener listener : s.listeners)
            {
                listener.structureValuesChanged(event);
            }
        }
    }
}
