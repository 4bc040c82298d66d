/*
 * Static entry point that registers the API under its own client key and builder. createClient
 * returns a CastApiClient bound to that API, with no options and default settings.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class PhenotypeApi {
  private static final ClientKey CLIENT_KEY = new ClientKey();
  private static final ClientBuilder CLIENT_BUILDER = new PhenotypeClientBuilder();

  /**
   * Deprecated, but createClient still connects through it.
   */
  @Deprecated
  public static final NotificationTokenStore API = new NotificationTokenStore(
      "Phenotype.API", CLIENT_BUILDER, CLIENT_KEY, null, null, null);

  public static Uri getUri() {
    return PublicUris.fromAuthority("com.google.android.gms.clearcut.public");
  }

  public static CastApiClient createClient(Context context) {
    return new CastApiClient(context, API, ApiOptions.NO_OPTIONS, DefaultSettings.INSTANCE, null, null, null);
  }
}
