// Stand-in for the host IDE's oracle.ide.util.GraphicsUtils: focus helpers.
package oracle.ide.util;

import java.awt.Component;
import java.awt.Container;

/**
 * Graphics and focus helpers.
 */
public final class GraphicsUtils
{
    private GraphicsUtils()
    {
    }

    /** Focuses the component, or its first focusable descendant; true if a request was made. */
    public static boolean focusComponentOrChild(Component component, boolean temporary)
    {
        if (component == null)
        {
            return false;
        }
        if (component.isFocusable() && component.isShowing())
        {
            component.requestFocusInWindow();
            return true;
        }
        if (component instanceof Container)
        {
            for (Component child : ((Container) component).getComponents())
            {
                if (focusComponentOrChild(child, temporary))
                {
                    return true;
                }
            }
        }
        return false;
    }
}
