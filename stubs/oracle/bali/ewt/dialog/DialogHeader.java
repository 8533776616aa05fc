// Stand-in for the host IDE library's oracle.bali.ewt.dialog.DialogHeader: a dialog's description header.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the description text, with the image (if any) on the right.
 */
public class DialogHeader extends JPanel
{
    public DialogHeader(String description, Image image)
    {
        super(new BorderLayout(8, 0));
        setBorder(BorderFactory.createEmptyBorder(4, 0, 4, 0));
        add(new JLabel(description), BorderLayout.CENTER);
        if (image != null)
        {
            add(new JLabel(new ImageIcon(image)), BorderLayout.EAST);
        }
    }
}
