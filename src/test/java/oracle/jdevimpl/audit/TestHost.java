package oracle.jdevimpl.audit;

import oracle.ide.ExtensionRegistry;

/**
 * Starts the stand-in host once per test run, as the IDE starts: every manifest on the class path
 * is read and the addins listed there are initialized.
 */
public final class TestHost
{
    private TestHost()
    {
    }

    public static void start()
    {
        // Reads every manifest on the class path before any audit service is asked for.
        ExtensionRegistry.getExtensionRegistry().loadExtensions();
    }
}
