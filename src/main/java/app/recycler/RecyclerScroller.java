/*
 * Wraps an OverScroller for vertical flings and notifies listeners of scroll state changes.
 */
package app.recycler;

import android.content.Context;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

public class RecyclerScroller {
    public final OverScroller scroller;
    public final List<IntConsumer> listeners = new ArrayList<>();
    public int scrollState;

    public RecyclerScroller(Context context) {
        scroller = new OverScroller(context);
    }

    public void fling(int velocityY) {
        // Starts at y 0, with no horizontal travel, and y bounded to plus or minus 100000. The
        // state then switches to 2.
        scroller.fling(0, 0, 0, velocityY, 0, 0, -100000, 100000);
        setScrollState(2);
    }

    public void setScrollState(int state) {
        // Listeners hear only real changes. Setting the same state twice notifies once.
        if (state == scrollState) return;
        scrollState = state;
        for (IntConsumer l : listeners) l.accept(state);
    }

    public void finishScroll() {
        // Stops the scroller at once but leaves scrollState unchanged.
        scroller.abortAnimation();
    }
}
