/*
 * Looks up a single row by url and type in the table chosen by mode and returns it as an entity.
 */
package app.download.task;

import android.database.Cursor;

import com.fongmi.android.tv.db.AppDatabase_Impl;

import connection.TvTextView;
import kotlin.jvm.functions.Function1;

public final class ConfigQuery implements Function1 {
    public final String key;
    public final int type;
    public final int mode;
    public ConfigQuery(String key, int type, int mode) {
        this.key = key;
        this.type = type;
        this.mode = mode;
    }
    @Override
    public Object invoke(Object connection) {
        // Key and type are bound as arguments, with the type passed as its decimal string.
        // Try-with-resources closes the cursor on both return and exception.
        try (Cursor cursor = ((TvTextView) connection).db.rawQuery("SELECT * FROM " + AppDatabase_Impl.table(mode) + " WHERE \"url\" = ? AND \"type\" = ?", new String[]{key, String.valueOf(type)})) {
            // Only the first matching row is read. Returns null when nothing matches.
            return cursor.moveToFirst() ? AppDatabase_Impl.read(cursor, mode) : null;
        }
    }
}
