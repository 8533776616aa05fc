// Stand-in for the host IDE library's oracle.bali.ewt.util.WindowUtils: window registration (inert).
package oracle.bali.ewt.util;

import java.awt.Window;

/**
 * The host keeps track of its open windows; here registering does nothing.
 */
public final class WindowUtils
{
    private WindowUtils()
    {
    }

    public static void registerWindow(Window window)
    {
    }

    public static void unregisterWindow(Window window)
    {
    }
}
