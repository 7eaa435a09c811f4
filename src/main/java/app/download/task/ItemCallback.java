/*
 * Runs a list write through the sourceCache of whichever DAO the mode selects.
 */
package app.download.task;

import java.util.List;

import common.States;
import connection.TvTextView;
import kotlin.jvm.functions.Function1;

public final class ItemCallback implements Function1 {
    public final Object owner;
    public final List items;
    public final int mode;
    public ItemCallback(Object owner, List items, int mode) {
        this.owner = owner;
        this.items = items;
        this.mode = mode;
    }
    @Override
    public Object invoke(Object connection) {
        TvTextView tv = (TvTextView) connection;
        // The owner's type must match the mode: 0 needs a ConfigDao, 5 a HistoryDao, and any other
        // value a SiteDao, or the cast throws.
        switch (mode) {
            case 0:
                ((ConfigDao) owner).sourceCache.handle(tv, items);
                break;
            case 5:
                ((HistoryDao) owner).sourceCache.handle(tv, items);
                break;
            default:
                ((SiteDao) owner).sourceCache.handle(tv, items);
                break;
        }
        return States.DONE;
    }
}
