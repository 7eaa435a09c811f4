// Stand-in for leanback's search edit text (library piece), written from its callers.
package androidx.leanback.widget;

import android.content.Context;
import android.widget.EditText;

public class SearchEditText extends EditText {
    public OnKeyboardDismissListener keyboardDismissListener;

    public SearchEditText(Context context) {
        super(context);
    }
}
