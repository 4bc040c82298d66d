/*
 * Adapts a Consumer to the ValueConsumer interface and holds it in a public delegate field.
 */
package unnamed;

public final class ConsumerAdapter implements ValueConsumer {
  public ConsumerAdapter(Consumer consumer) {
    this.delegate = consumer;
  }

  public final Consumer delegate;

  @Override
  public final void accept(Object obj) {
    // Always fails with a NullPointerException.
    throw null;
  }
}
