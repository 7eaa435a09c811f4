// Stand-in for leanback's grid LayoutParams (library piece), written from its callers.
package androidx.leanback.widget;

import android.view.ViewGroup;

public class OoOoO0o0oO0O0O0O_2 extends ViewGroup.MarginLayoutParams {
    public final Holder oOoOoOoOoOoOoO0o = new Holder();

    public OoOoO0o0oO0O0O0O_2(int width, int height) {
        super(width, height);
    }

    public static class Holder {
        public boolean ignored;

        public boolean oOoO0OoO0oOo0oOo() {
            return ignored;
        }
    }
}
