// Stand-in for the activity library's one-shot drawn-report runnable holder (library piece), written from its callers.
package androidx.activity;

public class ReportFullyDrawnExecutorImpl {
    public Runnable runnable;

    public ReportFullyDrawnExecutorImpl(Runnable runnable) {
        this.runnable = runnable;
    }
}
