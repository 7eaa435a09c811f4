// Stand-in for the media engine's DRM session manager (library piece), written from its callers.
package drm;

import android.os.Looper;

public interface DrmSessionProvider {
    DrmSession createLoadResult(DrmEventDispatcher dispatcher, format.TrackFormat format);

    SessionReference acquireSessionReference(DrmEventDispatcher dispatcher, format.TrackFormat format);

    int getTrackType(format.TrackFormat format);

    void attachLooper(Looper looper, player.PlayerHandle handle);

    void release();
}
