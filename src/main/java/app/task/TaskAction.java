/*
 * Pairs a target with an integer kind, and execute posts a TaskRunnable built from both to the
 * main thread through App.post.
 */
package app.task;

import app.dispatch.TaskRunnable;

import com.fongmi.android.tv.App;

public final class TaskAction {
    public final Object target;
    public final int kind;
    public TaskAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
    public void execute() { App.post(new TaskRunnable(target, kind)); }
}
