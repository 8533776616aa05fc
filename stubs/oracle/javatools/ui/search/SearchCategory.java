// Stand-in for the host IDE library's oracle.javatools.ui.search.SearchCategory: a named category of a search field.
package oracle.javatools.ui.search;

/**
 * A category a {@link SearchField} can search in, shown by its label.
 */
public class SearchCategory
{
    private final String label;

    public SearchCategory(String label)
    {
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }

    @Override
    public String toString()
    {
        return label;
    }
}
