// Stand-in for the host IDE's oracle.ide.model.UpdateMessage: a change notice listing added, removed and modified objects.
package oracle.ide.model;

import java.util.List;

/**
 * Describes a change of a subject: the objects added, removed and modified.
 */
public class UpdateMessage
{
    private final List<?> added;
    private final List<?> removed;
    private final List<?> modified;

    public UpdateMessage(List<?> added, List<?> removed, List<?> modified)
    {
        this.added = added;
        this.removed = removed;
        this.modified = modified;
    }

    public List getAddObjects()
    {
        return added;
    }

    public List getRemoveObjects()
    {
        return removed;
    }

    public List getModifyObjects()
    {
        return modified;
    }
}
