/*
 * Keeps entity objects in an SQLite database named tv.db by reflection. columns, bind and read all
 * share one name-sorted field list, so statement indexes and cursor reads line up with the schema
 * that onCreate builds. The DAO getters each create one DAO on first use and hand it this helper.
 */
package com.fongmi.android.tv.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.download.task.*;

/** Tables of entity n (0 Config, 1 Device, 2 Keep, 3 History, 6 Site): a column per plain field, rows matched by KEYS[n]. */
public class AppDatabase_Impl extends SQLiteOpenHelper {
    /**
     * Callers must pass only indexes that have an entity; indexes 4 and 5 are null, and onCreate
     * skips them.
     */
    private static final java.lang.Class<?>[] ENTITIES = {Config.class, Device.class, Keep.class, History.class, null, null, Site.class};
    /**
     * Each key set becomes its table's UNIQUE constraint; for Config, a row is identified by url
     * and type together.
     */
    public static final String[][] KEYS = {{"url", "type"}, {"uuid"}, {"key"}, {"key"}, null, null, {"key"}};
    private static AppDatabase_Impl instance;
    private final Context context;
    private ConfigDao configDao;
    private SiteDao siteDao;
    private HistoryDao historyDao;
    private DeviceDao deviceDao;
    private ItemDao itemDao;
    public AppDatabase_Impl(Context context, String name) {
        super(context, name, null, 1);
        this.context = context;
    }
    public static synchronized AppDatabase_Impl get() {
        // When the application object has changed, the old helper is closed and a new one is
        // opened on the current application; otherwise the same helper is reused.
        if (instance != null && instance.context != App.instance) instance.close();
        if (instance == null || instance.context != App.instance) instance = new AppDatabase_Impl(App.instance, "tv.db");
        return instance;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (int n = 0; n < ENTITIES.length; n++) {
            if (ENTITIES[n] == null) continue;
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table(n)).append(" (");
            // The id field becomes an autoincrement primary key, String fields become TEXT and the
            // rest INTEGER. For example, Device yields the columns id, ip, name, type and uuid, in
            // that order.
            for (Field f : columns(n)) sql.append('"').append(f.getName()).append(f.getName().equals("id") ? "\" INTEGER PRIMARY KEY AUTOINCREMENT, " : f.getType() == String.class ? "\" TEXT, " : "\" INTEGER, ");
            db.execSQL(sql.append("UNIQUE(\"").append(String.join("\", \"", KEYS[n])).append("\"))").toString());
        }
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    public static String table(int n) { return '"' + ENTITIES[n].getSimpleName() + '"'; }
    public static List<Field> columns(int n) {
        List<Field> list = new ArrayList<>();
        for (Field f : ENTITIES[n].getDeclaredFields()) {
            java.lang.Class<?> type = f.getType();
            // Only String, int and long instance fields are mapped, so fields such as Site's
            // categories and style are not stored.
            if (Modifier.isStatic(f.getModifiers()) || !(type == String.class || type == int.class || type == long.class)) continue;
            f.setAccessible(true);
            list.add(f);
        }
        // Sorting by name fixes the column order, because the order from getDeclaredFields is
        // unspecified.
        list.sort(Comparator.comparing(Field::getName));
        return list;
    }
    /** Binds the item's field values from index start on (an id of 0 binds null); the next index. */
    public static int bind(SQLiteStatement statement, List<Field> fields, Object item, int start) {
        try {
            for (Field f : fields) {
                Object value = f.get(item);
                // Binding null into the autoincrement id lets SQLite choose a new row id; int and
                // long values both go through bindLong.
                if (value == null || (f.getName().equals("id") && ((Number) value).longValue() == 0)) statement.bindNull(start++);
                else if (value instanceof String) statement.bindString(start++, (String) value);
                else statement.bindLong(start++, ((Number) value).longValue());
            }
            // For example, start 1 with Device's five fields binds indexes 1 to 5 and returns 6.
            return start;
        } catch (IllegalAccessException e) {
            // Access errors are rethrown unchecked; setAccessible in columns makes private fields
            // reachable.
            throw new IllegalStateException(e);
        }
    }
    public static Object read(Cursor cursor, int n) {
        try {
            // The entity needs a no-argument constructor: Config declares one, while Device, Keep,
            // History and Site rely on the implicit one.
            Object item = ENTITIES[n].getDeclaredConstructor().newInstance();
            for (Field f : columns(n)) {
                // Columns are looked up by field name, so a cursor that lacks any mapped column
                // throws IllegalArgumentException.
                int i = cursor.getColumnIndexOrThrow(f.getName());
                if (f.getType() == String.class) f.set(item, cursor.getString(i));
                else if (f.getType() == int.class) f.setInt(item, cursor.getInt(i));
                else f.setLong(item, cursor.getLong(i));
            }
            return item;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
    /**
     * Synchronized lazy creation gives one DAO of each kind per helper, so a new helper from get
     * starts with fresh DAOs.
     */
    public synchronized ConfigDao getConfigDao() { return configDao == null ? configDao = new ConfigDao(this) : configDao; }
    public synchronized SiteDao getSiteDao() { return siteDao == null ? siteDao = new SiteDao(this) : siteDao; }
    public synchronized HistoryDao getHistoryDao() { return historyDao == null ? historyDao = new HistoryDao(this) : historyDao; }
    public synchronized DeviceDao getDeviceDao() { return deviceDao == null ? deviceDao = new DeviceDao(this) : deviceDao; }
    public synchronized ItemDao getItemDao() { return itemDao == null ? itemDao = new ItemDao(this) : itemDao; }
}
