// Stand-in for material's side sheet behavior (library piece), written from its callers.
package com.google.android.material.sidesheet;

import android.view.View;

import drag.DragHelper;

public class SideSheetBehavior {
    public DragHelper OoOo0oO0o0o0oOo0;
    public int OoOoO0O0o0oOoO0O = 5;
    public View view;

    public void oOoO0Oo0OoOoOoOo(int state) {
        OoOoO0O0o0oOoO0O = state;
        if (view != null) view.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
    }
}
