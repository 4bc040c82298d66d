package unnamed;

import android.content.Context;

/**
 * The one phenotype API client of the process, made on first use.
 */
final class PhenotypeClients {
  private static CastApiClient client;

  private PhenotypeClients() {}

  static synchronized CastApiClient get(Context context) {
    if (client == null) {
      client = PhenotypeApi.createClient(context);
    }
    return client;
  }
}
