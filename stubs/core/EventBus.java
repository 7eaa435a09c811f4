// Stand-in for the event bus library's entry (library piece), written from its callers.
package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Consumer<Object> subscriber) {
        subscribers.add(subscriber);
    }

    public void post(Object event) {
        // Every subscriber gets every event, with no matching by event type.
        for (Consumer<Object> subscriber : subscribers) subscriber.accept(event);
    }
}
