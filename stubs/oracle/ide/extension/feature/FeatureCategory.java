// Stand-in for the host IDE's oracle.ide.extension.feature.FeatureCategory: a group of features with a name and description (inert: none are made here).
package oracle.ide.extension.feature;

/**
 * A category of features.
 */
public class FeatureCategory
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
