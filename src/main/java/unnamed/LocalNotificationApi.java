package unnamed;

/** Creates and updates the notifications the app itself makes, without the server. */
public interface LocalNotificationApi {
  /**
   * Shows the notification of appId for packageName in the account (none for a null or empty
   * name), replacing the one shown before under the same two ids. Returns the thread's id.
   */
  String sendNotification(String accountName, String packageName, String appId,
      NotificationContent content, Long expirationTimeMillis, ItemType payload, ReceiptTime timeout)
      throws LocalNotificationException;
}
