// Stand-in for the futures library's pending counter (library piece), written from its callers.
package counter;

public class PendingCounter {
    public final Object lock = new Object();
    public long remaining;
    public boolean done;
    public Exception error;

    public PendingCounter(long remaining) {
        this.remaining = remaining;
    }

    public void complete() {
        done = true;
    }

    public void fail(Exception e) {
        error = e;
        done = true;
    }
}
