/*
 * Creates or updates a locally posted notification thread and returns its id. storeNotification
 * checks the arguments, resolves the optional account, and builds a NotificationEntry whose id
 * comes from the app id and package name. It then logs a created or updated event and hands the
 * entry to the lazily obtained ThreadProcessor. sendNotification only delegates to
 * storeNotification, and both are synchronized on the instance, so concurrent calls run one at a
 * time. Repeating the same appId and packageName gives the same id, so a second call is reported
 * as an update.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LocalNotificationStore implements LocalNotificationApi {
  /**
   * Only dereferenced at the end of storeNotification, after the event is dispatched, so the
   * processor is not obtained until a notification is actually stored.
   */
  private final LazyValue<ThreadProcessor> store;
  private final NotificationStorage accountStore;
  private final CategoryHolder accountManager;
  /**
   * Queried by account name and thread id to decide whether this call creates a new thread or
   * updates an existing one.
   */
  private final NotificationStorage notificationStore;
  private final EventReporter eventFactory;

  @Override
  public synchronized String sendNotification(String accountName,
                                              String packageName,
                                              String appId,
                                              NotificationContent upstreamMessage,
                                              Long expirationTimeMillis,
                                              ItemType payloadToken,
                                              ReceiptTime callback)
      throws LocalNotificationException {
    return storeNotification(accountName, packageName, appId, upstreamMessage,
                             expirationTimeMillis, payloadToken, callback);
  }

  /**
   * The four byte-array parameters are accepted but not stored or read.
   */
  public LocalNotificationStore(
      LazyValue<ThreadProcessor> store,
      NotificationStorage accountStore,
      NotificationStorage notificationStore,
      CategoryHolder accountManager,
      EventReporter eventFactory,
      byte[] padding1,
      byte[] padding2,
      byte[] padding3,
      byte[] padding4) {
    this.accountStore = accountStore;
    this.accountManager = accountManager;
    this.notificationStore = notificationStore;
    this.eventFactory = eventFactory;
    this.store = store;
  }

  /**
   * Preconditions: packageName and appId are non-empty, upstreamMessage is non-null, and
   * expirationTimeMillis is non-null because it is unboxed below. accountName may be null or
   * empty, in which case account stays null and no account check is made.
   */
  public synchronized String storeNotification(
      String accountName,
      String packageName,
      String appId,
      NotificationContent upstreamMessage,
      Long expirationTimeMillis,
      ItemType payloadToken,
      ReceiptTime callback) throws LocalNotificationException {
    Checks.checkArgument(!TextUtils.isEmpty(packageName));
    Checks.checkArgument(!TextUtils.isEmpty(appId));
    Checks.checkArgument(upstreamMessage != null);
    Checks.checkArgument(true);
    NotificationAccount account = null;
    if (!TextUtils.isEmpty(accountName)) {
      // An account name that is given but not present on the device is rejected here instead of
      // being created.
      if (!accountManager.hasAccountOnDevice(accountName)) {
        throw new LocalNotificationException("Account not available on device: " + accountName);
      } else {
        try {
          account = accountStore.getOrCreateAccount(accountName);
        } catch (AccountCreationException exception) {
          throw new LocalNotificationException("Error creating account: " + accountName, exception);
        }
      }
    }
    // Wall-clock milliseconds converted to microseconds, e.g. 1,500 ms becomes 1,500,000 µs. This
    // one value is reused for the create, update and last-notified times, the log event and the
    // processing metadata, so they all match.
    long eventTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    // Builds "a:" + appId + ":" + packageName; the extra capacity of 3 covers "a:" and ":". For
    // example, appId "chat" and packageName "pkg" give "a:chat:pkg", which is 10 characters = 3 +
    // 4 + 3.
    String countabilityId = new StringBuilder(3 + String.valueOf(appId).length() +
                                              String.valueOf(packageName).length())
                            .append("a:")
                            .append(appId)
                            .append(":")
                            .append(packageName)
                            .toString();
    // Every field write goes to builder.instance, and each write is preceded by the not-built
    // check so it never lands in an already built message; build() at the end produces the stored
    // entry.
    MessageBuilder builder = NotificationEntry.DEFAULT_INSTANCE.createBuilder();
    // Copy the message before changing it if it was already built.
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    NotificationEntry thread = (NotificationEntry) builder.instance;
    // getClass() is used only as a null check, throwing NullPointerException before a null value
    // is written into the entry.
    packageName.getClass();
    // Each field written below is paired with a bit OR'd into thread.bitField0_. Keep each pair
    // together when adding fields.
    thread.bitField0_ |= 8;
    thread.packageName_ = packageName;
    appId.getClass();
    thread.bitField0_ |= 4;
    thread.typeId_ = appId;
    thread.bitField0_ |= 2;
    thread.id_ = countabilityId;
    thread.bitField0_ |= 0x10;
    thread.createTime_ = eventTimeMicros;
    thread.bitField0_ |= 0x100;
    thread.updateTime_ = eventTimeMicros;
    thread.bitField0_ |= 0x200;
    thread.lastNotifiedTime_ = eventTimeMicros;
    upstreamMessage.getClass();
    thread.content_ = upstreamMessage;
    thread.contentCase_ = 12;
    thread.storageMode_ = 1;
    thread.bitField0_ |= 0x40000;
    // Unboxing throws NullPointerException for a null expiration. The value is stored as
    // milliseconds, unlike the microsecond timestamps above.
    long expiration = expirationTimeMillis.longValue();
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    NotificationEntry expiringThread = (NotificationEntry) builder.instance;
    expiringThread.bitField0_ |= 0x20000;
    expiringThread.expireTime_ = expiration;
    if (!TextUtils.isEmpty(null)) {
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      throw null;
    }
    // The payload and its presence bit are written only when a token is supplied; otherwise the
    // entry carries no payload.
    if (payloadToken != null) {
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      NotificationEntry tokenThread = (NotificationEntry) builder.instance;
      tokenThread.payload_ = payloadToken;
      tokenThread.bitField0_ |= 0x8000;
    }
    NotificationEntry message = (NotificationEntry) builder.build();
    // The lookup uses the raw accountName, not the resolved account, together with the derived id;
    // a non-empty list means a thread with this id already exists.
    List<StoredThread> existingNotifications =
        notificationStore.getThreadsById(accountName, countabilityId);

    NotificationEventType eventCode = existingNotifications.isEmpty()
                                          ? NotificationEventType.LOCAL_NOTIFICATION_CREATED
                                          : NotificationEventType.LOCAL_NOTIFICATION_UPDATED;
    LogEvent eventBuilder = eventFactory.newEvent(eventCode);
    eventBuilder.setAccount(account);
    eventBuilder.setThread(message);
    eventBuilder.setTimestamp(eventTimeMicros);
    eventBuilder.dispatch();

    // The processor receives a one-element list. The same created-or-updated decision is repeated
    // as a ThreadUpdateReason, and elapsedRealtime adds a monotonic clock reading beside the
    // wall-clock microseconds.
    store
        .get()
        .processThreads(account, Arrays.asList(new NotificationEntry[] { message }), callback,
           new ProcessingMetadata(eventTimeMicros, SystemClock.elapsedRealtime(),
                   existingNotifications.isEmpty() ? ThreadUpdateReason.LOCAL_NOTIFICATION_CREATED
                                                   : ThreadUpdateReason.LOCAL_NOTIFICATION_UPDATED),
           false);

    // Callers can use this id to address the same thread again, since the same inputs always
    // derive it.
    return countabilityId;
  }
}
