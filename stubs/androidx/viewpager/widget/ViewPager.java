// Stand-in for the UI toolkit's view pager (library piece), written from its callers: shows one page of its adapter at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library pager, which keeps neighbouring pages alive and calls startUpdate and
 * finishUpdate around changes, this stub holds only the current page and never swipes.
 */
public class ViewPager extends FrameLayout {

    private PagerAdapter adapter;
    private int currentItem;
    private Object currentObject;
    private int currentObjectPosition = -1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            dropCurrent();
            this.adapter.pager = null;
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) adapter.pager = this;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void dropCurrent() {
        if (currentObject != null) adapter.destroyItem(this, currentObjectPosition, currentObject);
        currentObject = null;
        currentObjectPosition = -1;
    }

    void populate() {
        if (adapter == null) return;
        int count = adapter.getCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        if (currentObject != null && currentObjectPosition == currentItem) return;
        dropCurrent();
        if (count == 0) return;
        currentObject = adapter.instantiateItem(this, currentItem);
        currentObjectPosition = currentItem;
    }
}
