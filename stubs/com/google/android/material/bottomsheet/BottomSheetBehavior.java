// Stand-in for material's bottom sheet behavior (library piece), written from its callers.
package com.google.android.material.bottomsheet;

import app.widget.SheetContent;

public class BottomSheetBehavior {
    public SheetContent view;
    public int state = 4;

    /**
     * Material's takes a state; this one takes a width.
     */
    public void setStateInternal(int width) {
        if (view != null && view.getLayoutParams() != null) {
            view.getLayoutParams().width = width;
            view.requestLayout();
        }
        state = 3;
    }
}
