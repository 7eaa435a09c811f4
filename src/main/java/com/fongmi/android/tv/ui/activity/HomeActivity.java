/*
 * Builds a home screen. The category strip and the pager both read their items from getTypes,
 * which casts the typeAdapter's tertiary field to a list. The type list gets the home label as its
 * first entry. A HomeFragment fills the container, and the progress layout starts in status 0,
 * which shows its spinner. TypePageAdapter calls back into this activity for types and names, and
 * it also refreshes the category list when it changes.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.ui.adapter.TextAdapter;
import com.fongmi.android.tv.ui.custom.CustomHorizontalGridView;
import com.fongmi.android.tv.ui.custom.CustomViewPager;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import java.util.List;

import app.task.RecyclerHolder;
import app.ui.EmojiMetadataRepo;
import decoration.RowPresenterSelector;
import fragments.HomeFragment;

public class HomeActivity extends Activity {

    public Binding binding;
    public Result result;
    public EmojiMetadataRepo typeAdapter;
    public TypePageAdapter pageAdapter;
    public TextAdapter categoryAdapter;
    private HomeFragment homeFragment;

    /**
     * Wraps the progress layout so the Binding can expose it as a field.
     */
    public static class Progress {
        public final ProgressLayout layout;

        Progress(ProgressLayout layout) {
            this.layout = layout;
        }
    }

    /**
     * Gathers the views onCreate needs after setContentView. The progress view is wrapped in
     * Progress.
     */
    public static class Binding {
        public final TextView title;
        public final CustomHorizontalGridView categories;
        public final CustomViewPager pager;
        public final LinearLayout container;
        public final View emptyView;
        public final Progress progress;

        Binding(Activity activity) {
            title = activity.findViewById(R.id.title);
            categories = activity.findViewById(R.id.categories);
            pager = activity.findViewById(R.id.pager);
            container = activity.findViewById(R.id.container);
            emptyView = activity.findViewById(R.id.emptyView);
            progress = new Progress(activity.findViewById(R.id.progress));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        binding = new Binding(this);
        typeAdapter = new EmojiMetadataRepo(new RowPresenterSelector());
        typeAdapter.add(getString(R.string.core_home));
        // categoryAdapter is assigned before TypePageAdapter is created, so the pager adapter's
        // notifyDataSetChanged can refresh it from the start.
        binding.categories.setAdapter(categoryAdapter = new CategoryAdapter());
        binding.pager.setAdapter(pageAdapter = new TypePageAdapter(this, getPagerManager(), 0));
        homeFragment = new HomeFragment();
        // commitNow puts the fragment in place synchronously, so getHomeFragment returns an
        // attached fragment once onCreate has returned.
        getFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commitNow();
        // In ProgressLayout, status 0 shows only its spinner.
        binding.progress.layout.setStatus(0);
    }

    public Binding getBinding() {
        return binding;
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    /**
     * Returns the activity's own fragment manager. The pager adapter is built with it.
     */
    public FragmentManager getPagerManager() {
        return getFragmentManager();
    }

    public List<?> getTypes() {
        return (List<?>) typeAdapter.tertiary;
    }

    public void showCategories() {
        binding.container.setVisibility(View.GONE);
        // The empty view appears only when the pager's current index is past the last type. With 3
        // types, index 3 shows it and index 2 hides it.
        binding.emptyView.setVisibility(binding.pager.getCurrentItem() < getTypes().size() ? View.GONE : View.VISIBLE);
    }

    /**
     * A bean Class gives its type name. Anything else gives String.valueOf, so null becomes
     * "null".
     */
    static String nameOf(Object type) {
        return type instanceof com.fongmi.android.tv.bean.Class ? ((com.fongmi.android.tv.bean.Class) type).getTypeName() : String.valueOf(type);
    }

    /**
     * Shows one row per type, using the same list and names as the pager pages.
     */
    private class CategoryAdapter extends TextAdapter {

        @Override
        public void onBindViewHolder(RecyclerHolder holder, int position) {
            ((TextView) holder.itemView).setText(nameOf(getTypes().get(position)));
        }

        @Override
        public int getItemCount() {
            return getTypes().size();
        }
    }
}
