/*
 * Each get() call builds a new AssistantSession from the stored context, options and service,
 * reading the service's sessionId at call time rather than at construction.
 */
package unnamed;

import android.content.Context;

public final class ClientSupplier implements ValueSupplier {
  @Override
  public final Object get() {
    return new AssistantSession(context, service.sessionId, service, config);
  }

  public ClientSupplier(final AssistantService service, final Context context, final ConnectorOptions config) {
    this.service = service;
    this.context = context;
    this.config = config;
  }

  public final ConnectorOptions config;
  public final Context context;
  public final AssistantService service;
}
