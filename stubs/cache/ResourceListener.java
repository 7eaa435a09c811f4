// Stand-in for the image library's resource release listener (library piece), written from its callers.
package cache;

public interface ResourceListener {
    void onResourceReleased(Key key, EngineResource resource);
}
