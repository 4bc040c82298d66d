package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Entry point for the first-party Cast API, which hands out a Wi-Fi network's password to a device
 * that proves itself with its certificate. Every client made here shares one key, one builder and
 * one API object.
 */
public final class CastClientProvider {
  private static final ClientKey CLIENT_KEY = new ClientKey();
  private static final ClientBuilder CLIENT_BUILDER = new ClientBuilder() {
    @Override
    public BaseClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
        Object options, ConnectionCallbacks connectionCallbacks,
        ConnectionFailedListener onConnectionFailedListener) {
      return new CastFirstPartyClient(
          context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
  };
  public static final NotificationTokenStore API = new NotificationTokenStore(
      "CastFirstParty.API", CLIENT_BUILDER, CLIENT_KEY, null, null, null);

  private CastClientProvider() {}

  public static CastApiClient getClient(Context context) {
    return new CastApiClient(
        context, API, ApiOptions.NO_OPTIONS, DefaultSettings.INSTANCE, null, null, null);
  }
}
