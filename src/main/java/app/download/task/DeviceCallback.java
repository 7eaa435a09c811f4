/*
 * Packages one Device operation on a DeviceDao as a Function1 that takes a connection. The mode
 * chooses between the DAO's insertDevice, a write through sourceCache, or an insert through
 * deviceCache.
 */
package app.download.task;

import com.fongmi.android.tv.bean.Device;

import common.States;
import connection.TvTextView;
import kotlin.jvm.functions.Function1;

public final class DeviceCallback implements Function1 {
    // Selects which operation runs on the connection.
    public final int mode;
    public final DeviceDao owner;
    public final Device device;
    public DeviceCallback(DeviceDao deviceDao, Device device, int mode) {
        this.mode = mode;
        this.owner = deviceDao;
        this.device = device;
    }
    @Override
    public final Object invoke(Object connection) {
        switch (mode) {
            // This branch never uses the connection and returns States.DONE as its fixed result.
            case 0: {
                DeviceDao.insertDevice(this.owner, this.device);
                return States.DONE;
            }
            case 1: {
                TvTextView tvTextView = (TvTextView) connection;
                this.owner.sourceCache.write(tvTextView, this.device);
                return null;
            }
            // Any mode other than 0 and 1, such as 2, returns what insertAndGetId gives back.
            default: {
                TvTextView tvTextView = (TvTextView) connection;
                return this.owner.deviceCache.insertAndGetId(tvTextView, this.device);
            }
        }
    }
}
