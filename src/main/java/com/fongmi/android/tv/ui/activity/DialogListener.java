/*
 * Handles a button press in a HistoryActivity dialog. Kind 0 turns the history adapter's edit mode
 * off, and every kind dismisses the dialog.
 */
package com.fongmi.android.tv.ui.activity;

import android.content.DialogInterface;

public class DialogListener implements DialogInterface.OnClickListener {

    public final HistoryActivity activity;
    public final int kind;

    public DialogListener(HistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) activity.adapter.setEditMode(false);
        dialog.dismiss();
    }
}
