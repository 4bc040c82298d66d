/*
 * Owns the SQLite file that holds recorded events in one table, which is created on first open and
 * rebuilt empty whenever the schema version changes. insertEvent adds rows, opening the writable
 * database for each row and closing it afterward.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local table of recorded Primes events that the events screen lists.
 */
public final class EventsDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "primes_events.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which drops every stored event.
     */
    private static final int VERSION = 1;

    public EventsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // _id is assigned by SQLite; type holds an EventType ordinal, and created_at holds
        // wall-clock milliseconds.
        db.execSQL("CREATE TABLE PRIMES_EVENTS (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, message TEXT,"
                + " type INTEGER, data BLOB, created_at INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS PRIMES_EVENTS");
        onCreate(db);
    }

    /** Adds one event, stamped with the current time. */
    public final void insertEvent(String name, String message, EventType type, byte[] data) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("message", message);
        // Stored as the ordinal, so reordering or inserting EventType constants changes what
        // existing rows mean; CRASH, for example, is stored as 3.
        values.put("type", type.ordinal());
        values.put("data", data);
        values.put("created_at", System.currentTimeMillis());
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.insert("PRIMES_EVENTS", null, values);
        } finally {
            // Closed in finally so the handle is released even when insert throws.
            db.close();
        }
    }
}
