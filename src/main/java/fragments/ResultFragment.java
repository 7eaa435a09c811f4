/*
 * Collects video results in a row adapter and tracks paging with a PageState.
 */
package fragments;

import android.app.Fragment;

import com.fongmi.android.tv.bean.Vod;

import java.util.List;

import app.ui.EmojiMetadataRepo;
import decoration.RowPresenterSelector;

public class ResultFragment extends Fragment {
    public final PageState loadState = new PageState();
    public final EmojiMetadataRepo adapter = new EmojiMetadataRepo(new RowPresenterSelector());

    public void addVideo(List<Vod> list) {
        // Appends at the index equal to the size of tertiary, so tertiary must be a List.
        adapter.addAll(((List<?>) adapter.tertiary).size(), list);
    }
}
