// Stand-in for leanback's pending-move scroller (library piece), written from its callers.
package androidx.leanback.widget;

/**
 * Stopping here only clears a flag and the manager's reference, and no scrolling is ever driven.
 */
public class PendingMoveSmoothScroller {
    public final GridLayoutManager layoutManager;
    public final PendingMoveSmoothScroller self = this;
    public boolean staggeredGrid;
    public int pendingMoves;
    public int targetPosition = -1;
    public boolean running = true;

    public PendingMoveSmoothScroller(GridLayoutManager manager, int moves, boolean staggered) {
        layoutManager = manager;
        pendingMoves = moves;
        staggeredGrid = staggered;
    }

    public void stop() {
        running = false;
        if (layoutManager.pendingMoveSmoothScroller == this) {
            layoutManager.pendingMoveSmoothScroller = null;
        }
    }
}
