/*
 * Creates NotificationIntentFactory transports from a transport name or an Encoding, each with a
 * byte transformer.
 */
package unnamed;

public interface TransportFactory {

  @Deprecated
  <T> NotificationIntentFactory newTransport(String name, Transformer<T, byte[]> transformer);

  <T> NotificationIntentFactory newTransportFor(Encoding encoding, Transformer<T, byte[]> transformer);
}
