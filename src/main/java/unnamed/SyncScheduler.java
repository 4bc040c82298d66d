package unnamed;

import android.content.Context;

/** Schedules the sync of threads with the notification server. */
public final class SyncScheduler implements SettingsStore {
  final Context context;
  final ConfigStore configStore;

  SyncScheduler(Context context, ConfigStore configStore) {
    this.context = context;
    this.configStore = configStore;
  }
}
