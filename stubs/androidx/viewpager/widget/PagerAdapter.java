// Stand-in for the UI toolkit's pager adapter (library piece), written from its callers.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    ViewPager pager;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * The library's default throws instead.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) container.removeView((View) object);
    }

    public void notifyDataSetChanged() {
        if (pager != null) pager.populate();
    }
}
