/*
 * Runnable that builds an alert dialog on the given activity, titled with name and showing desc,
 * and then shows it. Its only button is a cancel button with a null listener, so pressing it just
 * dismisses the dialog. The built dialog is kept in the public dialog field so callers can reach
 * it after run.
 */
package support;

import android.app.Activity;
import android.app.AlertDialog;

public class UpdateDialogTask implements Runnable {
    public final Object updater;
    public final Activity activity;
    public final String name;
    public final String desc;
    public final int kind;
    /**
     * Null until run executes; each run replaces it with a newly built dialog.
     */
    public AlertDialog dialog;

    public UpdateDialogTask(Object updater, Activity activity, String name, String desc, int kind) {
        this.updater = updater;
        this.activity = activity;
        this.name = name;
        this.desc = desc;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog = new AlertDialog.Builder(activity).setTitle(name).setMessage(desc).setNegativeButton(android.R.string.cancel, null).create();
        dialog.show();
    }
}
