// Stand-in for the customview library's view drag helper settle step (library piece), written from its callers.
package drag;

import android.view.View;
import android.widget.OverScroller;

public class DragHelper {
    public final OverScroller scroller;
    public View captured;

    public DragHelper(View parent) {
        scroller = new OverScroller(parent.getContext());
    }

    public void smoothSlideTo(View view, int left, int durationMs) {
        captured = view;
        scroller.startScroll(view.getLeft(), 0, left - view.getLeft(), 0, durationMs);
    }

    /**
     * This settles only horizontally and notifies no one. The library helper also moves vertically
     * and reports position and state changes to its callback.
     */
    public boolean continueSettling() {
        if (captured == null) return false;
        boolean more = scroller.computeScrollOffset();
        int dx = scroller.getCurrX() - captured.getLeft();
        if (dx != 0) captured.offsetLeftAndRight(dx);
        if (!more || scroller.isFinished()) {
            captured = null;
            return false;
        }
        return true;
    }
}
