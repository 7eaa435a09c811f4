/*
 * Runnable that acts only when kind is 1. It lowers the current thread to background priority,
 * which stays in effect after run returns. It then runs the work if that is a Runnable; the work
 * is the target's primary field for an EmojiMetadataRepo and the target itself otherwise.
 */
package task;

import android.os.Process;

import app.ui.EmojiMetadataRepo;

public final class BackgroundTask implements Runnable {
    private final Object target;
    private final int kind;

    public BackgroundTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            Object work = target instanceof EmojiMetadataRepo ? ((EmojiMetadataRepo) target).primary : target;
            if (work instanceof Runnable) ((Runnable) work).run();
        }
    }
}
