// Stand-in for the core library's activity-recreator posted steps (library piece), written from its callers.
package tasks;

import android.app.Application;

import recreate.RecreateCallbacks;

public class DelayedPost implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public DelayedPost(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((RecreateCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) second);
        }
    }
}
