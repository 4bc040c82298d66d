package unnamed;

/** The events logged about local notifications. */
public enum NotificationEventType {
  LOCAL_NOTIFICATION_CREATED,
  LOCAL_NOTIFICATION_UPDATED
}
