// Stand-in for leanback's pending-move scroller (library piece), written from its callers.
package androidx.leanback.widget;

public class oOoOo0O0Oo0O0o0o_2 {
    public final GridLayoutManager OoOoOo0o0OoO0oOo;
    public final oOoOo0O0Oo0O0o0o_2 oOo0oOo0Oo0oO0Oo = this;
    public boolean oOoOoO0oOo0oO0O0;
    public int oOoOoO0Oo0oO0o0O;
    public int oOoOoOoOoOoOoO0o = -1;
    public boolean running = true;

    public oOoOo0O0Oo0O0o0o_2(GridLayoutManager manager, int moves, boolean staggered) {
        OoOoOo0o0OoO0oOo = manager;
        oOoOoO0Oo0oO0o0O = moves;
        oOoOoO0oOo0oO0O0 = staggered;
    }

    public void oOo0oO0o0O0O0Oo0() {
        running = false;
        if (OoOoOo0o0OoO0oOo.OoOo0O0oOo0Oo0o0 == this) {
            OoOoOo0o0OoO0oOo.OoOo0O0oOo0Oo0o0 = null;
        }
    }
}
