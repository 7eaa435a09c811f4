// Stand-in for the media engine's DRM backend (ExoMediaDrm-like) (library piece), written from its callers.
package drm;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DrmBackend {
    byte[] openSession() throws MediaDrmException;

    void onSessionOpened(byte[] sessionId);

    void onSessionEvent(DrmEventListener listener);

    void onKeysRestored(byte[] sessionId, player.PlayerHandle handle);

    Object getKeyRequest(byte[] scope, List init, int keyType, HashMap optionalParameters);

    byte[] provideKeyResponse(byte[] scope, byte[] response);

    ProvisionData getPropertyReader();

    void provideProvisionResponse(byte[] data);

    boolean provideProvisionRequest(String url, byte[] data);

    Map<String, String> getPropertyMap(byte[] sessionId);

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    int getMaxConcurrentSessions();

    Object createCryptoConfig(byte[] sessionId);

    void release();
}
