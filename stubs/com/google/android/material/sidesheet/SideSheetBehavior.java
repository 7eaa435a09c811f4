// Stand-in for material's side sheet behavior (library piece), written from its callers.
package com.google.android.material.sidesheet;

import android.view.View;

import drag.DragHelper;

public class SideSheetBehavior {
    public DragHelper viewDragHelper;
    public int state = 5;
    public View view;

    public void setStateInternal(int state) {
        this.state = state;
        if (view != null) view.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
    }
}
