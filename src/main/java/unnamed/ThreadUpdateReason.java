package unnamed;

/** Why threads are being stored and shown. */
public enum ThreadUpdateReason {
  PUSH_MESSAGE,
  LOCAL_NOTIFICATION_CREATED,
  LOCAL_NOTIFICATION_UPDATED
}
