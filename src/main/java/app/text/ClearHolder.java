/*
 * Empties a list and then tells the adapter showing it to redraw every row, so the list and the
 * screen stay in step.
 */
package app.text;

import java.util.List;

import app.task.RecyclerAdapter;

public class ClearHolder {
    public final List items;
    public final RecyclerAdapter adapter;
    public ClearHolder(List items, RecyclerAdapter adapter) {
        this.items = items;
        this.adapter = adapter;
    }
    public void clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }
}
