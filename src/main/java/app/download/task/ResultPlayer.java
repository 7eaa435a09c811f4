/*
 * Site list callback: mode 1 bulk-inserts and returns the ids, any other mode saves through the
 * owner and returns States.DONE.
 */
package app.download.task;

import java.util.List;

import common.States;
import connection.TvTextView;
import kotlin.jvm.functions.Function1;

public final class ResultPlayer implements Function1 {
    public final SiteDao owner;
    public final List items;
    public final int mode;
    public ResultPlayer(SiteDao owner, List items, int mode) {
        this.owner = owner;
        this.items = items;
        this.mode = mode;
    }
    @Override
    public Object invoke(Object connection) {
        // The ids come back in list order from siteCache.handle.
        if (mode == 1) return owner.siteCache.handle((TvTextView) connection, items);
        SiteDao.saveSites(owner, items);
        return States.DONE;
    }
}
