// Stand-in for the media engine's seek-map time-to-sample lookup (library piece), written from its callers.
package anim;

public interface AnimatorHolder {
    long getSampleIndex(long timeUs);
}
