package unnamed;

/** A local notification could not be created or updated. */
public class LocalNotificationException extends Exception {
  public LocalNotificationException(String message) {
    super(message);
  }

  public LocalNotificationException(String message, Throwable cause) {
    super(message, cause);
  }
}
