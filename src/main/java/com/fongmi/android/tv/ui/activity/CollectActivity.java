/*
 * Hosts a search screen. SiteViewModel.search runs a site's spider search through App.execute and
 * parses the returned JSON into a Result with the app's Gson. Each non-null Result goes through
 * App.post to a TaskEvent of kind 9. The pager always shows one page, a single lazily added
 * ResultFragment. The pager and grid views are exposed through getters so other code can fill
 * them.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;
import com.fongmi.android.tv.ui.custom.CustomViewPager;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.EmojiMetadataRepo;
import decoration.RowPresenterSelector;
import fragments.ResultFragment;

public class CollectActivity extends Activity {

    public EmojiMetadataRepo siteAdapter;
    public SiteViewModel viewModel;
    private CustomViewPager pager;
    private CustomVerticalGridView gridView;

    public class SiteViewModel {

        public Site site;
        public String keyword;

        /**
         * Site and keyword are stored before the work is queued, so they always hold the latest
         * request, even while an earlier search is still running.
         */
        public void search(Site site, String keyword, boolean quick) {
            this.site = site;
            this.keyword = keyword;
            App.execute(() -> {
                try {
                    String json = site.spider().searchContent(keyword, quick);
                    Result result = App.instance.gson.fromJson(json, Result.class);
                    // Gson returns null for empty input, so an empty response posts nothing. Any
                    // throwable from the spider call or from parsing is only printed.
                    if (result != null) App.post(() -> new callbacks.TaskEvent(CollectActivity.this, 9).onChanged(result));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
        }
    }

    private class ResultPagerAdapter extends PagerAdapter {

        /**
         * The fragment is created once and kept for the adapter's lifetime.
         */
        private ResultFragment all;

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Later calls return the same instance. Because destroyItem does nothing, the fragment
            // stays attached when the pager lets go of the page.
            if (all == null) {
                all = new ResultFragment();
                // commitNowAllowingStateLoss adds the fragment synchronously, so it is in place
                // before the pager gets it back, even after state has been saved.
                getFragmentManager().beginTransaction().add(container.getId(), all).commitNowAllowingStateLoss();
            }
            return all;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        pager = findViewById(R.id.pager);
        gridView = findViewById(R.id.grid);
        siteAdapter = new EmojiMetadataRepo(new RowPresenterSelector());
        viewModel = new SiteViewModel();
        pager.setAdapter(new ResultPagerAdapter());
    }

    public CustomViewPager getViewPager() {
        return pager;
    }

    /**
     * Returns the same view as getViewPager.
     */
    public CustomViewPager getPager() {
        return pager;
    }

    public CustomVerticalGridView getGridView() {
        return gridView;
    }
}
