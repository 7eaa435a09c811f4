// Stand-in for material's carousel layout manager (library piece), written from its callers.
package com.google.android.material.carousel;

import android.view.View;

public class CarouselLayoutManager {
    public final View host;
    public float[] keylineState;

    public CarouselLayoutManager(View host) {
        this.host = host;
    }

    public void refreshKeylineState() {
        keylineState = null;
        host.requestLayout();
    }
}
