// Stand-in for leanback's search bar (library piece), written from its callers.
package androidx.leanback.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class SearchBar extends LinearLayout {
    public boolean OoOo0oOoO0Oo0Oo0;
    public final SearchEditText OoOo0oO0o0o0oOo0;

    public SearchBar(Context context) {
        super(context);
        OoOo0oO0o0o0oOo0 = new SearchEditText(context);
        OoOo0oO0o0o0oOo0.setFocusable(true);
        OoOo0oO0o0o0oOo0.setFocusableInTouchMode(true);
        addView(OoOo0oO0o0o0oOo0);
    }
}
