// Stand-in for the activity library's fully-drawn reporter (library piece), written from its callers.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public class FullyDrawnReporter {
    public final Object lock = new Object();
    public final Runnable onReport;
    public final List<Runnable> onReportCallbacks = new ArrayList<>();
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    /**
     * The library constructor also takes an Executor for posting reports; this stub takes only the
     * callback.
     */
    public FullyDrawnReporter(Runnable onReport) {
        this.onReport = onReport;
    }

    public static void runReportRunnable(FullyDrawnReporter r) {
        synchronized (r.lock) {
            r.reportPosted = false;
            if (r.reporterCount == 0 && !r.reportedFullyDrawn) {
                r.onReport.run();
                r.reportedFullyDrawn = true;
                for (Runnable callback : r.onReportCallbacks) callback.run();
                r.onReportCallbacks.clear();
            }
        }
    }
}
