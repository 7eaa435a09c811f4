// Stand-in for the media engine's DRM event listener (library piece), written from its callers.
package drm;

public interface DrmEventListener {
}
