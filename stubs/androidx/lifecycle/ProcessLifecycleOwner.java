// Stand-in for the lifecycle library's process lifecycle owner (library piece), written from its callers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Only counters and an event-recording registry here, with no activity callbacks or delayed pause
 * and stop dispatch.
 */
public class ProcessLifecycleOwner {
    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final Registry registry = new Registry();

    public static class Registry {
        public final List<LifecycleEvent> events = new ArrayList<>();
        public final List<java.util.function.Consumer<LifecycleEvent>> observers = new ArrayList<>();

        public void handleLifecycleEvent(LifecycleEvent event) {
            events.add(event);
            for (java.util.function.Consumer<LifecycleEvent> o : observers) o.accept(event);
        }
    }
}
