// Stand-in for the database framework's connection (library piece), written from its callers: wraps an open SQLite database.
package connection;

import android.database.sqlite.SQLiteDatabase;

public final class TvTextView {
    public final SQLiteDatabase db;
    public final boolean readOnly;
    public TvTextView(SQLiteDatabase db, boolean readOnly) {
        this.db = db;
        this.readOnly = readOnly;
    }
}
