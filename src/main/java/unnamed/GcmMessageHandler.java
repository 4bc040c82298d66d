package unnamed;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;

/**
 * Handles push messages from the messaging service. A push carries the account it is for in the
 * "recipient" extra (none for a push to no account) and, in the "payload" extra, the Base64 of a
 * FetchThreadsResponse with the threads. The threads are processed on a background thread, one
 * push at a time, since the host app's interceptor waits for Dart.
 */
public final class GcmMessageHandler implements BroadcastHandler {
  private static final ExecutorService worker = Executors.newSingleThreadExecutor();

  final Object authTokens;
  final Object messageReceiver;
  final LifecycleSource lifecycle;
  final EventReporter eventReporter;
  final CategoryHolder presenter;
  final ConfigStore configStore;
  final EventReporter registrationReporter;
  final SystemTrayManager systemTrayManager;
  final Set payloadHandlers;
  final FirebaseComponentHolder messaging;
  final FutureUtils futureUtils;
  final Lock lock;

  GcmMessageHandler(Object authTokens, Object messageReceiver, LifecycleSource lifecycle, EventReporter eventReporter, CategoryHolder presenter, ConfigStore configStore, EventReporter registrationReporter, SystemTrayManager systemTrayManager, Set payloadHandlers, FirebaseComponentHolder messaging, FutureUtils futureUtils, Lock lock) {
    this.authTokens = authTokens;
    this.messageReceiver = messageReceiver;
    this.lifecycle = lifecycle;
    this.eventReporter = eventReporter;
    this.presenter = presenter;
    this.configStore = configStore;
    this.registrationReporter = registrationReporter;
    this.systemTrayManager = systemTrayManager;
    this.payloadHandlers = payloadHandlers;
    this.messaging = messaging;
    this.futureUtils = futureUtils;
    this.lock = lock;
  }

  /** A push without a payload, or with one that does not parse, is logged and dropped. */
  @Override
  public void handle(Intent intent) {
    final String accountName = intent.getStringExtra("recipient");
    String encoded = intent.getStringExtra("payload");
    if (encoded == null) {
      Log.w("GcmMessageHandler", "Push message without payload dropped.");
      return;
    }
    final FetchThreadsResponse response;
    try {
      response = ProtoLiteBase.parseFrom(FetchThreadsResponse.DEFAULT_INSTANCE, Base64.decode(encoded, Base64.NO_WRAP));
    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
      Log.w("GcmMessageHandler", "Push message payload does not parse; dropped.", e);
      return;
    }
    worker.execute(() -> deliver(accountName, response));
  }

  private void deliver(String accountName, FetchThreadsResponse response) {
    AppComponent component = (AppComponent) ChimeComponentProvider.instance;
    Channel channel = accountName == null || accountName.isEmpty()
        ? null
        : component.getDeviceRegistrar().registry.getOrCreate(accountName);
    NotificationTokenStore receiver = new NotificationTokenStore(component.getThreadProcessor(),
        component.getEventReporter(), component.getAuthTokenProvider(), null);
    long now = System.currentTimeMillis() * 1000;
    receiver.deliverNotifications(channel, response.threads, ReceiptTime.of(0), new ThreadStats(now, null, null), false);
  }
}
