/*
 * Builds NotificationIntentFactory transports on its stored Context. newTransportFor accepts only
 * the "proto" encoding from Encoding.create() and maps it to the fixed transport name
 * FCM_CLIENT_EVENT_LOGGING.
 */
package unnamed;

import android.content.Context;

final class TransportFactoryImpl implements TransportFactory {

  private final Context context;

  @Override
  public final <T> NotificationIntentFactory newTransport(String transportName, Transformer<T, byte[]> transformer) {
    return new NotificationIntentFactory(this.context, transportName, transformer);
  }

  @Override
  public final <T> NotificationIntentFactory newTransportFor(Encoding encoding, Transformer<T, byte[]> transformer) {
    // Any other encoding raises IllegalArgumentException. A null one fails the check and then
    // throws NullPointerException while the message is built.
    if (!(Encoding.create().equals(encoding))) {
      throw new IllegalArgumentException(
              "Only \"proto\" encoding is supported by firelog1p. Got: ".concat(encoding.toString()));
    } else {
      return this.newTransport("FCM_CLIENT_EVENT_LOGGING", transformer);
    }
  }

  public TransportFactoryImpl(Context context) {
    super();
    this.context = context;
  }
}
