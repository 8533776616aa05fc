// Stand-in for the host IDE's oracle.ide.extension.feature.Feature: an installable feature with a name and description.
package oracle.ide.extension.feature;

/**
 * A feature of the IDE.
 */
public class Feature
{
    private final String displayName;
    private final String description;

    public Feature(String displayName, String description)
    {
        this.displayName = displayName;
        this.description = description;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getDescription()
    {
        return description;
    }
}
