// Stand-in for the UI toolkit's recycler list (library piece), written from its callers: a linear list that builds and binds one holder per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.task.RecyclerAdapter;
import app.task.RecyclerHolder;

/**
 * Unlike the library list, which creates and recycles views only for the visible items, this stub
 * builds, binds and adds a holder for every adapter item on each refresh, inside a LinearLayout.
 */
public class RecyclerView extends LinearLayout {
    private RecyclerAdapter adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator = new ItemAnimator();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<RecyclerHolder> holders = new ArrayList<>();
    private boolean fixedSize;
    public static class LayoutManager { }
    public static class ItemAnimator { }
    public static class State { }
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }
    public RecyclerView(Context context) { this(context, null); }
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
    public RecyclerAdapter getAdapter() { return adapter; }
    public void setAdapter(RecyclerAdapter adapter) {
        if (this.adapter != null) this.adapter.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.views.add(this);
        refresh();
    }
    public void refresh() {
        removeAllViews();
        for (RecyclerHolder holder : holders) holder.recyclerView = null;
        holders.clear();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.recyclerView = this;
            holder.adapter = adapter;
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
            applyOffsets(holder.itemView);
        }
    }
    private void applyOffsets(View view) {
        Rect rect = new Rect();
        for (ItemDecoration decoration : decorations) decoration.getItemOffsets(rect, view, this, new State());
        if (view.getLayoutParams() instanceof MarginLayoutParams) ((MarginLayoutParams) view.getLayoutParams()).setMargins(rect.left, rect.top, rect.right, rect.bottom);
    }
    public int getAdapterPositionInRecyclerView(RecyclerHolder holder) {
        return holder.recyclerView == this && holders.contains(holder) ? holder.position : -1;
    }
    public int getChildAdapterPosition(View view) {
        for (RecyclerHolder holder : holders) if (holder.itemView == view) return holder.position;
        return -1;
    }
    public void scrollToPosition(int position) {
        if (position < 0 || position >= holders.size()) return;
        View view = holders.get(position).itemView;
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()));
        // Taking focus is extra here, since the library's scrollToPosition only scrolls.
        view.requestFocus();
    }
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        for (RecyclerHolder holder : holders) applyOffsets(holder.itemView);
    }
    /**
     * Offsets already applied stay on the views here, while the library invalidates decoration
     * insets and requests a new layout.
     */
    public void removeItemDecoration(ItemDecoration decoration) { decorations.remove(decoration); }
    public void setHasFixedSize(boolean fixedSize) { this.fixedSize = fixedSize; }
    public ItemAnimator getItemAnimator() { return itemAnimator; }
    public void setItemAnimator(ItemAnimator animator) { this.itemAnimator = animator; }
    public LayoutManager getLayoutManager() { return layoutManager; }
    public void setLayoutManager(LayoutManager layoutManager) { this.layoutManager = layoutManager; }
}
