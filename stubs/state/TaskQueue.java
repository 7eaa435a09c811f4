// Stand-in for the media engine's serial task queue (library piece), written from its callers.
package state;

import android.os.Handler;
import android.os.Looper;

public class TaskQueue {
    private final Handler handler;

    public TaskQueue(Looper looper) {
        handler = new Handler(looper);
    }

    public void execute(Runnable task) {
        handler.post(task);
    }
}
