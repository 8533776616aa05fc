// Stand-in for the host IDE library's oracle.javatools.ui.HyperlinkButton: a button looking like a link.
package oracle.javatools.ui;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * A borderless button with link-coloured text and a hand cursor.
 */
public class HyperlinkButton extends JButton
{
    public HyperlinkButton()
    {
        setBorder(BorderFactory.createEmptyBorder());
        setContentAreaFilled(false);
        setBorderPainted(false);
        setForeground(new Color(0x1F4E9C));
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
}
