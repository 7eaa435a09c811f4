package app.download.task;

import com.fongmi.android.tv.bean.Device;
import com.fongmi.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import connection.TvTextView;
import database._Configurator;

public final class DeviceDao extends com.bumptech.glide.oOoOoOo0oOo0o0oO_2 {
    public final AppDatabase_Impl database;
    public final EntityInserter deviceCache;
    public final EntityWriter sourceCache;
    public final EntityWriter parserCache;
    public DeviceDao(AppDatabase_Impl database) {
        this.database = database;
        this.deviceCache = new EntityInserter(1);
        this.sourceCache = new EntityWriter(2);
        this.parserCache = new EntityWriter(3);
    }
    public static void insertDevice(DeviceDao deviceDao, Device device) { deviceDao.superSave(device); }
    @Override
    public final List OoOoOoO0O0o0O0Oo(List list) {
        return (List) _Configurator.spawn(database, false, true, c -> deviceCache.handle((TvTextView) c, list));
    }
    @Override
    public final void oOo0oO0oO0o0OoOo(ArrayList arrayList) {
        _Configurator.spawn(database, false, true, c -> sourceCache.handle((TvTextView) c, arrayList));
    }
    @Override
    public final Long oOoOo0Oo0OoOo0Oo(Object obj) {
        return (Long) _Configurator.spawn(database, false, true, new DeviceCallback(this, (Device) obj, 2));
    }
    @Override
    public final void oOoOo0o0o0oO0Oo0(Object obj) {
        _Configurator.spawn(database, false, true, new DeviceCallback(this, (Device) obj, 1));
    }
    private void superSave(Object item) { super.OoOo0Oo0OoOoO0O0(item); }
}
