// Stand-in for the host IDE's oracle.ide.IdeConstants: shared look constants.
package oracle.ide;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Constants for the IDE's look.
 */
public interface IdeConstants
{
    Color COLOR_IDE_LINES = new Color(0xC0C0C0);

    Border TOOLBAR_EMPTY_BORDER = BorderFactory.createEmptyBorder(0, 0, 0, 0);
}
