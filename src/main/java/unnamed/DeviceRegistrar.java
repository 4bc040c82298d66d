package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.libraries.notifications.NotificationServer;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

/**
 * Registers the device's accounts with the notification server under the messaging token, so the
 * server can address pushes to them. Each registration goes through the transport with the
 * account's OAuth token and carries what the host app sends along with the account.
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
      try {
        RegisterAccountRequest request = eventReporter.createRegisterAccountRequest(accountName, reason, RequestOptions.DEFAULT_INSTANCE);
        transport.send("register", accountName, authToken(accountName), request.toByteArray());
        registry.setStatus(accountName, RegistrationStatus.REGISTERED);
      } catch (TargetCreationException e) {
        Log.w("DeviceRegistrar", "Registration of " + accountName + " failed.", e);
        registry.setStatus(accountName, RegistrationStatus.FAILED_REGISTRATION);
      }
    } else {
      NotificationServer.send("unregister", accountName, token);
      registry.remove(accountName);
    }
  }

  /** The account's token for the notification server; null when the device cannot get one. */
  private String authToken(String accountName) {
    try {
      return authTokenProvider.getToken(accountName, "oauth2:https://www.googleapis.com/auth/notifications");
    } catch (IOException e) {
      return null;
    }
  }
}
