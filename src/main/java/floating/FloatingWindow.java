/*
 * Wraps a content view in a FloatDialog bound to App.activity when the object is built.
 */
package floating;

import android.view.View;

import com.fongmi.android.tv.App;

import window.FloatDialog;

public class FloatingWindow {
    public final Object target;

    public FloatingWindow(View content) {
        this.target = new FloatDialog(App.activity, content);
    }
}
