/*
 * Database callback for one Config that runs on the connection it is given. The mode set at
 * construction picks which owner operation runs.
 */
package app.download.task;

import com.fongmi.android.tv.bean.Config;

import common.States;
import connection.TvTextView;
import kotlin.jvm.functions.Function1;

public final class ConfigCallback implements Function1 {
    public final ConfigDao owner;
    public final Config config;
    public final int mode;
    public ConfigCallback(ConfigDao owner, Config config, int mode) {
        this.owner = owner;
        this.config = config;
        this.mode = mode;
    }
    @Override
    public Object invoke(Object connection) {
        // Mode 0 inserts and returns the new row id. Mode 1 writes through sourceCache and returns
        // null. Any other mode calls saveConfig on the owner and returns States.DONE.
        switch (mode) {
            case 0:
                return owner.configCache.insertAndGetId((TvTextView) connection, config);
            case 1:
                owner.sourceCache.write((TvTextView) connection, config);
                return null;
            default:
                ConfigDao.saveConfig(owner, config);
                return States.DONE;
        }
    }
}
