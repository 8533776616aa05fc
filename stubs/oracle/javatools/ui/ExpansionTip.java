// Stand-in for the host IDE library's oracle.javatools.ui.ExpansionTip: full-text tips for clipped components (inert).
package oracle.javatools.ui;

import javax.swing.JComponent;

/**
 * Would show the whole text of a clipped component in a tip; here attaching does nothing.
 */
public final class ExpansionTip
{
    private ExpansionTip()
    {
    }

    public static void attach(JComponent component)
    {
    }
}
