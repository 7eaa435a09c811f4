// Stand-in for appcompat's search view (library piece), written from its callers.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public final SearchAutoComplete searchSrcText;

    public SearchView(Context context) {
        super(context);
        // Only the text field is added, whereas appcompat inflates a full layout around it.
        searchSrcText = new SearchAutoComplete(context);
        addView(searchSrcText);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean hasPendingShowSoftInputRequest;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
