// Stand-in for the danmaku library's canvas displayer (library piece), written from its callers.
package danmaku;

import android.graphics.Paint;

public final class AndroidDisplayer {
    public final DisplayConfig config = new DisplayConfig();

    public static final class DisplayConfig {
        public final Paint strokePaint = new Paint();
        public boolean isTranslucent;
        public int transparency = 255;
        public boolean hasShadow;
        public boolean hasStroke = true;
        public boolean hasProjection;
        public float strokeWidth = 3.5f;
        public float scaleTextSize = 1.0f;
        public int margin;

        public DisplayConfig() {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
        }
    }
}
