// Stand-in for leanback's grid LayoutParams (library piece), written from its callers.
package androidx.leanback.widget;

import android.view.ViewGroup;

public class GridLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Holder viewHolder = new Holder();

    public GridLayoutParams(int width, int height) {
        super(width, height);
    }

    public static class Holder {
        public boolean ignored;

        public boolean isRemoved() {
            return ignored;
        }
    }
}
