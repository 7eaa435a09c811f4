package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that remembers the last position it was told to move to. It also keeps track of one
 * replaceable item decoration.
 */
public class CustomRecyclerView extends RecyclerView {

    private ItemDecoration divider;
    public int position = -1;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void moveToPosition(int position) {
        this.position = position;
        scrollToPosition(position);
    }

    public void addDivider(ItemDecoration decoration) {
        // Only the decoration added through this method is replaced; decorations added in other
        // ways stay.
        if (divider != null) removeItemDecoration(divider);
        addItemDecoration(divider = decoration);
    }

    /**
     * Same as addDivider, so it also replaces the tracked decoration.
     */
    public void addDecoration(ItemDecoration decoration) {
        addDivider(decoration);
    }
}
