// Stand-in for the host IDE's oracle.ide.extension.feature.Feature: an installable feature with a name and description (inert: none are made here).
package oracle.ide.extension.feature;

/**
 * A feature of the IDE.
 */
public class Feature
{
    public String getDisplayName()
    {
        return null;
    }

    public String getDescription()
    {
        return null;
    }
}
