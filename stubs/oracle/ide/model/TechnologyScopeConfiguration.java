// Stand-in for the host IDE's oracle.ide.model.TechnologyScopeConfiguration: the key of a project's technology list.
package oracle.ide.model;

/**
 * Names the project property holding the project's technologies.
 */
public final class TechnologyScopeConfiguration
{
    public static final String TECHNOLOGY_SCOPE_KEY = "technologyScope";

    private TechnologyScopeConfiguration()
    {
    }
}
