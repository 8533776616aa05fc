// Stand-in for the host IDE's oracle.ide.extension.feature.FeatureCategory: a group of features with a name and description.
package oracle.ide.extension.feature;

/**
 * A category of features.
 */
public class FeatureCategory
{
    private final String displayName;
    private final String description;

    public FeatureCategory(String displayName, String description)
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
