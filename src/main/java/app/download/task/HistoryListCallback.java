/*
 * Database callback for a list of histories, with the operation chosen by mode.
 */
package app.download.task;

import java.util.List;

import common.States;
import connection.TvTextView;
import kotlin.jvm.functions.Function1;

public final class HistoryListCallback implements Function1 {
    public final HistoryDao owner;
    public final List items;
    public final int mode;
    public HistoryListCallback(HistoryDao owner, List items, int mode) {
        this.owner = owner;
        this.items = items;
        this.mode = mode;
    }
    @Override
    public Object invoke(Object connection) {
        // Mode 1 inserts every item and returns their ids. Any other mode hands the list to
        // saveHistories and returns States.DONE.
        if (mode == 1) return owner.historyCache.handle((TvTextView) connection, items);
        HistoryDao.saveHistories(owner, items);
        return States.DONE;
    }
}
