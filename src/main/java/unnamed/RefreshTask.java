/*
 * A ScheduledTask whose whole state is the nine values given to its constructor. They are kept in
 * final fields that other code in the package can read; nothing here acts on them.
 */
package unnamed;

import java.util.Set;

/** Refreshes the registrations of the accounts. */
public final class RefreshTask implements ScheduledTask {
  final RequestExecutor executor;
  final ConfigStore configStore;
  final AccountStorage accounts;
  final FirebaseComponentHolder messaging;
  final EventReporter eventReporter;
  final Set consumers;
  final byte[] unused1;
  final byte[] unused2;
  final byte[] unused3;

  /**
   * Each argument is stored as passed, without null checks. The arrays and the set are kept by
   * reference, so later changes the caller makes show through.
   */
  RefreshTask(RequestExecutor executor, ConfigStore configStore, AccountStorage accounts, FirebaseComponentHolder messaging, EventReporter eventReporter, Set consumers, byte[] unused1, byte[] unused2, byte[] unused3) {
    this.executor = executor;
    this.configStore = configStore;
    this.accounts = accounts;
    this.messaging = messaging;
    this.eventReporter = eventReporter;
    this.consumers = consumers;
    this.unused1 = unused1;
    this.unused2 = unused2;
    this.unused3 = unused3;
  }
}
