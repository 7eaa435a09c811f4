/*
 * Inserts entities by reflection. Column names and values come from the entity's field list in
 * AppDatabase_Impl, and a generated row id is copied back into the object's id field.
 */
package app.download.task;

import android.database.sqlite.SQLiteStatement;

import com.fongmi.android.tv.db.AppDatabase_Impl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import connection.TvTextView;

public final class EntityInserter {
    public final int entity;
    public EntityInserter(int entity) { this.entity = entity; }
    public long insertAndGetId(TvTextView connection, Object item) {
        List<Field> fields = AppDatabase_Impl.columns(entity);
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field field : fields) {
            // Quotes each field name and separates them with commas. Fields a and b give "a", "b",
            // matched by ?, ?.
            names.append(names.length() == 0 ? "\"" : ", \"").append(field.getName()).append('"');
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        // INSERT OR IGNORE skips a row that hits a constraint conflict instead of failing.
        SQLiteStatement statement = connection.db.compileStatement("INSERT OR IGNORE INTO " + AppDatabase_Impl.table(entity) + " (" + names + ") VALUES (" + marks + ")");
        AppDatabase_Impl.bind(statement, fields, item, 1);
        // SQLite bind indices start at 1. executeInsert returns -1 when no row was inserted, for
        // example when IGNORE skipped a conflicting row.
        long id = statement.executeInsert();
        statement.close();
        try {
            Field idField = item.getClass().getField("id");
            // Copies the id back only when the row was inserted and the object's id is still 0.
            // Objects without a public id field keep their state, and the id is still returned.
            if (id != -1 && idField.getInt(item) == 0) idField.setInt(item, (int) id);
        } catch (ReflectiveOperationException ignored) {
        }
        return id;
    }
    public List<Long> handle(TvTextView connection, List items) {
        List<Long> ids = new ArrayList<>();
        // Returns ids in input order, with -1 for skipped rows. An empty list gives an empty
        // result.
        for (Object item : items) ids.add(insertAndGetId(connection, item));
        return ids;
    }
}
