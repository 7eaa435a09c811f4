// Stand-in for material's side sheet settle tracker (library piece), written from its callers.
package sheet;

import android.view.View;

import app.dispatch.TaskRunnable;

public class SettleRunnable {
    public final Object behavior;
    public final View view;
    public int targetState;
    public boolean posted;
    public final Runnable step = new TaskRunnable(this, 28);

    public SettleRunnable(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void schedule(int state) {
        targetState = state;
        if (!posted) {
            view.postOnAnimation(step);
            posted = true;
        }
    }
}
