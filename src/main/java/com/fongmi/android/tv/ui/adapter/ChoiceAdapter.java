/*
 * Text list that marks the row at selectedPosition as selected. The field starts at 0, so the
 * first row is selected by default.
 */
package com.fongmi.android.tv.ui.adapter;

import app.task.RecyclerHolder;

public class ChoiceAdapter extends TextAdapter {

    public int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setSelected(position == selectedPosition);
    }
}
