// Stand-in for the host IDE's oracle.ide.model.Displayable: an object with labels and an icon.
package oracle.ide.model;

import javax.swing.Icon;

/**
 * Something shown to the user with labels and an icon.
 */
public interface Displayable
{
    String getShortLabel();

    String getLongLabel();

    Icon getIcon();

    String getToolTipText();
}
