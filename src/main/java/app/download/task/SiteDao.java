/*
 * Routes Site writes through _Configurator.spawn on the database, building a callback for each
 * call. A single insert uses SiteCallback mode 2, whose siteCache branch yields the Long returned
 * here. A single update uses mode 1, whose sourceCache write returns null, which is discarded.
 * Batches use ResultPlayer and ItemCallback.
 */
package app.download.task;

import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import database._Configurator;

public final class SiteDao extends com.bumptech.glide.BaseDao {
    public final AppDatabase_Impl database;
    public final EntityWriter parserCache;
    public final EntityInserter siteCache;
    public final EntityWriter sourceCache;

    public SiteDao(AppDatabase_Impl database) {
        this.database = database;
        this.siteCache = new EntityInserter(6);
        this.sourceCache = new EntityWriter(12);
        this.parserCache = new EntityWriter(13);
    }

    // Calls the base implementation from a transaction callback.
    public static void saveSite(SiteDao siteDao, Site site) {
        // Used by SiteCallback mode 0. Since super can only be called on this, the private
        // superSave carries the call on to BaseDao.insertOrUpdate.
        siteDao.superSave(site);
    }

    // Calls the base implementation from a transaction callback.
    public static void saveSites(SiteDao siteDao, List list) {
        siteDao.superSaveAll(list);
    }

    @Override
    public final List insertAll(List list) {
        ResultPlayer callback = new ResultPlayer(this, list, 1);
        return (List) _Configurator.spawn(database, false, true, callback);
    }

    @Override
    public final void updateAll(ArrayList arrayList) {
        // Mode 8 is this DAO's value for the shared ItemCallback; ConfigDao passes 0 and
        // HistoryDao passes 5.
        ItemCallback callback = new ItemCallback(this, arrayList, 8);
        _Configurator.spawn(database, false, true, callback);
    }

    @Override
    public final Long insert(Object obj) {
        Site site = (Site) obj;
        SiteCallback callback = new SiteCallback(this, site, 2);
        // The cast relies on the default branch of SiteCallback, which returns the insertAndGetId
        // result.
        return (Long) _Configurator.spawn(database, false, true, callback);
    }

    @Override
    public final void update(Object obj) {
        Site site = (Site) obj;
        SiteCallback callback = new SiteCallback(this, site, 1);
        _Configurator.spawn(database, false, true, callback);
    }

    private void superSave(Object item) {
        super.insertOrUpdate(item);
    }

    private void superSaveAll(List items) {
        super.insertOrUpdateAll(items);
    }
}
