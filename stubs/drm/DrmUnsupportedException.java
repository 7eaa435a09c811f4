// Stand-in for the media engine's unsupported-DRM failure (library piece), written from its callers.
package drm;

public class DrmUnsupportedException extends Exception {
}
