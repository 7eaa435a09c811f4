/*
 * Builds HomeActivity's pager pages from the activity's type list. Each page is a new TextView
 * showing the type's name, except page 0, which stays blank. The page count is read fresh from
 * getTypes on each call.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

public class TypePageAdapter extends PagerAdapter {

    public final HomeActivity activity;

    public TypePageAdapter(HomeActivity activity, FragmentManager manager, int behavior) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.getTypes().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        // Page 0 is left without text. Later pages use HomeActivity.nameOf, like the category
        // rows.
        if (position > 0) page.setText(HomeActivity.nameOf(activity.getTypes().get(position)));
        container.addView(page);
        return page;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The category list is refreshed with the pager, so both show the same number of types.
        // The null check covers a call made before the category adapter exists.
        if (activity.categoryAdapter != null) activity.categoryAdapter.notifyDataSetChanged();
    }
}
