/*
 * Shows one category of a site as rows of videos and loads pages of it. newInstance stores the
 * site key, type id and folder flag in the args Bundle. getVideo fetches a page through the site's
 * spider, parses it into a Result and posts it to a callbacks.TaskEvent, and addVideos splits a
 * list into rows. pageState and adapter persist across views, while binding exists only after
 * onCreateView.
 */
package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.leanback.widget.ListRow;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Page;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;

import java.util.ArrayList;
import java.util.List;

import app.ui.EmojiMetadataRepo;
import decoration.RowPresenterSelector;
import rows.TypeHost;
import rows.VodPresenter;
import viewbind.ProgressBinding;

public class TypeFragment extends Fragment implements TypeHost {
    public final PageState pageState = new PageState();
    public final EmojiMetadataRepo adapter = new EmojiMetadataRepo(new RowPresenterSelector());
    public final List<Page> pages = new ArrayList<>();
    public Bundle args = new Bundle();
    public Page restorePage;
    public boolean focusMoved;
    public Binding binding;

    public static class Binding {
        public final CustomVerticalGridView recycler;
        public final ProgressBinding progress;

        Binding(CustomVerticalGridView recycler, ProgressBinding progress) {
            this.recycler = recycler;
            this.progress = progress;
        }
    }

    public static TypeFragment newInstance(String siteKey, String typeId, boolean folder) {
        TypeFragment fragment = new TypeFragment();
        // The same Bundle stays in args, and getSiteKey and getTypeId read it directly rather than
        // through getArguments().
        fragment.args.putString("siteKey", siteKey);
        fragment.args.putString("typeId", typeId);
        fragment.args.putBoolean("folder", folder);
        fragment.setArguments(fragment.args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        CustomVerticalGridView recycler = new CustomVerticalGridView(inflater.getContext());
        ProgressBar progress = new ProgressBar(inflater.getContext());
        // The progress bar is added last, so it draws above the grid.
        root.addView(recycler);
        root.addView(progress);
        binding = new Binding(recycler, new ProgressBinding(progress));
        return root;
    }

    public String getSiteKey() {
        return args.getString("siteKey");
    }

    public String getTypeId() {
        return args.getString("typeId");
    }

    public void getVideo(String typeId, String page) {
        pageState.loading = true;
        // A non-numeric page throws NumberFormatException here, after loading was set and before
        // any work is scheduled.
        pageState.page = Integer.parseInt(page);
        // Before onCreateView runs, binding is null and no progress is shown.
        if (binding != null) binding.progress.progressBar.setVisibility(View.VISIBLE);
        // Resolved on the calling thread; an unknown key yields a blank Site.
        Site site = config.VodConfigHolder.INSTANCE.getSite(getSiteKey());
        App.execute(() -> {
            try {
                String json = site.spider().categoryContent(typeId, page);
                Result result = App.instance.gson.fromJson(json, Result.class);
                // A null parse, which Gson returns for empty input, skips the callback; otherwise
                // the result is delivered through App.post.
                if (result != null) App.post(() -> new callbacks.TaskEvent(this, 16).onChanged(result));
            } catch (Throwable e) {
                // Failures are only printed, and no callback runs.
                e.printStackTrace();
            }
        });
    }

    public void addVideos(List<Vod> list, Style style) {
        // The column count for the style is passed to partition, and each returned part becomes
        // one ListRow with its own adapter and presenter.
        int columns = com.bumptech.glide.PrefsPresenterSelector.getColumns(style);
        for (List part : collect.Partitions.partition(columns, list)) {
            EmojiMetadataRepo row = new EmojiMetadataRepo(new VodPresenter(this, style));
            row.setItems(part);
            adapter.add(new ListRow(row));
        }
    }
}
