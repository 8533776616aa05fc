// Stand-in for the host IDE library's oracle.javatools.ui.ExpansionTreeTip: full-text tips for clipped tree rows (inert).
package oracle.javatools.ui;

import javax.swing.JTree;

/**
 * Would show the whole text of clipped tree rows in a tip; here it does nothing.
 */
public class ExpansionTreeTip
{
    public ExpansionTreeTip(JTree tree)
    {
    }
}
