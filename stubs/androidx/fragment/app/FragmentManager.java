// Stand-in for the fragment library's fragment manager pending-action queue (library piece), written from its callers.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public boolean executing;

    /**
     * allowStateLoss is ignored here, unlike the library.
     */
    public boolean execPendingActions(boolean allowStateLoss) {
        if (executing) throw new IllegalStateException("FragmentManager is already executing transactions");
        boolean did = false;
        executing = true;
        try {
            while (!pendingActions.isEmpty()) {
                pendingActions.remove(0).run();
                did = true;
            }
        } finally {
            executing = false;
        }
        return did;
    }
}
