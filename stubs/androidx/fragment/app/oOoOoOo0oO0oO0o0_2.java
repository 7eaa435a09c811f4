// Stand-in for the fragment library's dialog fragment (library piece), written from its callers.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class oOoOoOo0oO0oO0o0_2 implements DialogInterface.OnDismissListener {
    public boolean OoOo0OoOoO0oOo0o = true;
    public Dialog oOoOo0Oo0o0O0O0o_3;
    public DialogInterface.OnDismissListener oOoOo0oOo0OoO0Oo = this;
    public View view;
    public boolean dismissed;

    public View oOoOoO0oO0oOoOoO() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissed = true;
    }
}
