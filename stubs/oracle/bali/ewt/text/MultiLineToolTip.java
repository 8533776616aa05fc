// Stand-in for the host IDE library's oracle.bali.ewt.text.MultiLineToolTip: a tool tip showing line breaks.
package oracle.bali.ewt.text;

import javax.swing.JToolTip;

/**
 * A tool tip whose plain text keeps its line breaks (shown as HTML lines).
 */
public class MultiLineToolTip extends JToolTip
{
    @Override
    public void setTipText(String text)
    {
        if (text != null && text.indexOf('\n') >= 0 && !text.startsWith("<html>"))
        {
            text = "<html>" + text.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>") + "</html>";
        }
        super.setTipText(text);
    }
}
