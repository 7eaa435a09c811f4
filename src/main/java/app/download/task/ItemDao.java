/*
 * Item DAO whose overridden insert and update methods each run through _Configurator.spawn with a
 * connection callback.
 */
package app.download.task;

import com.fongmi.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import connection.TvTextView;
import database._Configurator;

public final class ItemDao extends com.bumptech.glide.BaseDao {
    public final AppDatabase_Impl database;
    public final EntityInserter itemCache;
    public final EntityWriter sourceCache;
    public final EntityWriter parserCache;
    public ItemDao(AppDatabase_Impl database) {
        this.database = database;
        // Both writers below resolve to entity 2 as well: 4 / 2 and 5 / 2.
        this.itemCache = new EntityInserter(2);
        this.sourceCache = new EntityWriter(4);
        this.parserCache = new EntityWriter(5);
    }
    /**
     * Goes through the private helper so a static caller reaches the inherited insertOrUpdateAll.
     */
    public static void insertItems(ItemDao itemDao, List list) { itemDao.superSaveAll(list); }
    @Override
    public final List insertAll(List list) {
        // Bulk insert is delegated to ListCallback in mode 0, and its result is cast to List.
        return (List) _Configurator.spawn(database, false, true, new ListCallback(this, list, 0));
    }
    @Override
    public final void updateAll(ArrayList arrayList) {
        _Configurator.spawn(database, false, true, c -> sourceCache.handle((TvTextView) c, arrayList));
    }
    @Override
    public final Long insert(Object obj) {
        // The long id, or -1 if the insert was ignored, is boxed into the returned Long.
        return (Long) _Configurator.spawn(database, false, true, c -> itemCache.insertAndGetId((TvTextView) c, obj));
    }
    @Override
    public final void update(Object obj) {
        _Configurator.spawn(database, false, true, c -> sourceCache.write((TvTextView) c, obj));
    }
    private void superSaveAll(List items) { super.insertOrUpdateAll(items); }
}
