// Stand-in for the host IDE's oracle.ide.log.LogManager: the log window, its pages as tabs, the Messages page.
package oracle.ide.log;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import oracle.ide.controller.ContextMenu;

/**
 * The log window: a frame whose tabs are the log pages, the first being the Messages page. A page
 * added gets the context menu mouse listener, which shows the page's context menu on a popup
 * click; a page removed loses it again.
 */
public class LogManager
{
    private static LogManager logManager;

    private final List<LogPage> pages = new ArrayList<LogPage>();
    private final JTabbedPane tabs = new JTabbedPane();
    private final MessagePage msgPage = new MessagePage();
    private final MouseListener popupListener = new PopupListener();
    private ContextMenu contextMenu;
    private JFrame window;

    private LogManager()
    {
        addPage(msgPage);
    }

    public static synchronized LogManager getLogManager()
    {
        if (logManager == null)
        {
            logManager = new LogManager();
        }
        return logManager;
    }

    public LogPage[] getPages()
    {
        return pages.toArray(new LogPage[pages.size()]);
    }

    /** The Messages page. */
    public LogPage getMsgPage()
    {
        return msgPage;
    }

    /** The tabs of the log window, for a host placing them itself. */
    public Component getGUI()
    {
        return tabs;
    }

    public boolean isLogVisible()
    {
        return window != null ? window.isVisible() : tabs.isShowing();
    }

    /** Opens the log window (not when headless or when the tabs are placed elsewhere). */
    public void showLog()
    {
        if (GraphicsEnvironment.isHeadless() || (window == null && tabs.getParent() != null))
        {
            return;
        }
        if (window == null)
        {
            window = new JFrame("Log");
            window.getContentPane().add(tabs);
            window.setSize(900, 400);
        }
        window.setVisible(true);
    }

    /** Adds the page if it isn't there yet, and selects its tab. */
    public void showPage(LogPage page)
    {
        if (!pages.contains(page))
        {
            addPage(page);
        }
        tabs.setSelectedComponent(page.getGUI());
    }

    public void addPage(LogPage page)
    {
        pages.add(page);
        tabs.addTab(page.getTitleName(), page.getIcon(), page.getGUI(), page.getToolTip());
        page.addMouseListener(popupListener);
    }

    public void removePage(LogPage page)
    {
        if (pages.remove(page))
        {
            tabs.remove(page.getGUI());
            page.removeMouseListener(popupListener);
        }
    }

    /** The context menu shared by the log pages. */
    public synchronized ContextMenu getContextMenu()
    {
        if (contextMenu == null)
        {
            contextMenu = new ContextMenu();
        }
        return contextMenu;
    }

    private LogPage pageOf(Component component)
    {
        for (LogPage page : pages)
        {
            Component gui = page.getGUI();
            if (gui == component || (gui instanceof java.awt.Container && ((java.awt.Container)gui).isAncestorOf(component)))
            {
                return page;
            }
        }
        return null;
    }

    private class PopupListener extends MouseAdapter
    {
        @Override
        public void mousePressed(MouseEvent event)
        {
            popup(event);
        }

        @Override
        public void mouseReleased(MouseEvent event)
        {
            popup(event);
        }

        private void popup(MouseEvent event)
        {
            LogPage page = pageOf(event.getComponent());
            if (!event.isPopupTrigger() || page == null)
            {
                return;
            }
            ContextMenu menu = page.getContextMenu();
            if (menu != null)
            {
                menu.show(page.getContext(event), event.getComponent(), event.getX(), event.getY());
            }
        }
    }

    /** The Messages page: a text area the messages are appended to. */
    private static class MessagePage extends LogPage
    {
        private final JTextArea text = new JTextArea();
        private final JScrollPane gui = new JScrollPane(text);

        MessagePage()
        {
            text.setEditable(false);
        }

        public Component getGUI()
        {
            return gui;
        }

        public String getTitleName()
        {
            return "Messages";
        }

        public void log(Object message)
        {
            text.append(String.valueOf(message));
        }

        public void clearAll()
        {
            text.setText("");
        }
    }
}
