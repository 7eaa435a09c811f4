/*
 * Database callback for one History, with the operation chosen by mode.
 */
package app.download.task;

import com.fongmi.android.tv.bean.History;

import common.States;
import connection.TvTextView;
import kotlin.jvm.functions.Function1;

public final class HistoryCallback implements Function1 {
    public final HistoryDao owner;
    public final History history;
    public final int mode;
    public HistoryCallback(HistoryDao owner, History history, int mode) {
        this.owner = owner;
        this.history = history;
        this.mode = mode;
    }
    @Override
    public Object invoke(Object connection) {
        // Mode 0 inserts and returns the row id. Mode 2 writes through sourceCache and returns
        // null. Every other mode, including 1, calls saveHistory on the owner and returns
        // States.DONE.
        switch (mode) {
            case 0:
                return owner.historyCache.insertAndGetId((TvTextView) connection, history);
            case 2:
                owner.sourceCache.write((TvTextView) connection, history);
                return null;
            default:
                HistoryDao.saveHistory(owner, history);
                return States.DONE;
        }
    }
}
