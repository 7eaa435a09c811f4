/*
 * Updates or deletes entity rows by key. The kind value encodes both the entity, as kind / 2, and
 * the operation, as odd for delete and even for update.
 */
package app.download.task;

import android.database.sqlite.SQLiteStatement;

import com.fongmi.android.tv.db.AppDatabase_Impl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import connection.TvTextView;

public final class EntityWriter {
    public final int kind;
    public EntityWriter(int kind) { this.kind = kind; }
    public int write(TvTextView connection, Object item) {
        // Kinds 4 and 5 both address entity 2. The table and key list come from AppDatabase_Impl.
        int entity = kind / 2;
        List<String> keys = Arrays.asList(AppDatabase_Impl.KEYS[entity]);
        List<Field> fields = AppDatabase_Impl.columns(entity);
        List<Field> keyFields = new ArrayList<>();
        List<Field> values = new ArrayList<>();
        StringBuilder set = new StringBuilder();
        StringBuilder where = new StringBuilder();
        for (Field field : fields) {
            // Key columns are tested first, so a key named id still goes into WHERE. Every other
            // non-id column goes into SET. With fields id, url and name and key url, the result is
            // UPDATE t SET "name" = ? WHERE "url" = ?.
            if (keys.contains(field.getName())) {
                keyFields.add(field);
                where.append(where.length() == 0 ? "\"" : " AND \"").append(field.getName()).append("\" = ?");
            } else if (!field.getName().equals("id")) {
                values.add(field);
                set.append(set.length() == 0 ? "\"" : ", \"").append(field.getName()).append("\" = ?");
            }
        }
        // Kind 5 gives 5 % 2 = 1, which is a delete. Kind 4 gives 0, which is an update.
        boolean delete = kind % 2 == 1;
        String table = AppDatabase_Impl.table(entity);
        SQLiteStatement statement = connection.db.compileStatement(delete ? "DELETE FROM " + table + " WHERE " + where : "UPDATE " + table + " SET " + set + " WHERE " + where);
        // For an update, the SET values are bound first from index 1, and the index that call
        // returns starts the WHERE keys. A delete binds only keys, starting at 1.
        AppDatabase_Impl.bind(statement, keyFields, item, delete ? 1 : AppDatabase_Impl.bind(statement, values, item, 1));
        // The entity's KEYS entry must name at least one of its columns, or the WHERE clause is
        // empty.
        int count = statement.executeUpdateDelete();
        statement.close();
        return count;
    }
    public int handle(TvTextView connection, List items) {
        int count = 0;
        // Returns the total number of rows affected over all items.
        for (Object item : items) count += write(connection, item);
        return count;
    }
}
