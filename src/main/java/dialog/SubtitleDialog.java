/*
 * Opens a dialog with a slider that changes subtitle text size live; subtitleView must be assigned
 * before show is called.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.SeekBar;

import androidx.media3.ui.SubtitleView;

public class SubtitleDialog {
    public SubtitleView subtitleView;
    public boolean enabled;
    public Dialog dialog;
    public SeekBar size;

    public void show(Activity activity) {
        size = new SeekBar(activity);
        size.setMax(100);
        // Progress is the size fraction times 1000, so 0.05 becomes 50; with max 100 the slider
        // spans fractions 0 to 0.1.
        size.setProgress((int) (subtitleView.fractionalTextSize * 1000));
        size.setEnabled(enabled);
        // The listener is attached after the initial progress is set, so opening the dialog leaves
        // the size alone; every later change, from the user or from code, rewrites it.
        size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean user) {
                subtitleView.setFractionalTextSize(progress / 1000f);
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Each call builds a new slider and dialog and replaces the fields.
        dialog = new Dialog(activity);
        dialog.setContentView(size);
        dialog.show();
    }
}
