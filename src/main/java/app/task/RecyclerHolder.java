/*
 * Holds a list row's view together with the list, adapter and position it is bound to; a position
 * of -1 means unbound.
 */
package app.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHolder {
    public final View itemView;
    public RecyclerView recyclerView;
    public RecyclerAdapter adapter;
    public int position = -1;
    public RecyclerHolder(View itemView) { this.itemView = itemView; }
}
