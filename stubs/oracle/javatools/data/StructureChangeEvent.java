// Stand-in for the host library's oracle.javatools.data.StructureChangeEvent: the changes made to a structure.
package oracle.javatools.data;

import java.util.EventObject;
import java.util.List;

/**
 * Tells listeners which values of a structure changed.
 */
public class StructureChangeEvent extends EventObject
{
    private final List<ChangeInfo> details;

    public StructureChangeEvent(Structure source, List<ChangeInfo> details)
    {
        super(source);
        this.details = details;
    }

    public List<ChangeInfo> getChangeDetails()
    {
        return details;
    }

    @Override
    public String toString()
    {
        return "StructureChangeEvent " + details;
    }
}
