// Stand-in for the media engine's loader release callback (library piece), written from its callers.
package loader;

public interface ReleaseCallback {
    void release();

    void onIdle();
}
