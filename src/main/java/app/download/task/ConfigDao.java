/*
 * Routes Config writes and a keyed lookup through _Configurator.spawn on the database, building a
 * small callback object for each call. Inserts return the spawn result cast to List or Long, and
 * updates discard it. The static save methods let other code reach the BaseDao insertOrUpdate
 * methods.
 */
package app.download.task;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import database._Configurator;

public final class ConfigDao extends com.bumptech.glide.BaseDao {
    public final AppDatabase_Impl database;
    public final EntityInserter configCache;
    public final EntityWriter parserCache;
    public final EntityWriter sourceCache;

    public ConfigDao(AppDatabase_Impl database) {
        this.database = database;
        this.configCache = new EntityInserter(0);
        this.sourceCache = new EntityWriter(0);
        this.parserCache = new EntityWriter(1);
    }

    // Calls the base implementation from a transaction callback.
    public static void saveConfigs(ConfigDao configDao, List list) {
        // A super call can only be made on this, so other code reaches BaseDao.insertOrUpdateAll
        // through this static method and the private superSaveAll.
        configDao.superSaveAll(list);
    }

    // Calls the base implementation from a transaction callback.
    public static void saveConfig(ConfigDao configDao, Config config) {
        configDao.superSave(config);
    }

    @Override
    public final List insertAll(List list) {
        ItemPlayer callback = new ItemPlayer(this, list, 1);
        return (List) _Configurator.spawn(database, false, true, callback);
    }

    @Override
    public final void updateAll(ArrayList arrayList) {
        ItemCallback callback = new ItemCallback(this, arrayList, 0);
        _Configurator.spawn(database, false, true, callback);
    }

    @Override
    public final Long insert(Object obj) {
        Config config = (Config) obj;
        ConfigCallback callback = new ConfigCallback(this, config, 0);
        // The callback built with mode 0 yields the new row's value, which is cast to Long. Any
        // other result type fails here with ClassCastException.
        return (Long) _Configurator.spawn(database, false, true, callback);
    }

    @Override
    public final void update(Object obj) {
        Config config = (Config) obj;
        ConfigCallback callback = new ConfigCallback(this, config, 1);
        _Configurator.spawn(database, false, true, callback);
    }

    public final Config find(String key, int type) {
        ConfigQuery query = new ConfigQuery(key, type, 0);
        // The query result is cast to Config. Reads pass true then false to spawn, the reverse of
        // every write in this class.
        return (Config) _Configurator.spawn(database, true, false, query);
    }

    private void superSaveAll(List items) {
        super.insertOrUpdateAll(items);
    }

    private void superSave(Object item) {
        super.insertOrUpdate(item);
    }
}
