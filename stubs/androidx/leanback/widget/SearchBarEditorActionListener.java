// Stand-in for leanback's search-bar focus step holder (library piece), written from its callers.
package androidx.leanback.widget;

public class SearchBarEditorActionListener {
    public final SearchBar searchBar;

    public SearchBarEditorActionListener(SearchBar bar) {
        searchBar = bar;
    }
}
