/*
 * Collects worker exceptions in a list and logs each one.
 */
package app.error;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ErrorHandler {
    public final List<Throwable> errors = new ArrayList<>();

    /**
     * Both handlers are synchronized, so appends from several threads happen one at a time on the
     * plain ArrayList.
     */
    public synchronized void onInterrupted(InterruptedException e) {
        errors.add(e);
        Log.w("QueueWorker", "worker interrupted", e);
    }

    public synchronized void onError(Exception e) {
        errors.add(e);
        Log.e("QueueWorker", "worker task failed", e);
    }
}
