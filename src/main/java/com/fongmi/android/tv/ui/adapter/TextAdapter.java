/*
 * Base list adapter. Every row is a focusable TextView built in code, and each row shows
 * String.valueOf of its item, so a null item shows "null". The row count is the size of the public
 * items list, which subclasses may replace.
 */
package com.fongmi.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.task.RecyclerAdapter;
import app.task.RecyclerHolder;

public class TextAdapter extends RecyclerAdapter {

    public List items = new ArrayList<>();

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Making rows focusable lets remote-control key navigation move between them.
        view.setFocusable(true);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
