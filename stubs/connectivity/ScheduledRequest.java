// Stand-in for the media engine's "tell one listener the network type" step (library piece), written from its callers.
package connectivity;

import java.lang.ref.WeakReference;

import util.NetworkTypeObserver;

public class ScheduledRequest {
    public final WeakReference<Object> target;
    public final NetworkTypeObserver observer;

    public ScheduledRequest(WeakReference<Object> target, NetworkTypeObserver observer) {
        this.target = target;
        this.observer = observer;
    }
}
