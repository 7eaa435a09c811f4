/*
 * Frame layout that switches between a spinner, an empty marker and its own content. Status 0
 * shows only the spinner, status 2 only the marker, and status 1 only the other children. Any
 * other value hides everything.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressLayout extends FrameLayout {

    private ProgressBar progress;
    private TextView empty;
    /**
     * Status starts at 1, and no spinner or marker exists until the first setStatus call, so the
     * content shows as inflated.
     */
    private int status = 1;

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        // The spinner and marker are added once, centred, on the first call. Later calls only
        // change visibility.
        if (progress == null) {
            progress = new ProgressBar(getContext());
            empty = new TextView(getContext());
            empty.setText("—");
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            addView(empty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show = child == progress ? status == 0 : child == empty ? status == 2 : status == 1;
            child.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Same as setStatus.
     */
    public void setState(int state) {
        setStatus(state);
    }
}
