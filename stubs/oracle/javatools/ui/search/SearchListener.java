// Stand-in for the host IDE library's oracle.javatools.ui.search.SearchListener: hears searches of a search field.
package oracle.javatools.ui.search;

import java.util.EventListener;

public interface SearchListener extends EventListener
{
    /** The text was entered, changed (filter style) or cleared. */
    public void searchPerformed(SearchEvent event);

    /** Another category was chosen. */
    public void searchCategoryChanged(SearchEvent event);
}
