// Stand-in for the material library's slider (library piece): an inflatable view holding a value in a range; draws nothing.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Slider extends View {
    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
