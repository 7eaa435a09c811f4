// Stand-in for the fragment library's fragment host (library piece), written from its callers.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class FragmentHostCallback {
    public final Manager fragmentManager = new Manager();

    public static class Manager {
        public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

        public void executePendingTransactions() {
            Runnable r;
            while ((r = pending.poll()) != null) {
                r.run();
            }
        }
    }
}
