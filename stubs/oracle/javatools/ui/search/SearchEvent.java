// Stand-in for the host IDE library's oracle.javatools.ui.search.SearchEvent: a search of a search field.
package oracle.javatools.ui.search;

import java.util.EventObject;

/**
 * A search: the field's text and category when it was fired, whether it came from clearing the
 * field, and the progress a listener finishes when done.
 */
public class SearchEvent extends EventObject
{
    private final String text;
    private final SearchCategory category;
    private final boolean fromClear;
    private final SearchProgress progress = new SearchProgress();

    public SearchEvent(SearchField source, String text, SearchCategory category, boolean fromClear)
    {
        super(source);
        this.text = text;
        this.category = category;
        this.fromClear = fromClear;
    }

    public String getSearchText()
    {
        return text;
    }

    public boolean isFromClear()
    {
        return fromClear;
    }

    public SearchProgress getSearchProgress()
    {
        return progress;
    }

    @Override
    public String toString()
    {
        return "SearchEvent[" + text + ", " + category + (fromClear ? ", clear]" : "]");
    }

    /**
     * The progress of a search; a listener calls {@link #finish} when its search is done (not
     * followed here).
     */
    public static class SearchProgress
    {
        public void finish()
        {
        }
    }
}
