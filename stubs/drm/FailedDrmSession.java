// Stand-in for the media engine's failed DRM session (library piece), written from its callers.
package drm;

public class FailedDrmSession implements DrmSession {
    private final DrmSessionError error;

    public FailedDrmSession(DrmSessionError error) {
        this.error = error;
    }

    @Override
    public DrmSessionError getError() {
        return error;
    }
}
