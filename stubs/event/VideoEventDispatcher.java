// Stand-in for the media engine's video event dispatcher (library piece), written from its callers.
package event;

public class VideoEventDispatcher {
    public final Object listener;

    public VideoEventDispatcher(Object listener) {
        this.listener = listener;
    }
}
