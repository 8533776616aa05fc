// Stand-in for the host IDE's oracle.ideimpl.vcscore.VersioningRegistrations: the registered version control systems (none).
package oracle.ideimpl.vcscore;

import java.util.Collections;
import java.util.List;

/**
 * The version control systems registered by extensions; there are none here.
 */
public class VersioningRegistrations
{
    private static final VersioningRegistrations INSTANCE = new VersioningRegistrations();

    public static VersioningRegistrations getInstance()
    {
        return INSTANCE;
    }

    public List<Object> getRegistrations()
    {
        return Collections.emptyList();
    }
}
