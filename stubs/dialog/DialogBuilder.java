// Stand-in for the material library's alert dialog builder (library piece): creates an unshown dialog showing the given view.
package dialog;

import android.content.Context;
import android.view.View;

import alert.AppDialog;

public class DialogBuilder {
    private final Context context;
    private View view;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(context);
        if (view != null) dialog.setContentView(view);
        return dialog;
    }
}
