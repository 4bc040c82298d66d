package unnamed;

/** Makes the device targets the notification server addresses. */
public interface TargetFactory {
  /** The device itself; fails while the device has no messaging token. */
  AnalyticsTarget createTarget() throws TargetCreationException;

  /** The device target for the account's threads. */
  ThreadTarget createThreadTarget(String accountName) throws TargetCreationException;
}
