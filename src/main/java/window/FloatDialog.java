/*
 * Dialog whose content view is set during construction to the View passed in.
 */
package window;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class FloatDialog extends Dialog {
    public FloatDialog(Context context, View content) {
        super(context);
        setContentView(content);
    }
}
