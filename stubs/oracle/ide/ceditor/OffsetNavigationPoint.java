// Stand-in for the host IDE's oracle.ide.ceditor.OffsetNavigationPoint: a range in a text node.
package oracle.ide.ceditor;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.navigation.DefaultNavigationPoint;

/**
 * A range (offset and length) in the text of the context's node.
 */
public class OffsetNavigationPoint extends DefaultNavigationPoint
{
    private final int offset;
    private final int length;

    public OffsetNavigationPoint(Context context, int offset, int length)
    {
        super(context);
        this.offset = offset;
        this.length = length;
    }

    public URL getURL()
    {
        Context context = getContext();
        return context != null && context.getNode() != null ? context.getNode().getURL() : null;
    }

    public int getOffset()
    {
        return offset;
    }

    @Override
    public String toString()
    {
        return getURL() + "@" + offset + "+" + length;
    }
}
