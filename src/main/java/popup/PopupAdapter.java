/*
 * Feeds the given items to a TextAdapter and lets item views take focus in touch mode.
 */
package popup;

import android.view.ViewGroup;

import com.fongmi.android.tv.ui.adapter.TextAdapter;

import java.util.List;

import app.task.RecyclerHolder;

public class PopupAdapter extends TextAdapter {
    public int position;

    public PopupAdapter(List<?> items) {
        this.items.addAll(items);
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerHolder holder = super.onCreateViewHolder(parent, viewType);
        // Without this, touching an item would not give its view focus.
        holder.itemView.setFocusableInTouchMode(true);
        return holder;
    }
}
