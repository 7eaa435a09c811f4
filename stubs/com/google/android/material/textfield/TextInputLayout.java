// Stand-in for the Material components library' text input layout (library piece), written from its callers.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final View inputFrame;

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inputFrame = new FrameLayout(context);
        addView(inputFrame);
    }
}
