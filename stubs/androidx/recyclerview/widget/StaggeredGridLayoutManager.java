// Stand-in for the recycler library's staggered grid layout manager (library piece), written from its callers.
package androidx.recyclerview.widget;

import android.view.View;

public class StaggeredGridLayoutManager {
    public final View host;
    public final int spanCount;
    public final int[] spanEnds;

    public StaggeredGridLayoutManager(View host, int spanCount) {
        this.host = host;
        this.spanCount = spanCount;
        this.spanEnds = new int[spanCount];
    }

    public boolean checkForGaps() {
        for (int end : spanEnds) {
            if (end != spanEnds[0]) {
                host.requestLayout();
                return true;
            }
        }
        return false;
    }
}
