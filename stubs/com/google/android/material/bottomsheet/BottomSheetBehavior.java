// Stand-in for material's bottom sheet behavior (library piece), written from its callers.
package com.google.android.material.bottomsheet;

import app.widget.SheetContent;

public class BottomSheetBehavior {
    public SheetContent oOoOo0o0O0o0O0o0;
    public int oOoO0oOoOoOoO0oO = 4;

    public void OoOoO0oOoO0O0OoO(int width) {
        if (oOoOo0o0O0o0O0o0 != null && oOoOo0o0O0o0O0o0.getLayoutParams() != null) {
            oOoOo0o0O0o0O0o0.getLayoutParams().width = width;
            oOoOo0o0O0o0O0o0.requestLayout();
        }
        oOoO0oOoOoOoO0oO = 3;
    }
}
