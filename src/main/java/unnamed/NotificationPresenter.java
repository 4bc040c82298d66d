/*
 * Keeps the collaborators a notification presenter works with: the package-private constructor
 * stores each one once in a final field, and the shown code neither checks nor uses them further.
 */
package unnamed;

import android.content.Context;

/** Presents threads for the accounts of the device. */
public final class NotificationPresenter {
  final FutureUtils futureUtils;
  final Object accounts;
  final ChimeConfig config;
  final TaskDispatcher dispatcher;
  final ConfigStore configStore;
  final CategoryHolder deviceAccounts;
  final EventReporter eventReporter;
  final Context context;

  /**
   * Arguments are stored as given, with no null checks.
   */
  NotificationPresenter(FutureUtils futureUtils, Object accounts, ChimeConfig config, TaskDispatcher dispatcher, ConfigStore configStore, CategoryHolder deviceAccounts, EventReporter eventReporter, Context context) {
    this.futureUtils = futureUtils;
    this.accounts = accounts;
    this.config = config;
    this.dispatcher = dispatcher;
    this.configStore = configStore;
    this.deviceAccounts = deviceAccounts;
    this.eventReporter = eventReporter;
    this.context = context;
  }
}
