// Stand-in for the host IDE's oracle.ide.resource.IdeArb: the IDE's numbered icons (none here).
package oracle.ide.resource;

import javax.swing.Icon;

/**
 * The IDE's resource icons by number; there are none here.
 */
public final class IdeArb
{
    private IdeArb()
    {
    }

    public static Icon getIcon(int id)
    {
        return null;
    }
}
