// Stand-in for the host IDE's oracle.ide.webbrowser.BrowserRunner: opens URLs in the desktop's browser.
package oracle.ide.webbrowser;

import java.awt.Desktop;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

public class BrowserRunner
{
    private static final BrowserRunner RUNNER = new BrowserRunner();

    public static BrowserRunner getBrowserRunner()
    {
        return RUNNER;
    }

    /**
     * Opens the URL in the desktop's browser; fails when there is none.
     */
    public void runBrowserOnURLV2(URL url, Object options, PrintWriter log) throws Exception
    {
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
        {
            if (log != null)
            {
                log.println("No browser for " + url);
                log.flush();
            }
            throw new IOException("no browser");
        }
        Desktop.getDesktop().browse(url.toURI());
    }
}
