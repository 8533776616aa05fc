// Stand-in for the host IDE's oracle.ide.log.AbstractLogPage: base of log pages shown as tabs of the log window.
package oracle.ide.log;

import java.awt.Component;

import javax.swing.Icon;

import oracle.ide.controls.Toolbar;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;

/**
 * A log page with an id (its tab is titled with the id) and an icon. {@link #show} adds the page
 * to the log window if needed and selects it; the log manager adds its context menu mouse
 * listener when it adds the page and removes it when it removes the page.
 */
public abstract class AbstractLogPage extends LogPage
{
    private final ViewId viewId;
    private final Icon icon;

    /**
     * @param viewId  the page's id
     * @param icon    the tab's icon
     * @param persistent whether the page stays for the whole session (not used here)
     */
    public AbstractLogPage(ViewId viewId, Icon icon, boolean persistent)
    {
        this.viewId = viewId;
        this.icon = icon;
    }

    public Icon getIcon()
    {
        return icon;
    }

    public String getTitleName()
    {
        return viewId.toString();
    }

    public Toolbar getToolbar()
    {
        return null;
    }

    public Component getTopComponent()
    {
        return null;
    }

    public HelpInfo getHelpInfo()
    {
        return null;
    }

    /** Adds the page to the log window if needed and selects its tab. */
    public void show()
    {
        LogManager.getLogManager().showPage(this);
    }

    public void log(Object message)
    {
        logMsg(message);
    }

    protected abstract void logMsg(Object message);
}
