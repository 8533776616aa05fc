// Stand-in for the host IDE's oracle.ide.model.ContentSetProviderReference: describes a kind of content set.
package oracle.ide.model;

/**
 * A registered kind of content set, identified by its key.
 */
public class ContentSetProviderReference
{
    private final String key;
    private final String label;
    private final boolean javaSources;
    private final boolean applicationLevel;

    public ContentSetProviderReference(String key, String label, boolean javaSources, boolean applicationLevel)
    {
        this.key = key;
        this.label = label;
        this.javaSources = javaSources;
        this.applicationLevel = applicationLevel;
    }

    public String key()
    {
        return key;
    }

    public String label()
    {
        return label;
    }

    public boolean canContainJavaSources()
    {
        return javaSources;
    }

    public boolean applicationLevelContent()
    {
        return applicationLevel;
    }
}
