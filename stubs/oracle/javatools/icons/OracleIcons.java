// Stand-in for the host library's oracle.javatools.icons.OracleIcons: icons by name; a missing icon is a blank placeholder.
package oracle.javatools.icons;

import java.awt.Component;
import java.awt.Graphics;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Gives icons by file name, looked up as a class path resource beside this class; when none is
 * found, a blank 16x16 placeholder. Never null.
 */
public final class OracleIcons
{
    private static final Map<String, Icon> ICONS = new HashMap<>();

    private OracleIcons()
    {
    }

    public static synchronized Icon getIcon(String name)
    {
        Icon icon = ICONS.get(name);
        if (icon == null)
        {
            URL url = OracleIcons.class.getResource(name);
            icon = url != null ? new ImageIcon(url) : new BlankIcon();
            ICONS.put(name, icon);
        }
        return icon;
    }

    /** An empty 16x16 icon. */
    private static class BlankIcon implements Icon
    {
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
        }

        @Override
        public int getIconWidth()
        {
            return 16;
        }

        @Override
        public int getIconHeight()
        {
            return 16;
        }
    }
}
