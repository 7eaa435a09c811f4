// Stand-in for the lifecycle library's process lifecycle owner (library piece), written from its callers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class oOoO0oO0oOo0o0o0_2 {
    public int OoOo0oO0o0o0oOo0;
    public int OoOoO0O0o0oOoO0O;
    public boolean oOo0oO0o0O0O0Oo0 = true;
    public boolean oOoO0OoO0oOo0oOo = true;
    public final Registry oOoOoOo0oO0oO0o0 = new Registry();

    public static class Registry {
        public final List<oOoOoOo0oO0oO0o0_2> events = new ArrayList<>();
        public final List<java.util.function.Consumer<oOoOoOo0oO0oO0o0_2>> observers = new ArrayList<>();

        public void oOoOoOo0O0O0oO0o(oOoOoOo0oO0oO0o0_2 event) {
            events.add(event);
            for (java.util.function.Consumer<oOoOoOo0oO0oO0o0_2> o : observers) o.accept(event);
        }
    }
}
