// Stand-in for the material library's shape appearance (library piece): the corner size read from a shape style, else the default.
package shape;

import android.content.Context;
import android.content.res.TypedArray;

public final class ShapeAppearance {
    public final CornerSize cornerSize;

    private ShapeAppearance(CornerSize cornerSize) {
        this.cornerSize = cornerSize;
    }

    public static Builder builder(Context context, int styleRes, int overlayRes, CornerSize defaultSize) {
        Builder b = new Builder();
        b.cornerSize = defaultSize;
        for (int res : new int[]{styleRes, overlayRes}) {
            if (res == 0) continue;
            // Reads android:radius; material reads its own cornerSize attributes per corner.
            TypedArray a = context.obtainStyledAttributes(res, new int[]{android.R.attr.radius});
            if (a.hasValue(0)) b.cornerSize = new CornerSize(a.getDimension(0, 0));
            a.recycle();
        }
        return b;
    }

    public static final class Builder {
        CornerSize cornerSize;

        public ShapeAppearance build() {
            return new ShapeAppearance(cornerSize);
        }
    }
}
