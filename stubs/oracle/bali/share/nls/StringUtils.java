// Stand-in for the host library's oracle.bali.share.nls.StringUtils: text helpers for translated labels.
package oracle.bali.share.nls;

/**
 * Helpers for translated label texts.
 */
public final class StringUtils
{
    private StringUtils()
    {
    }

    /**
     * Removes the '&amp;' that marks a label's mnemonic; "&amp;&amp;" stands for a literal '&amp;'.
     */
    public static String stripMnemonic(String text)
    {
        if (text == null || text.indexOf('&') < 0)
        {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '&' && i + 1 < text.length())
            {
                c = text.charAt(++i);
            }
            builder.append(c);
        }
        return builder.toString();
    }
}
