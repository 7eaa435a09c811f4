/*
 * Routes History writes through _Configurator.spawn on the database, wrapping each in a callback
 * chosen by class and mode. Inserts return the spawn result cast to List or Long, and updates
 * ignore it. The static save methods let other code reach the BaseDao insertOrUpdate methods,
 * which super calls would otherwise confine to this instance.
 */
package app.download.task;

import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import database._Configurator;

public final class HistoryDao extends com.bumptech.glide.BaseDao {
    public final AppDatabase_Impl database;
    public final EntityInserter historyCache;
    public final EntityWriter historyIndex;
    public final EntityWriter sourceCache;

    public HistoryDao(AppDatabase_Impl database) {
        this.database = database;
        this.historyCache = new EntityInserter(3);
        this.sourceCache = new EntityWriter(6);
        this.historyIndex = new EntityWriter(7);
    }

    // Calls the base implementation from a transaction callback.
    public static void saveHistories(HistoryDao historyDao, List list) {
        // This method is static so a caller holding a HistoryDao can reach the BaseDao batch save,
        // which only this class can invoke through super.
        historyDao.superSaveAll(list);
    }

    // Calls the base implementation from a transaction callback.
    public static void saveHistory(HistoryDao historyDao, History history) {
        historyDao.superSave(history);
    }

    @Override
    public final List insertAll(List list) {
        HistoryListCallback callback = new HistoryListCallback(this, list, 1);
        return (List) _Configurator.spawn(database, false, true, callback);
    }

    @Override
    public final void updateAll(ArrayList arrayList) {
        // ItemCallback is shared with ConfigDao and SiteDao, which pass modes 0 and 8. This DAO
        // passes 5 with the same kind of list.
        ItemCallback callback = new ItemCallback(this, arrayList, 5);
        _Configurator.spawn(database, false, true, callback);
    }

    @Override
    public final Long insert(Object obj) {
        History history = (History) obj;
        HistoryCallback callback = new HistoryCallback(this, history, 0);
        return (Long) _Configurator.spawn(database, false, true, callback);
    }

    @Override
    public final void update(Object obj) {
        History history = (History) obj;
        // The single update and insert use one HistoryCallback class, with modes 2 and 0. Whatever
        // mode 2 returns is dropped.
        HistoryCallback callback = new HistoryCallback(this, history, 2);
        _Configurator.spawn(database, false, true, callback);
    }

    private void superSaveAll(List items) {
        super.insertOrUpdateAll(items);
    }

    private void superSave(Object item) {
        super.insertOrUpdate(item);
    }
}
