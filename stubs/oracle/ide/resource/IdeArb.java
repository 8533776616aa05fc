// Stand-in for the host IDE's oracle.ide.resource.IdeArb: the IDE's numbered strings and icons (placeholders).
package oracle.ide.resource;

import javax.swing.Icon;

/**
 * The IDE's resource strings and icons by number. Known numbers: 421 "&OK"; others give a
 * placeholder text and no icon.
 */
public final class IdeArb
{
    private IdeArb()
    {
    }

    public static String getString(int id)
    {
        return id == 421 ? "&OK" : "IDE string " + id;
    }

    public static Icon getIcon(int id)
    {
        return null;
    }
}
