/*
 * Tracks fling state for a ListView and reports whether the list can still move in the fling
 * direction.
 */
package app.scroll;

import android.view.View;
import android.widget.ListView;

public class ScrollHolder {
    public final ListView listView;
    public final View view;
    public final FlingState fling = new FlingState();
    public boolean running;
    public boolean needsInit;
    public boolean needsCancelTouch;

    public ScrollHolder(ListView listView) {
        this.listView = listView;
        this.view = listView;
    }

    public boolean isAnimating() {
        int dir = (int) Math.signum(fling.velocity);
        int count = listView.getCount();
        // No velocity or an empty adapter means nothing can move.
        if (dir == 0 || count == 0) return false;
        int children = listView.getChildCount();
        int first = listView.getFirstVisiblePosition();
        if (dir > 0) {
            // Moving down continues while items lie below the visible ones, or the last child
            // extends past the bottom. For example, 20 items with first 15 and 5 children leave
            // only the bottom check.
            return first + children < count || children == 0 || listView.getChildAt(children - 1).getBottom() > listView.getHeight();
        }
        // Moving up continues while items lie above, or the first child starts above the top edge.
        return first > 0 || children == 0 || listView.getChildAt(0).getTop() < 0;
    }
}
