/*
 * Japanese resource bundle holding one entry, the profile pretty-print dialog title, which
 * ListResourceBundle looks up by key.
 */
package oracle.jdevimpl.audit.resource.profile;

import java.util.ListResourceBundle;

public class ProfileBundle_ja extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }
    
    static final Object[][] contents = 
    {
        {"profile.pretty.print.dialog.title", 
         "\u5370\u5237\u53ef\u80fd\u306a\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb"} };
    /**
     * Same string as the key in contents.
     */
    public static final String PROFILE_PRETTY_PRINT_DIALOG_TITLE =
      "profile.pretty.print.dialog.title";
}
