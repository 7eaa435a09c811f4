/*
 * Gesture listener that records the touch-down point in the holder's rectangle.
 */
package app.spider;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final SpiderHolder holder;

    GestureListener(SpiderHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        ((RectF) holder.second).set(e.getX(), e.getY(), e.getX(), e.getY());
        // Collapses the RectF to a zero-size rect at the touch point, and returning true marks the
        // down event as handled.
        return true;
    }
}
