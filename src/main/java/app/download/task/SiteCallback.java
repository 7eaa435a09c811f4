/*
 * Packages one Site operation on a SiteDao as a Function1 that takes a connection. SiteDao uses
 * mode 2 for insert and mode 1 for update.
 */
package app.download.task;

import com.fongmi.android.tv.bean.Site;

import common.States;
import connection.TvTextView;
import kotlin.jvm.functions.Function1;

public final class SiteCallback implements Function1 {
    // Selects which operation runs on the connection.
    public final int mode;
    public final SiteDao owner;
    public final Site site;
    public SiteCallback(SiteDao siteDao, Site site, int mode) {
        this.mode = mode;
        this.owner = siteDao;
        this.site = site;
    }
    @Override
    public final Object invoke(Object connection) {
        switch (mode) {
            case 0: {
                // Goes through SiteDao.saveSite to BaseDao.insertOrUpdate and returns States.DONE
                // without using the connection.
                SiteDao.saveSite(this.owner, this.site);
                return States.DONE;
            }
            case 1: {
                TvTextView tvTextView = (TvTextView) connection;
                this.owner.sourceCache.write(tvTextView, this.site);
                return null;
            }
            // Mode 2, and any value besides 0 and 1, returns the value from
            // siteCache.insertAndGetId, which SiteDao.insert casts to Long.
            default: {
                TvTextView tvTextView = (TvTextView) connection;
                return this.owner.siteCache.insertAndGetId(tvTextView, this.site);
            }
        }
    }
}
