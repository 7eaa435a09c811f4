/*
 * Fluent dialog builder. Setters record title and listener in a Params object, and create turns
 * those values into a platform AlertDialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogBuilder {
    public static final class Params {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public DialogInterface.OnClickListener negative;
        Params(Context context) { this.context = context; }
    }
    public final Params params;
    public DialogBuilder(Context context) { this.params = new Params(context); }
    public DialogBuilder setTitle(int title) {
        // Resolves the resource id through the stored context at once, so the text is captured
        // when the setter is called.
        params.title = params.context.getText(title);
        return this;
    }
    public DialogBuilder getBuilder() { return this; }
    public DialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        params.negative = listener;
        return this;
    }
    /**
     * Builds a new AlertDialog from the stored params on every call. The negative listener goes to
     * the negative button, and the positive button gets no listener. A message or title that was
     * never set stays null.
     */
    public AlertDialog create() {
        return new AlertDialog.Builder(params.context).setTitle(params.title).setMessage(params.message).setNegativeButton(android.R.string.ok, params.negative).setPositiveButton(android.R.string.cancel, null).create();
    }
}
