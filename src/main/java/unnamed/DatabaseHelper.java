/*
 * Opens a SQLite database holding a threads table keyed by account and thread id, and builds
 * analytics and thread targets by passing its stored context and config to DeviceTargets.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The library's thread database. */
public final class DatabaseHelper extends SQLiteOpenHelper implements ActionLogger, ChimeStorage,
    TargetFactory {
  final Context context;
  final ChimeConfig config;

  DatabaseHelper(Context context, ChimeConfig config) {
    // Schema version 1 with the default cursor factory; raising the version makes SQLiteOpenHelper
    // call onUpgrade.
    super(context, "notification_threads.db", null, 1);
    this.context = context;
    this.config = config;
  }

  @Override
  public AnalyticsTarget createTarget() throws TargetCreationException {
    return DeviceTargets.createTarget(context, config);
  }

  @Override
  public ThreadTarget createThreadTarget(String accountName) throws TargetCreationException {
    return DeviceTargets.createThreadTarget(context, config, accountName);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE threads (account TEXT NOT NULL, thread_id TEXT NOT NULL, group_id TEXT,"
        + " title TEXT, text TEXT, payload BLOB, created_us INTEGER, updated_us INTEGER,"
        + " expires_us INTEGER, PRIMARY KEY (account, thread_id))");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Any upgrade drops the table and recreates it empty, so every stored thread is lost.
    db.execSQL("DROP TABLE IF EXISTS threads");
    onCreate(db);
  }
}
