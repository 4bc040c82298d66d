/*
 * Builds the cursor for the events screen. The spinner position becomes an optional type filter,
 * and rows come newest first by _id. The query runs under the fragment's lock. Its database handle
 * is wrapped with the cursor, so closing the cursor also closes the database.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

final class PrimesEventsLoader extends AsyncCursorLoader {

    final PrimesEventsFragment fragment;

    public PrimesEventsLoader(PrimesEventsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final Cursor loadInBackground() {
        String selection;
        String[] selectionArgs;
        // Spinner position 0 gives -1, meaning no filter. Position 3 gives the selection "type=?"
        // with the argument "2".
        int selectedItemPosition = fragment.spinner.getSelectedItemPosition() - 1;
        if (selectedItemPosition >= 0) {
            selection = "type=?";
            selectionArgs = new String[]{Integer.toString(selectedItemPosition)};
        } else {
            selection = null;
            selectionArgs = null;
        }
        synchronized (fragment.lock) {
            SQLiteDatabase readableDatabase = fragment.dbHelper.getReadableDatabase();
            Cursor query = readableDatabase.query("PRIMES_EVENTS", PrimesEventsFragment.PROJECTION, selection, selectionArgs, null, null, "_id DESC");
            // getCount on an SQLite cursor runs the query, so rows are read while the lock is
            // still held.
            query.getCount();
            return new ClosingCursor(this, query, readableDatabase);
        }
    }
}
