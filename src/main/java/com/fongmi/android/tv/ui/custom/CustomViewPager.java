/*
 * ViewPager that can also turn pages with the left and right d-pad keys. Keys go to the normal
 * dispatch first. Paging by key can be turned off while the current item equals a chosen index.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * -1 means no page blocks key paging, because the current item is never negative.
     */
    private int noScrollItem = -1;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScrollItem(int noScrollItem) {
        this.noScrollItem = noScrollItem;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Children and the pager's own handling get the key first; paging applies only to keys
        // they leave unhandled.
        if (super.dispatchKeyEvent(event)) return true;
        if (getCurrentItem() == noScrollItem || event.getAction() != KeyEvent.ACTION_DOWN || getAdapter() == null) return false;
        // Right adds 1 and left subtracts 1. Any other key gives 0 and is returned as unhandled.
        int next = getCurrentItem() + (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 0);
        // Out-of-range moves stay unhandled, so normal focus search can go on. With 3 pages, right
        // on page 2 gives 3, which returns false.
        if (next == getCurrentItem() || next < 0 || next >= getAdapter().getCount()) return false;
        setCurrentItem(next);
        return true;
    }
}
