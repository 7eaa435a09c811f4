/*
 * A frame layout that scrolls vertically while keeping its horizontal offset, and reports whether
 * its height changed since the previous check.
 */
package app.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class SheetContent extends FrameLayout {
    private int shownHeight = -1;

    public SheetContent(Context context) {
        super(context);
    }

    public void scrollTo(int y) {
        scrollTo(getScrollX(), y);
    }

    /**
     * The first call only records the height and returns false.
     */
    public boolean hasChanged() {
        int h = getHeight();
        boolean changed = shownHeight != -1 && h != shownHeight;
        shownHeight = h;
        return changed;
    }
}
