/*
 * Wraps a DelayHandler in a nested Delay object that stores it untyped.
 */
package app.delay;

public class DelayHolder {
    public final Delay delay;

    public DelayHolder(DelayHandler handler) {
        delay = new Delay(handler);
    }

    public static class Delay {
        public final Object handler;

        public Delay(Object handler) {
            this.handler = handler;
        }
    }
}
