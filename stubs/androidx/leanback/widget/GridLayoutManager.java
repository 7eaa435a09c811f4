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

public class GridLayoutManager {
    public static final Rect oOoOoO0oOo0oO0o0 = new Rect();
    public final ViewGroup host;
    public IntFunction<View> viewFactory;
    public final SparseArray<View> attached = new SparseArray<>();
    public final List<IntConsumer> selectedListeners = new ArrayList<>();
    public int oOoO0Oo0OoOoOoOo;
    public int OoOo0o0oOoO0oOo0;
    public final List<View> OoO0oOoO0o0OoOo0 = new ArrayList<>();
    public final ChildHelper oOoOoOoOoOoOoO0o = new ChildHelper();
    public final OrientationHelper oOoOoO0Oo0oO0o0O = new OrientationHelper();
    public int oOoOoO0oOo0oO0O0;
    public int oOo0oOo0O0oOoO0o = -1;
    public oOoOo0O0Oo0O0o0o_2 OoOo0O0oOo0Oo0o0;
    public int oOoOoO0O0o0O0o0o = -1;
    public int oOoOo0Oo0OoOo0Oo = 1;
    public final Grid OoO0oOo0Oo0oOo0o = new Grid();
    public final alignment.AxisPair OoOo0Oo0OoOoO0O0 = new alignment.AxisPair();
    public int oOoOo0oOoOo0O0oO;
    public final viewstate.ChildStates OoOoO0o0O0O0o0oO = new viewstate.ChildStates();
    public final State OoOo0OoO0OoO0oO0 = new State();
    public int rowSize;
    public int scrollMin, scrollMax;

    public GridLayoutManager(ViewGroup host) {
        this.host = host;
    }

    public class ChildHelper {
        public int OoOoOo0O0Oo0o0oO(View v) { return host.indexOfChild(v); }
    }

    public class OrientationHelper {
        public int oOoO0o0oOo0oO0Oo(View v) { return oOoOoO0oOo0oO0O0 == 0 ? v.getRight() : v.getBottom(); }
        public int OoOoO0O0o0oOoO0O(View v) { return oOoOoO0oOo0oO0O0 == 0 ? v.getLeft() : v.getTop(); }
    }

    public static class Grid {
        public boolean oOoOoOo0oOo0o0oO;
    }

    public static class State {
        public boolean oOoOo0O0Oo0o0OoO;
        public int itemCount;
        public int oOo0oOo0Oo0oO0Oo() { return itemCount; }
    }

    public View oOoOoO0oOo0oO0O0(int position) { return attached.get(position); }

    private void recycle(View v, Object recycler) {
        int i = attached.indexOfValue(v);
        if (i >= 0) attached.removeAt(i);
        ((List<View>) recycler).add(v);
    }

    public void OoOo0O0o0O0O0o0o(Object recycler, int index, View v) { host.removeViewAt(index); recycle(v, recycler); }

    public void oOoO0OoOoOoOo0o0(View v, Object recycler) { host.removeView(v); recycle(v, recycler); }

    private static ViewGroup.MarginLayoutParams margins(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        return p instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) p : new ViewGroup.MarginLayoutParams(0, 0);
    }

    public void OoO0oOoO0o0OoOo0(Rect r, View v) {
        ViewGroup.MarginLayoutParams m = margins(v);
        r.set(v.getLeft() - m.leftMargin, v.getTop() - m.topMargin, v.getRight() + m.rightMargin, v.getBottom() + m.bottomMargin);
    }

    public View oOoOo0oO0o0O0oO0(int position) {
        View v = OoO0oOoO0o0OoOo0.isEmpty() ? viewFactory.apply(position) : OoO0oOoO0o0OoOo0.remove(0);
        attached.put(position, v);
        return v;
    }

    public void oOo0oOo0Oo0oO0Oo(View v, int index, boolean disappearing) {
        if (v.getParent() == null) host.addView(v, index);
        v.setAlpha(disappearing ? 0f : 1f);
    }

    public boolean oOoO0oO0oO0OoO0O() { return host.hasFocus(); }

    public void OoOoO0O0Oo0oO0Oo() { for (IntConsumer l : selectedListeners) l.accept(oOoOoO0O0o0O0o0o); }

    public void oOoO0OoOo0OoOo0o(View v) {
        int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int row = rowSize > 0 ? View.MeasureSpec.makeMeasureSpec(rowSize, View.MeasureSpec.EXACTLY) : free;
        if (oOoOoO0oOo0oO0O0 == 0) v.measure(free, row); else v.measure(row, free);
    }

    public static int oOo0oOoOoO0OoO0o(View v) { return v.getMeasuredWidth() + margins(v).leftMargin + margins(v).rightMargin; }

    public static int OoOo0O0oO0O0oO0O(View v) { return v.getMeasuredHeight() + margins(v).topMargin + margins(v).bottomMargin; }

    public int OoO0oO0OoOoO0Oo0(int row) { return row * rowSize; }

    public void OoO0oOoO0oOo0Oo0(int row, int start, int end, int startSecondary, View v) {
        int size = oOoOoO0oOo0oO0O0 == 0 ? OoOo0O0oO0O0oO0O(v) : oOo0oOoOoO0OoO0o(v);
        if (oOoOoO0oOo0oO0O0 == 0) v.layout(start, startSecondary, end, startSecondary + size);
        else v.layout(startSecondary, start, startSecondary + size, end);
    }

    public void OoO0oO0Oo0o0oO0o() {
        scrollMin = scrollMax = 0;
        for (int i = 0; i < host.getChildCount(); i++) {
            View v = host.getChildAt(i);
            scrollMin = Math.min(i == 0 ? Integer.MAX_VALUE : scrollMin, oOoOoO0Oo0oO0o0O.OoOoO0O0o0oOoO0O(v));
            scrollMax = Math.max(scrollMax, oOoOoO0Oo0oO0o0O.oOoO0o0oOo0oO0Oo(v));
        }
    }

    public int oOoO0OoOoO0OoO0o(int moves, boolean preventScroll) {
        while (moves != 0) {
            View v = attached.get(oOoOoO0O0o0O0o0o + Integer.signum(moves) * oOoOo0Oo0OoOo0Oo);
            if (v == null || v.getVisibility() != View.VISIBLE) break;
            oOoOoO0O0o0O0o0o += Integer.signum(moves) * oOoOo0Oo0OoOo0Oo;
            moves -= Integer.signum(moves);
        }
        return moves;
    }

    public boolean oOo0oOo0oOoOoO0o() { return OoOo0OoO0OoO0oO0.itemCount == 0 || attached.get(OoOo0OoO0OoO0oO0.itemCount - 1) != null; }

    public boolean oOoOo0o0o0o0O0o0() { return OoOo0OoO0OoO0oO0.itemCount == 0 || attached.get(0) != null; }

    public void oOo0oO0o0oOo0o0O() { host.requestLayout(); }
}
