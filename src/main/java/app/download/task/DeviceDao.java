/*
 * Device DAO whose overridden insert and update methods each run through _Configurator.spawn with
 * a connection callback. insertDevice reaches the base class's insertOrUpdate instead.
 */
package app.download.task;

import com.fongmi.android.tv.bean.Device;
import com.fongmi.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import connection.TvTextView;
import database._Configurator;

public final class DeviceDao extends com.bumptech.glide.BaseDao {
    public final AppDatabase_Impl database;
    public final EntityInserter deviceCache;
    public final EntityWriter sourceCache;
    public final EntityWriter parserCache;
    public DeviceDao(AppDatabase_Impl database) {
        this.database = database;
        // Entity 1 is the table that the writers below also resolve to.
        this.deviceCache = new EntityInserter(1);
        // Kind 2 maps to entity 2 / 2 = 1, and the even kind makes it issue an UPDATE.
        this.sourceCache = new EntityWriter(2);
        // Kind 3 maps to entity 3 / 2 = 1, and the odd kind makes it issue a DELETE.
        this.parserCache = new EntityWriter(3);
    }
    /**
     * Goes through the private superSave helper so that a static caller can reach the inherited
     * insertOrUpdate.
     */
    public static void insertDevice(DeviceDao deviceDao, Device device) { deviceDao.superSave(device); }
    @Override
    public final List insertAll(List list) {
        // Inserts each device in list order and returns their row ids in the same order.
        return (List) _Configurator.spawn(database, false, true, c -> deviceCache.handle((TvTextView) c, list));
    }
    @Override
    public final void updateAll(ArrayList arrayList) {
        _Configurator.spawn(database, false, true, c -> sourceCache.handle((TvTextView) c, arrayList));
    }
    @Override
    public final Long insert(Object obj) {
        return (Long) _Configurator.spawn(database, false, true, new DeviceCallback(this, (Device) obj, 2));
    }
    @Override
    public final void update(Object obj) {
        _Configurator.spawn(database, false, true, new DeviceCallback(this, (Device) obj, 1));
    }
    /**
     * Calls the BaseDao implementation directly through super.
     */
    private void superSave(Object item) { super.insertOrUpdate(item); }
}
