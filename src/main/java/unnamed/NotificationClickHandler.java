/*
 * Holds the five collaborators a notification click is handled with, set once by a package-private
 * constructor; accounts and messageReceiver are typed only as Object.
 */
package unnamed;

/** Handles clicks on notifications. */
public final class NotificationClickHandler {
  final SystemTrayManager systemTrayManager;
  final Object accounts;
  final ConfigStore configStore;
  final Object messageReceiver;
  final EventReporter eventReporter;

  NotificationClickHandler(SystemTrayManager systemTrayManager, Object accounts, ConfigStore configStore, Object messageReceiver, EventReporter eventReporter) {
    this.systemTrayManager = systemTrayManager;
    this.accounts = accounts;
    this.configStore = configStore;
    this.messageReceiver = messageReceiver;
    this.eventReporter = eventReporter;
  }
}
