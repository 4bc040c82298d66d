/*
 * Cursor wrapper that also closes the database the rows came from.
 */
package unnamed;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;

final class ClosingCursor extends CursorWrapper {

    final PrimesEventsLoader owner;

    final SQLiteDatabase database;

    public ClosingCursor(PrimesEventsLoader owner, Cursor cursor, SQLiteDatabase database) {
        super(cursor);
        this.owner = owner;
        this.database = database;
    }

    @Override
    public final void close() {
        super.close();
        // The database is closed under the fragment's lock, so the close cannot overlap a query or
        // the delete-all.
        synchronized (owner.fragment.lock) {
            database.close();
        }
    }
}
