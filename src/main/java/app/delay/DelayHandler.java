/*
 * Hides a view after a delay by counting 100 ms ticks on the main thread.
 */
package app.delay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public class DelayHandler extends Handler {
    public final View view;
    public final long delayMs;
    public boolean scheduled;
    public boolean visible;
    public boolean stopped;
    public long elapsed;
    public DelayListener listener;

    public DelayHandler(View view, long delayMs) {
        // Bound to the main looper, so handleMessage runs on the UI thread and may touch the view.
        super(Looper.getMainLooper());
        this.view = view;
        this.delayMs = delayMs;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message code 12 counts as a tick, and once stopped is set the ticks stop
        // rescheduling.
        if (msg.what != 12 || stopped) return;
        elapsed += 100;
        // Each tick adds 100 ms. With delayMs 300, the third tick reaches 300 and hides the view.
        // Any delayMs of 100 or less hides it on the first tick. elapsed is never reset here.
        if (elapsed >= delayMs) {
            view.setVisibility(View.GONE);
            visible = false;
            scheduled = false;
        } else {
            sendEmptyMessageDelayed(12, 100L);
        }
    }
}
