// Stand-in for the host IDE's oracle.ide.peek.Peek: a small popup view (inert: none are made here).
package oracle.ide.peek;

import javax.swing.JComponent;

public abstract class Peek
{
    public abstract void showPeek();

    /** The palette the peek is shown in. */
    public abstract JComponent getGhostPointingPalette();
}
