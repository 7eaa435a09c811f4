// Stand-in for the media UI library's subtitle view (library piece), written from its callers.
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class SubtitleView extends FrameLayout {
    public float fractionalTextSize = 0.0533f;

    public SubtitleView(Context context) {
        super(context);
    }

    public void setFractionalTextSize(float size) {
        fractionalTextSize = size;
        invalidate();
    }
}
