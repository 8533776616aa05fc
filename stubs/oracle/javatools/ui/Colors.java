// Stand-in for the host IDE library's oracle.javatools.ui.Colors: shared colours.
package oracle.javatools.ui;

import java.awt.Color;

public final class Colors
{
    /** Colour of hint texts. */
    public static final Color HINT_TEXT = Color.GRAY;

    private Colors()
    {
    }
}
