// Stand-in for the activity library's fully-drawn reporter (library piece), written from its callers.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public class oOoOoO0oOoO0OoOo_2 {
    public final Object lock = new Object();
    public final Runnable onReport;
    public final List<Runnable> onReportCallbacks = new ArrayList<>();
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    public oOoOoO0oOoO0OoOo_2(Runnable onReport) {
        this.onReport = onReport;
    }

    public static void oOoOoOoOoOoOoO0o(oOoOoO0oOoO0OoOo_2 r) {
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
