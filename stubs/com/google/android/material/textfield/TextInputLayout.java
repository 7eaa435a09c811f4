// Stand-in for the Material components library' text input layout (library piece), written from its callers.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final View oOoO0OoO0oOo0oOo;

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        oOoO0OoO0oOo0oOo = new FrameLayout(context);
        addView(oOoO0OoO0oOo0oOo);
    }
}
