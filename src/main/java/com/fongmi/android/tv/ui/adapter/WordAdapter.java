/*
 * Text list adapter that keeps a listener object; refresh rebinds every row.
 */
package com.fongmi.android.tv.ui.adapter;

public class WordAdapter extends TextAdapter {

    public final Object listener;

    public WordAdapter(Object listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
