// Stand-in for the host IDE's oracle.ide.nulls.NullIcon: a blank icon.
package oracle.ide.nulls;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A blank 16x16 icon.
 */
public class NullIcon implements Icon
{
    public void paintIcon(Component component, Graphics g, int x, int y)
    {
    }

    public int getIconWidth()
    {
        return 16;
    }

    public int getIconHeight()
    {
        return 16;
    }
}
