/*
 * Holds a presenter, a position and the dialog it was shown in.
 */
package app.holder;

import android.app.Dialog;

public class PresenterHolder {
    public interface Presenter {
        void select(int position);
    }
    public final Presenter presenter;
    public final int position;
    public final Dialog dialog;
    public PresenterHolder(Presenter presenter, int position, Dialog dialog) {
        this.presenter = presenter;
        this.position = position;
        this.dialog = dialog;
    }
    /**
     * Only dismisses the dialog. The presenter is not called here.
     */
    public void finish() { dialog.dismiss(); }
}
