// Stand-in for the host IDE's oracle.ide.peek.PeekHelper: makes code peeks (inert: gives no text, so no peek is made).
package oracle.ide.peek;

import java.awt.Component;
import java.awt.Rectangle;
import java.net.URL;

public final class PeekHelper
{
    private PeekHelper()
    {
    }

    /** The text around the line; null here. */
    public static String getPeekText(URL url, int line, int pad)
    {
        return null;
    }

    /** A peek showing the text; null here. */
    public static CodePeek createCodePeek(Component owner, String file, String text, String name, Rectangle bounds)
    {
        return null;
    }

    public static void addHighlight(CodePeek peek, int line, String highlight)
    {
    }
}
