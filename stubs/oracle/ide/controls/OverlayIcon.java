// Stand-in for the host IDE's oracle.ide.controls.OverlayIcon: an icon painted over another.
package oracle.ide.controls;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Paints the base icon, then the overlay icon at the same place.
 */
public class OverlayIcon implements Icon
{
    private final Icon base;
    private final Icon overlay;

    public OverlayIcon(Icon base, Icon overlay)
    {
        this.base = base;
        this.overlay = overlay;
    }

    public void paintIcon(Component component, Graphics g, int x, int y)
    {
        if (base != null)
        {
            base.paintIcon(component, g, x, y);
        }
        if (overlay != null)
        {
            overlay.paintIcon(component, g, x, y);
        }
    }

    public int getIconWidth()
    {
        return Math.max(base != null ? base.getIconWidth() : 0, overlay != null ? overlay.getIconWidth() : 0);
    }

    public int getIconHeight()
    {
        return Math.max(base != null ? base.getIconHeight() : 0, overlay != null ? overlay.getIconHeight() : 0);
    }
}
