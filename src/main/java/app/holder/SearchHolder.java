/*
 * Builds a search dialog for a LiveActivity whose only content is a text input field.
 */
package app.holder;

import android.app.Dialog;
import android.view.View;

import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.google.android.material.textfield.TextInputEditText;

public class SearchHolder {
    public static final class Input {
        public final View view;
        Input(View view) { this.view = view; }
    }
    public final LiveActivity activity;
    public final Input input;
    public final Dialog dialog;
    public SearchHolder(LiveActivity activity) {
        this.activity = activity;
        // The input view and the dialog are created together at construction. Each holder owns its
        // own dialog, which finish dismisses.
        this.input = new Input(new TextInputEditText(activity));
        this.dialog = new Dialog(activity);
        dialog.setContentView(input.view);
    }
    public void finish() { dialog.dismiss(); }
}
