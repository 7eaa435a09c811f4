/*
 * Wraps a list operation on an ItemDao as a Function1 that takes a connection. Mode 0 hands the
 * connection and list to itemCache.handle and returns its result. Any other mode saves through
 * ItemDao.insertItems and returns States.DONE.
 */
package app.download.task;

import java.util.List;

import common.States;
import connection.TvTextView;
import kotlin.jvm.functions.Function1;

public final class ListCallback implements Function1 {
    // Selects which operation runs on the connection.
    public final int mode;
    public final ItemDao owner;
    public final List items;
    public ListCallback(ItemDao itemDao, List list, int mode) {
        this.mode = mode;
        this.owner = itemDao;
        this.items = list;
    }
    @Override
    public final Object invoke(Object connection) {
        // The cast runs before the switch, so even the default branch, which never uses the
        // connection, needs a TvTextView or fails with ClassCastException.
        TvTextView tvTextView = (TvTextView) connection;
        List list = this.items;
        ItemDao itemDao = this.owner;
        switch (this.mode) {
            case 0:
                return itemDao.itemCache.handle(tvTextView, list);
            default:
                ItemDao.insertItems(itemDao, list);
                return States.DONE;
        }
    }
}
