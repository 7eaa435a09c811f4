// Stand-in for the media engine's player implementation (library piece), written from its callers.
package player;

import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.AnalyticsCollector;
import media.VideoSize;

public class PlayerImpl {
    public static class ListenerSet {
        public final List<Object> listeners = new CopyOnWriteArrayList<>();
        public final List<Object[]> sent = new ArrayList<>();

        public void add(Object listener) {
            listeners.add(listener);
        }

        public void sendEvent(int eventFlag, Object event) {
            sent.add(new Object[]{eventFlag, event});
            if (event instanceof util.ListenerEvent) for (Object l : listeners) ((util.ListenerEvent) event).invoke(l);
        }
    }

    private final Looper looper;
    public final ListenerSet listeners = new ListenerSet();
    public final AnalyticsCollector analytics = new AnalyticsCollector();
    public final List<Object[]> rendererMessages = new ArrayList<>();
    public Surface videoSurface;
    public VideoSize videoSize;

    public PlayerImpl(Looper looper) {
        this.looper = looper;
    }

    public void verifyThread() {
        if (Looper.myLooper() != looper) throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    /**
     * Only records the message here; the media engine sends one to each renderer of that track
     * type.
     */
    public void sendRendererMessage(Object payload, int trackType, int messageType) {
        rendererMessages.add(new Object[]{payload, trackType, messageType});
    }

    /**
     * Only stored here; the media engine also passes the surface to its renderers.
     */
    public void setVideoSurface(Surface surface) {
        videoSurface = surface;
    }
}
