/*
 * Process-wide event hub: one shared instance holds listeners, and post hands each event to them.
 */
package app.boot;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class EventHub {
    private static final EventHub INSTANCE = new EventHub();
    public final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public static EventHub instance() {
        return INSTANCE;
    }

    /**
     * Runs on the caller's thread in registration order; an exception from one listener stops the
     * later ones. The copy-on-write list lets listeners register or unregister during a post
     * without affecting that pass.
     */
    public void post(Object event) {
        for (Consumer<Object> listener : listeners) listener.accept(event);
    }
}
