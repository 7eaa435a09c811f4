/*
 * Handles a tap on a track row: it makes that row the adapter's selection, redraws the list only
 * if the choice changed, and then dismisses the reporter's dialog.
 */
package app.ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final TrackAdapter adapter;
    public final int position;
    public ItemClickListener(TrackAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        SkipReporter reporter = (SkipReporter) adapter.items;
        if (position != adapter.selectedIndex) {
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
        reporter.dialog.dismiss();
    }
}
