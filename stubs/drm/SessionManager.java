// Stand-in for the media engine's DRM session manager (library piece), written from its callers.
package drm;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import media.TrackFormat;

public class SessionManager {
    public static class Session {
        public final Looper looper;
        public final Object eventDispatcher;
        public final TrackFormat format;
        public final boolean placeholder;

        Session(Looper looper, Object eventDispatcher, TrackFormat format, boolean placeholder) {
            this.looper = looper;
            this.eventDispatcher = eventDispatcher;
            this.format = format;
            this.placeholder = placeholder;
        }
    }

    public int prepareCount;
    public Looper playbackLooper;
    public final List<SessionReference> references = new ArrayList<>();

    public Session acquireSession(Looper looper, Object eventDispatcher, TrackFormat format, boolean placeholder) {
        return new Session(looper, eventDispatcher, format, placeholder);
    }
}
