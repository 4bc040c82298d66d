package unnamed;

/** Holds the notification builder for the system tray. */
public final class NotificationBuilderHolder {
  final NotificationBuilder builder;

  NotificationBuilderHolder(NotificationBuilder builder) {
    this.builder = builder;
  }
}
