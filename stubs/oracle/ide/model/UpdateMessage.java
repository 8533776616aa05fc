// Stand-in for the host IDE's oracle.ide.model.UpdateMessage: a change notice listing added, removed and modified objects (inert: none are made here).
package oracle.ide.model;

import java.util.List;

/**
 * Describes a change of a subject: the objects added, removed and modified.
 */
public class UpdateMessage
{
    public List getAddObjects()
    {
        return null;
    }

    public List getRemoveObjects()
    {
        return null;
    }

    public List getModifyObjects()
    {
        return null;
    }
}
