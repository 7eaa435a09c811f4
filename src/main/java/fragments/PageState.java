/*
 * Tracks the current page, a loading flag and whether more results remain.
 */
package fragments;

import com.fongmi.android.tv.bean.Result;

public class PageState {
    public int page = 1;
    public boolean hasMore = true;
    public boolean loading;

    public void update(Result result) {
        loading = false;
        // An empty result list ends paging; the page number is not advanced here.
        hasMore = !result.getList().isEmpty();
    }
}
