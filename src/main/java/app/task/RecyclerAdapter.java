/*
 * Base adapter that leaves views and binding to subclasses and refreshes all attached views on any
 * change.
 */
package app.task;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class RecyclerAdapter {
    public final ArrayList<RecyclerView> views = new ArrayList<>();
    public abstract RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindViewHolder(RecyclerHolder holder, int position);
    public abstract int getItemCount();
    public int getItemViewType(int position) { return 0; }
    /**
     * Iterates over a copy, so a refresh that attaches or detaches views does not disturb the
     * loop.
     */
    public void notifyDataSetChanged() { for (RecyclerView view : new ArrayList<>(views)) view.refresh(); }
    /**
     * Range inserts and removals ignore their bounds and do a full refresh.
     */
    public void notifyItemRangeInserted(int start, int count) { notifyDataSetChanged(); }
    public void notifyItemRangeRemoved(int start, int count) { notifyDataSetChanged(); }
}
