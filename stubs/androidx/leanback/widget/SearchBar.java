// Stand-in for leanback's search bar (library piece), written from its callers.
package androidx.leanback.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class SearchBar extends LinearLayout {
    public boolean autoStartRecognition;
    public final SearchEditText searchTextEditor;

    public SearchBar(Context context) {
        super(context);
        searchTextEditor = new SearchEditText(context);
        searchTextEditor.setFocusable(true);
        searchTextEditor.setFocusableInTouchMode(true);
        addView(searchTextEditor);
    }
}
