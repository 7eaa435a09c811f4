/*
 * Vertical leanback grid with a few selection and focus helpers, plus an optional list of views
 * that moveTop shows again.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import java.util.List;

public class CustomVerticalGridView extends VerticalGridView {

    public List<View> hiddenViews;

    public CustomVerticalGridView(Context context) {
        super(context);
    }

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void moveToPosition(int position) {
        // Negative positions are ignored and leave the selection unchanged.
        if (position >= 0) setSelectedPosition(position);
    }

    public void moveTop() {
        // Hidden views are shown again before the grid returns to the first row.
        if (hiddenViews != null) for (View view : hiddenViews) view.setVisibility(VISIBLE);
        setSelectedPosition(0);
    }

    public void requestFirstFocus() {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        // Focus falls back to the grid itself when there is no child or when the first child
        // refuses focus.
        if (first == null || !first.requestFocus()) requestFocus();
    }
}
