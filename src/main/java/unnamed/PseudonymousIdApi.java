/*
 * Registers the pseudonymous id API with its own client key and builder. getClient wraps it in a
 * CastApiClient with no options and default settings.
 */
package unnamed;

import android.content.Context;

public final class PseudonymousIdApi {
  public static final ClientKey CLIENT_KEY = new ClientKey();
  public static final ClientBuilder CLIENT_BUILDER = new PseudonymousClientBuilder();
  public static final NotificationTokenStore API = new NotificationTokenStore(
      "PseudonymousId.API", CLIENT_BUILDER, CLIENT_KEY, null, null, null);

  public static CastApiClient getClient(Context context) {
    return new CastApiClient(
        context, API, ApiOptions.NO_OPTIONS, DefaultSettings.INSTANCE, null, null, null);
  }
}
