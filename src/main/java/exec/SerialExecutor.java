/*
 * Feeds runnables one at a time to a wrapped executor, wrapping each in a TaskEvent that refers
 * back to this executor. Both methods lock this instance, so the queue and active change together.
 */
package exec;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import task.TaskEvent;

public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        tasks.offer(new TaskEvent(this, runnable, 15));
        // Nothing starts while a task is active; scheduleNext sets active to null when the queue
        // is empty, so the next execute starts at once.
        if (active == null) scheduleNext();
    }

    public synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) executor.execute(active);
    }
}
