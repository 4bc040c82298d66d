package unnamed;

import android.content.Context;

/** The threads of the accounts, kept in the thread database. */
public final class ThreadStorage implements LogSaverSink, TrayManager {
  final Context context;
  final ChimeConfig config;
  final DatabaseHelper database;
  final Object analytics;

  ThreadStorage(Context context, ChimeConfig config, DatabaseHelper database, Object analytics) {
    this.context = context;
    this.config = config;
    this.database = database;
    this.analytics = analytics;
  }
}
