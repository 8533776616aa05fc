// Stand-in for the host IDE's oracle.ide.vcs.VCSManager: version control access; nothing is versioned here.
package oracle.ide.vcs;

import java.net.URL;

import javax.ide.util.MetaClass;

import oracle.ide.model.Node;

/**
 * The version control manager; no file is under version control here.
 */
public class VCSManager
{
    private static final VCSManager INSTANCE = new VCSManager();

    public static VCSManager getVCSManager()
    {
        return INSTANCE;
    }

    public boolean isVersioned(URL url)
    {
        return false;
    }

    /** The check-out command class for the node; none here. */
    public MetaClass getMetaCheckOutCommand(Node node)
    {
        return null;
    }
}
