// Stand-in for leanback's search edit text (library piece), written from its callers.
package androidx.leanback.widget;

import android.content.Context;
import android.widget.EditText;

public class SearchEditText extends EditText {
    public oOoO0Oo0oO0o0O0O_2 OoOoO0o0oO0O0O0O;

    public SearchEditText(Context context) {
        super(context);
    }
}
