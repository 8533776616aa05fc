// Stand-in for the host IDE's oracle.ide.log.LogPage: a page of the log window.
package oracle.ide.log;

import java.awt.event.MouseListener;

import javax.swing.Icon;

import oracle.ide.view.View;

/**
 * A page of the log window: a view messages can be logged to.
 */
public abstract class LogPage extends View
{
    public abstract void log(Object message);

    public abstract void clearAll();

    /** The title of the page's tab. */
    public abstract String getTitleName();

    public String getToolTip()
    {
        return getTitleName();
    }

    public Icon getIcon()
    {
        return null;
    }

    public void addMouseListener(MouseListener listener)
    {
        getGUI().addMouseListener(listener);
    }

    public void removeMouseListener(MouseListener listener)
    {
        getGUI().removeMouseListener(listener);
    }
}
