// Stand-in for leanback's grid layout manager (library piece), written from its callers: lays the children of its host out in rows; views for adapter positions come from viewFactory.
package androidx.leanback.widget;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

/**
 * Unlike leanback's manager, a RecyclerView.LayoutManager fed by RecyclerView's Recycler, this
 * stub works directly on a plain ViewGroup host, keeping its own recycled-view list and position
 * map.
 */
public class GridLayoutManager {
    public static final Rect tempRect = new Rect();
    public final ViewGroup host;
    public IntFunction<View> viewFactory;
    public final SparseArray<View> attached = new SparseArray<>();
    public final List<IntConsumer> selectedListeners = new ArrayList<>();
    public int positionDeltaInPreLayout;
    public int flag;
    public final List<View> recycler = new ArrayList<>();
    public final ChildHelper childHelper = new ChildHelper();
    public final OrientationHelper orientationHelper = new OrientationHelper();
    public int orientation;
    public int childVisibility = -1;
    public PendingMoveSmoothScroller pendingMoveSmoothScroller;
    public int focusPosition = -1;
    public int numRows = 1;
    public final Grid grid = new Grid();
    public final alignment.AxisPair windowAlignment = new alignment.AxisPair();
    public int scrollOffsetSecondary;
    public final viewstate.ChildStates childrenStates = new viewstate.ChildStates();
    public final State state = new State();
    public int rowSize;
    public int scrollMin, scrollMax;

    public GridLayoutManager(ViewGroup host) {
        this.host = host;
    }

    public class ChildHelper {
        public int indexOfChild(View v) { return host.indexOfChild(v); }
    }

    public class OrientationHelper {
        public int getDecoratedEnd(View v) { return orientation == 0 ? v.getRight() : v.getBottom(); }
        public int getDecoratedStart(View v) { return orientation == 0 ? v.getLeft() : v.getTop(); }
    }

    public static class Grid {
        public boolean reversedFlow;
    }

    public static class State {
        public boolean inPreLayout;
        public int itemCount;
        public int getItemCount() { return itemCount; }
    }

    public View findViewByPosition(int position) { return attached.get(position); }

    private void recycle(View v, Object recycler) {
        int i = attached.indexOfValue(v);
        if (i >= 0) attached.removeAt(i);
        ((List<View>) recycler).add(v);
    }

    public void scrapOrRecycleView(Object recycler, int index, View v) { host.removeViewAt(index); recycle(v, recycler); }

    public void removeAndRecycleView(View v, Object recycler) { host.removeView(v); recycle(v, recycler); }

    private static ViewGroup.MarginLayoutParams margins(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        return p instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) p : new ViewGroup.MarginLayoutParams(0, 0);
    }

    public void getDecoratedBoundsWithMargins(Rect r, View v) {
        ViewGroup.MarginLayoutParams m = margins(v);
        r.set(v.getLeft() - m.leftMargin, v.getTop() - m.topMargin, v.getRight() + m.rightMargin, v.getBottom() + m.bottomMargin);
    }

    public View getViewForPosition(int position) {
        // The first recycled view is reused for any position and never rebound, where the
        // library's recycler picks a matching view type and binds it to that position.
        View v = recycler.isEmpty() ? viewFactory.apply(position) : recycler.remove(0);
        attached.put(position, v);
        return v;
    }

    public void addViewInt(View v, int index, boolean disappearing) {
        if (v.getParent() == null) host.addView(v, index);
        v.setAlpha(disappearing ? 0f : 1f);
    }

    public boolean hasFocus() { return host.hasFocus(); }

    public void dispatchChildSelected() { for (IntConsumer l : selectedListeners) l.accept(focusPosition); }

    public void measureChild(View v) {
        int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int row = rowSize > 0 ? View.MeasureSpec.makeMeasureSpec(rowSize, View.MeasureSpec.EXACTLY) : free;
        if (orientation == 0) v.measure(free, row); else v.measure(row, free);
    }

    public static int getDecoratedMeasuredWidthWithMargin(View v) { return v.getMeasuredWidth() + margins(v).leftMargin + margins(v).rightMargin; }

    public static int getDecoratedMeasuredHeightWithMargin(View v) { return v.getMeasuredHeight() + margins(v).topMargin + margins(v).bottomMargin; }

    public int getRowStartSecondary(int row) { return row * rowSize; }

    public void layoutChild(int row, int start, int end, int startSecondary, View v) {
        int size = orientation == 0 ? getDecoratedMeasuredHeightWithMargin(v) : getDecoratedMeasuredWidthWithMargin(v);
        if (orientation == 0) v.layout(start, startSecondary, end, startSecondary + size);
        else v.layout(startSecondary, start, startSecondary + size, end);
    }

    /**
     * Limits come only from the edges of the children now attached, zero when there are none,
     * rather than from the grid and window alignment.
     */
    public void updateScrollLimits() {
        scrollMin = scrollMax = 0;
        for (int i = 0; i < host.getChildCount(); i++) {
            View v = host.getChildAt(i);
            scrollMin = Math.min(i == 0 ? Integer.MAX_VALUE : scrollMin, orientationHelper.getDecoratedStart(v));
            scrollMax = Math.max(scrollMax, orientationHelper.getDecoratedEnd(v));
        }
    }

    public int processSelectionMoves(int moves, boolean preventScroll) {
        while (moves != 0) {
            View v = attached.get(focusPosition + Integer.signum(moves) * numRows);
            if (v == null || v.getVisibility() != View.VISIBLE) break;
            focusPosition += Integer.signum(moves) * numRows;
            moves -= Integer.signum(moves);
        }
        return moves;
    }

    public boolean hasCreatedLastItem() { return state.itemCount == 0 || attached.get(state.itemCount - 1) != null; }

    public boolean hasCreatedFirstItem() { return state.itemCount == 0 || attached.get(0) != null; }

    public void requestLayout() { host.requestLayout(); }
}
