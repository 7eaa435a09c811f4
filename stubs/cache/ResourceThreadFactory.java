// Stand-in for the image library's active-resources thread factory (library piece), written from its callers.
package cache;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class ResourceThreadFactory implements ThreadFactory {
    public ResourceThreadFactory(int kind) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "glide-active-resources");
        thread.setDaemon(true);
        return thread;
    }
}
