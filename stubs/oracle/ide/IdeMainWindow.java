// Stand-in for the host IDE's oracle.ide.IdeMainWindow: the IDE's main frame.
package oracle.ide;

import javax.swing.JFrame;

/**
 * The main window of the IDE.
 */
public class IdeMainWindow extends JFrame
{
    public IdeMainWindow(String title)
    {
        super(title);
    }
}
