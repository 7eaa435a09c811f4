// Stand-in for the fragment library's dialog fragment (library piece), written from its callers.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class DialogFragment implements DialogInterface.OnDismissListener {
    public boolean showsDialog = true;
    public Dialog dialog;
    public DialogInterface.OnDismissListener onDismissListener = this;
    public View view;
    public boolean dismissed;

    public View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }

    /**
     * Only sets a flag; the library's dismisses the fragment.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissed = true;
    }
}
