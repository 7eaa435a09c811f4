package com.fongmi.android.tv.ui.adapter;

import app.task.RecyclerHolder;
import app.ui.binding.TextItemBinding;
import app.ui.click.TrackAdapter;

/**
 * Row holder that keeps its track adapter and binding. The binding's root view becomes the row
 * view.
 */
public class TrackHolder extends RecyclerHolder {

    public final TrackAdapter adapter;
    public final TextItemBinding binding;

    public TrackHolder(TrackAdapter adapter, TextItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
