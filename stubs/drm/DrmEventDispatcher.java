// Stand-in for the media engine's DRM event dispatcher (library piece), written from its callers.
package drm;

public class DrmEventDispatcher {
}
