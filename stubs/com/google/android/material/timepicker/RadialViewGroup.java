// Stand-in for material's radial view group of the time picker (library piece), written from its callers.
package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class RadialViewGroup extends FrameLayout {
    public int radius;

    public RadialViewGroup(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    public void updateLayoutParams() {
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            double angle = 2 * Math.PI * i / n;
            child.setTranslationX((float) (radius * Math.sin(angle)));
            child.setTranslationY((float) (-radius * Math.cos(angle)));
        }
    }
}
