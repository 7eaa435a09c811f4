/*
 * Opens a dialog in a fullscreen, title-less theme and stretches its window to fill the screen.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

public class FullscreenDialog extends Dialog {

    public FullscreenDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Window window = getWindow();
        // getWindow can return null, and in that case the resize is skipped.
        if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
