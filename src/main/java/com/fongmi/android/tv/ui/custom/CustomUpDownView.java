/*
 * Plain TextView subclass with the standard constructors.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomUpDownView extends TextView {

    public CustomUpDownView(Context context) {
        super(context);
    }

    public CustomUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
