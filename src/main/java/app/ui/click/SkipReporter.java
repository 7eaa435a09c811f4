/*
 * A frame view that can be dimmed and disabled, and that shows a chosen options list in a dialog
 * placed under an anchor view. The dialog's only content is one RecyclerView, so select swaps its
 * adapter, closes the dialog, moves the window and shows it again.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.player.Renderer;
import app.task.RecyclerAdapter;

public class SkipReporter extends FrameLayout {
    public boolean enabled = true;
    public Renderer renderer;
    public TrackAdapter adapter;
    public RecyclerAdapter firstOption;
    public RecyclerAdapter secondOption;
    public final View view;
    public final RecyclerView settingsView;
    public final Dialog dialog;
    public SkipReporter(Context context) {
        super(context);
        addView(view = new View(context));
        settingsView = new RecyclerView(context);
        dialog = new Dialog(context);
        dialog.setContentView(settingsView);
    }
    public void updateEnabled(boolean enabled) {
        this.enabled = enabled;
        setEnabled(enabled);
        // The disabled state is drawn at one third opacity, so the view still shows but reads as
        // inactive.
        setAlpha(enabled ? 1f : 0.33f);
    }
    public void select(RecyclerAdapter option, View anchor) {
        settingsView.setAdapter(option);
        dialog.dismiss();
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = at[0];
        // Adding the anchor's height to its top puts the dialog directly below it; for example, an
        // anchor at y 100 with height 40 gives y 140.
        params.y = at[1] + anchor.getHeight();
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }
}
