// Stand-in for the host IDE's oracle.ide.ceditor.LineNavigationPoint: the line holding an offset (or a line number) in a text node.
package oracle.ide.ceditor;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.navigation.DefaultNavigationPoint;

/**
 * A line of the context's node, given by an offset in it or (if isLine) by the line number.
 */
public class LineNavigationPoint extends DefaultNavigationPoint
{
    private final int value;
    private final boolean isLine;

    public LineNavigationPoint(Context context, int value, boolean isLine)
    {
        super(context);
        this.value = value;
        this.isLine = isLine;
    }

    public URL getURL()
    {
        Context context = getContext();
        return context != null && context.getNode() != null ? context.getNode().getURL() : null;
    }

    /** The offset, or -1 if the point is given by a line number. */
    public int getOffset()
    {
        return isLine ? -1 : value;
    }

    @Override
    public String toString()
    {
        return getURL() + (isLine ? " line " : "@") + value;
    }
}
