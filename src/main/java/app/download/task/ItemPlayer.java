/*
 * Config list callback: mode 1 bulk-inserts and returns the ids, any other mode saves through the
 * owner and returns States.DONE.
 */
package app.download.task;

import java.util.List;

import common.States;
import connection.TvTextView;
import kotlin.jvm.functions.Function1;

public final class ItemPlayer implements Function1 {
    public final ConfigDao owner;
    public final List items;
    public final int mode;
    public ItemPlayer(ConfigDao owner, List items, int mode) {
        this.owner = owner;
        this.items = items;
        this.mode = mode;
    }
    @Override
    public Object invoke(Object connection) {
        // The ids come back in list order from configCache.handle.
        if (mode == 1) return owner.configCache.handle((TvTextView) connection, items);
        ConfigDao.saveConfigs(owner, items);
        return States.DONE;
    }
}
