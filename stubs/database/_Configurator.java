// Stand-in for the database framework's DAO runner (library piece), written from its callers: runs a callback on a connection, in a transaction when asked.
package database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import connection.TvTextView;
import kotlin.jvm.functions.Function1;

public final class _Configurator {
    public static Object spawn(SQLiteOpenHelper database, boolean readOnly, boolean inTransaction, Function1 fn) {
        SQLiteDatabase db = readOnly ? database.getReadableDatabase() : database.getWritableDatabase();
        TvTextView connection = new TvTextView(db, readOnly);
        if (!inTransaction) return fn.invoke(connection);
        db.beginTransaction();
        try {
            Object result = fn.invoke(connection);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
