/*
 * Extends FrameLayout with a floating window and a pending task, both null until assigned.
 */
package player;

import android.content.Context;
import android.widget.FrameLayout;

import floating.FloatingWindow;

public class VideoPanel extends FrameLayout {
    public FloatingWindow floatingWindow;
    public Runnable pendingTask;

    public VideoPanel(Context context) {
        super(context);
    }
}
