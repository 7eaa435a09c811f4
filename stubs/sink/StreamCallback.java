// Stand-in for the media engine's audio track stream callback (library piece): relays events to the holder's listener on the holder's handler.
package sink;

import android.os.Handler;

import app.spider.SpiderHolder;

public final class StreamCallback {
    private final SpiderHolder holder;

    public StreamCallback(SpiderHolder holder) {
        this.holder = holder;
    }

    public void onPositionDiscontinuity() {
        ((Handler) holder.holder).post(() -> ((AudioListener) holder.second).onPositionDiscontinuity());
    }
}
