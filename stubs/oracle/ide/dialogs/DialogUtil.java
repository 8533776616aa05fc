// Stand-in for the host IDE's oracle.ide.dialogs.DialogUtil: makes URL choosers.
package oracle.ide.dialogs;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.net.URLChooser;

public final class DialogUtil
{
    private DialogUtil()
    {
    }

    /** A chooser starting at the URL. */
    public static URLChooser newURLChooser(URL url)
    {
        return url != null ? new URLChooser(url) : new URLChooser();
    }

    /** A chooser starting at the URL; the context is not used here. */
    public static URLChooser newURLChooser(Context context, URL url)
    {
        return newURLChooser(url);
    }
}
