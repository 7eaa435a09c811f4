// Stand-in for the media engine's DRM session error (library piece), written from its callers.
package drm;

public class DrmSessionError extends Exception {
    public final int errorCode;

    public DrmSessionError(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
