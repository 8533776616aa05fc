// Stand-in for the host IDE's oracle.ideimpl.extension.ManifestActivator: opens extension manifests in an editor (unavailable here).
package oracle.ideimpl.extension;

/**
 * Opens an extension's manifest at a position; manifests cannot be opened here.
 */
public final class ManifestActivator
{
    private ManifestActivator()
    {
    }

    public static boolean isExtensionManifestOpenable(String extensionId)
    {
        return false;
    }

    public static void openExtensionManifest(String extensionId, int line, int column)
    {
    }
}
