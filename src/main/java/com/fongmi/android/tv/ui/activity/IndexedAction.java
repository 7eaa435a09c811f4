/*
 * Selects and focuses one row of an EpisodeDialog's grid, but only for kind 2; for any other kind
 * it returns before any cast.
 */
package com.fongmi.android.tv.ui.activity;

import androidx.leanback.widget.VerticalGridView;

import popup.EpisodeDialog;

public class IndexedAction implements Runnable {

    public final Object dialog;
    public final int index;
    public final int kind;

    public IndexedAction(Object dialog, int index, int kind) {
        this.dialog = dialog;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) return;
        // For kind 2, the dialog must be an EpisodeDialog and its binding.recycler a
        // VerticalGridView, or the casts throw.
        VerticalGridView grid = (VerticalGridView) ((EpisodeDialog) dialog).binding.recycler;
        grid.setSelectedPosition(index);
        // Focus is requested after selection, so the newly selected row receives it.
        grid.requestFocus();
    }
}
