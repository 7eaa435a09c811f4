/*
 * Text list that marks one row as activated: the row at toPosition. Both positions start at -1, so
 * no row is activated until toPosition is set and the rows are bound again.
 */
package com.fongmi.android.tv.ui.adapter;

import app.task.RecyclerHolder;

public class ButtonAdapter extends TextAdapter {

    public int fromPosition = -1;
    public int toPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setActivated(position == toPosition);
    }
}
