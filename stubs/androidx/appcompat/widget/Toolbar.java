// Stand-in for appcompat's toolbar (library piece), written from its callers.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout; appcompat's Toolbar extends ViewGroup.
 */
public class Toolbar extends FrameLayout {
    public ActionMenuView menuView;

    public Toolbar(Context context) {
        super(context);
    }
}
