/*
 * Title text view that ignores clicks while locked is true.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTitleView extends TextView {

    public boolean locked;

    public CustomTitleView(Context context) {
        super(context);
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // When locked, super is never called, so click listeners do not run and false is returned.
        return !locked && super.performClick();
    }
}
