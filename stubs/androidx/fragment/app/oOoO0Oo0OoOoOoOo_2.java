// Stand-in for the fragment library's fragment host (library piece), written from its callers.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class oOoO0Oo0OoOoOoOo_2 {
    public final Manager oOoOoO0oOoO0OoOo = new Manager();

    public static class Manager {
        public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

        public void oOoOo0o0O0o0O0o0() {
            Runnable r;
            while ((r = pending.poll()) != null) {
                r.run();
            }
        }
    }
}
