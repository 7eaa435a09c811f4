// Stand-in for the database framework's connection over an open database (library piece), written from its callers.
package sqlitesupport;

import android.database.sqlite.SQLiteDatabase;

public class SupportDbConnection implements sqlite.DbConnection {
    public final SQLiteDatabase db;

    public SupportDbConnection(SQLiteDatabase db) {
        this.db = db;
    }
}
