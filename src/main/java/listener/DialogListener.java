/*
 * Posts an ActionRunner to a ListDialog's list once the dialog is shown.
 */
package listener;

import android.content.DialogInterface;

import app.task2.ActionRunner;
import dialog.ListDialog;

public class DialogListener implements DialogInterface.OnShowListener {
    public final Object target;

    public DialogListener(Object target) {
        this.target = target;
    }

    /**
     * target must be a ListDialog or the cast throws; posting defers the runner until the UI
     * thread reaches it after show.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        ((ListDialog) target).recycler.post(new ActionRunner(this, 2));
    }
}
