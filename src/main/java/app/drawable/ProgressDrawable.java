/*
 * Drawable that strokes a 270 degree arc and, while active, rotates it by redrawing itself each
 * frame.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ProgressDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean active;
    public float angle;

    public void setAnimationActive(boolean active) {
        this.active = active;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        // The arc fills the bounds and starts at angle, leaving a 90 degree gap. useCenter false
        // draws only the arc, not a wedge.
        canvas.drawArc(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, angle, 270f, false, paint);
        if (!active) return;
        // Advances 6 degrees per draw, wrapping at 360, so 357 becomes 3. A full turn takes 60
        // frames. invalidateSelf then schedules the next draw, and the loop stops once active is
        // false.
        angle = (angle + 6f) % 360f;
        invalidateSelf();
    }

    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter cf) { paint.setColorFilter(cf); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
