package unnamed;

import android.content.Context;

import com.google.android.libraries.notifications.NotificationServer;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Registers the device's accounts with the notification server under the messaging token, so the
 * server can address pushes to them.
 */
public final class DeviceRegistrar {
  final Context context;
  final RpcTransport transport;
  final AuthTokenProvider authTokenProvider;
  final NotificationRenderer renderer;
  final EventReporter eventReporter;
  /** The accounts and their registration status. */
  public final ChannelRegistry registry;
  /** The messaging token of the last successful registration; null before the first. */
  volatile String token;

  DeviceRegistrar(Context context, RpcTransport transport, AuthTokenProvider authTokenProvider, NotificationRenderer renderer, EventReporter eventReporter) {
    this.context = context;
    this.transport = transport;
    this.authTokenProvider = authTokenProvider;
    this.renderer = renderer;
    this.eventReporter = eventReporter;
    this.registry = new ChannelRegistry(context);
  }

  /**
   * Gets the messaging token and registers every known account under it. Returns the token.
   */
  public synchronized String register(RegistrationReason reason) {
    String messagingToken = FirebaseMessaging.getToken();
    token = messagingToken;
    for (Channel channel : registry.getChannels()) {
      if (channel.status != RegistrationStatus.PENDING_UNREGISTRATION) {
        updateRegistration(channel.channelId, true, reason);
      }
    }
    return messagingToken;
  }

  /**
   * Registers the account under the current token, or with register false unregisters it and
   * forgets it.
   */
  public synchronized void updateRegistration(String accountName, boolean register, RegistrationReason reason) {
    if (token == null) {
      token = FirebaseMessaging.getToken();
    }
    registry.getOrCreate(accountName);
    if (register) {
      NotificationServer.send("register", accountName, token + " reason=" + reason);
      registry.setStatus(accountName, RegistrationStatus.REGISTERED);
    } else {
      NotificationServer.send("unregister", accountName, token);
      registry.remove(accountName);
    }
  }
}
