// Stand-in for the host IDE library's oracle.javatools.ui.PolygonIcon: an icon filling a polygon.
package oracle.javatools.ui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.Icon;

/**
 * Fills the polygon of the added points in the component's foreground colour.
 */
public class PolygonIcon implements Icon
{
    private final Polygon polygon = new Polygon();

    public void addPoint(int x, int y)
    {
        polygon.addPoint(x, y);
    }

    public void paintIcon(Component component, Graphics g, int x, int y)
    {
        g.setColor(component != null ? component.getForeground() : java.awt.Color.BLACK);
        g.translate(x, y);
        g.fillPolygon(polygon);
        g.drawPolygon(polygon);
        g.translate(-x, -y);
    }

    public int getIconWidth()
    {
        return polygon.npoints == 0 ? 0 : polygon.getBounds().x + polygon.getBounds().width + 1;
    }

    public int getIconHeight()
    {
        return polygon.npoints == 0 ? 0 : polygon.getBounds().y + polygon.getBounds().height + 1;
    }
}
