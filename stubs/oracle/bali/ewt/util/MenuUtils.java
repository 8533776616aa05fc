// Stand-in for the host IDE library's oracle.bali.ewt.util.MenuUtils: showing popup menus.
package oracle.bali.ewt.util;

import java.awt.Component;

import javax.swing.JPopupMenu;

public final class MenuUtils
{
    private MenuUtils()
    {
    }

    /** Shows the menu at the point of the invoker. */
    public static void showPopupMenu(JPopupMenu menu, Component invoker, int x, int y)
    {
        menu.show(invoker, x, y);
    }
}
