// Stand-in for the media UI's default time bar (library piece), written from its callers.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's ScrubListener also has start and move callbacks and passes the time bar to
 * onScrubStop, which this stub omits.
 */
public class DefaultTimeBar extends View {
    public interface ScrubListener {
        void onScrubStop(long position, boolean canceled);
    }

    public final List<ScrubListener> listeners = new ArrayList<>();
    public boolean scrubbing;
    public long scrubPosition;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public void startScrubbing(long position) {
        scrubbing = true;
        scrubPosition = position;
        setPressed(true);
    }

    public void stopScrubbing(boolean canceled) {
        if (!scrubbing) return;
        scrubbing = false;
        setPressed(false);
        invalidate();
        for (ScrubListener l : listeners) l.onScrubStop(scrubPosition, canceled);
    }
}
