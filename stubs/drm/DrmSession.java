// Stand-in for the media engine's DRM session (library piece), written from its callers.
package drm;

public interface DrmSession {
    DrmSessionError getError();
}
