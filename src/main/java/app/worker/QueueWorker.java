/*
 * Queues runnables and starts worker threads that each run a DispatchRunnable of kind 9 over this
 * object. The threads are kept in a set so that shutdown can interrupt them. The counters and the
 * queue are concurrent types because execute and the workers use them from different threads.
 */
package app.worker;

import app.error.ErrorHandler;
import app.task.DispatchRunnable;

import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class QueueWorker {
    public static Object errorHandler = new ErrorHandler();

    public final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    public final AtomicInteger currentThreads = new AtomicInteger();
    public final AtomicInteger idleCount = new AtomicInteger();
    public final AtomicLong lastRun = new AtomicLong();
    public final Set<Thread> threads = ConcurrentHashMap.newKeySet();
    public final int maxThreads;
    public final int maxIdle;
    public final long keepAliveMs;
    private volatile boolean running = true;

    public QueueWorker(int maxThreads, int maxIdle, long keepAliveMs) {
        this.maxThreads = maxThreads;
        this.maxIdle = maxIdle;
        this.keepAliveMs = keepAliveMs;
    }

    public boolean isRunning() {
        return running;
    }

    public void execute(Runnable task) {
        queue.offer(task);
        // While currentThreads is above zero, no thread is started here and the task simply waits
        // in the queue.
        if (currentThreads.get() > 0) return;
        int n = idleCount.get();
        // compareAndSet reserves slot n, so when two callers read the same count only one of them
        // starts a thread. For example, with maxThreads 2 and a count of 1, the winner moves the
        // count to 2 and names its thread QueueWorker-1.
        if (n < maxThreads && idleCount.compareAndSet(n, n + 1)) {
            Thread t = new Thread(new DispatchRunnable(this, 9), "QueueWorker-" + n);
            threads.add(t);
            t.start();
        }
    }

    public void shutdown() {
        running = false;
        for (Thread t : threads) t.interrupt();
    }
}
