/*
 * Runs raw SQL for migrations against a wrapped SQLiteDatabase.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The database a migration runs against.
 */
public final class SqlDatabase {
    private final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public final Cursor query(String sql) {
        // No bind arguments are passed, and the caller must close the returned cursor.
        return database.rawQuery(sql, null);
    }

    public final void execSQL(String sql) {
        database.execSQL(sql);
    }
}
