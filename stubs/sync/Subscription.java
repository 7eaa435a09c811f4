// Stand-in for a stream subscription's delivery step (library piece), written from its callers.
package sync;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

public class Subscription {
    public final Consumer<Object> subscriber;
    public final ConcurrentLinkedQueue<Object> pending = new ConcurrentLinkedQueue<>();
    public volatile boolean cancelled;

    public Subscription(Consumer<Object> subscriber) {
        this.subscriber = subscriber;
    }

    public void dispatch() {
        for (Object v; !cancelled && (v = pending.poll()) != null; ) subscriber.accept(v);
    }
}
