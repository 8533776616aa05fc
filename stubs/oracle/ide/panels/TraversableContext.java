// Stand-in for the host IDE's oracle.ide.panels.TraversableContext: the storage the pages of a dialog edit.
package oracle.ide.panels;

import oracle.javatools.data.PropertyStorage;

/**
 * The storage the pages edit.
 */
public class TraversableContext
{
    private final PropertyStorage storage;

    public TraversableContext(PropertyStorage storage)
    {
        this.storage = storage;
    }

    public PropertyStorage getPropertyStorage()
    {
        return storage;
    }
}
