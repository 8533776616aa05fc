// Stand-in for the javax.ide API's javax.ide.log.LogManager: hands on to the IDE's log window.
package javax.ide.log;

import oracle.ide.log.LogPage;

/**
 * Access to the IDE's log; messages go to the Messages page of {@link oracle.ide.log.LogManager}.
 */
public class LogManager
{
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getLogManager()
    {
        return INSTANCE;
    }

    /** The Messages page. */
    public LogPage getMsgPage()
    {
        return oracle.ide.log.LogManager.getLogManager().getMsgPage();
    }
}
