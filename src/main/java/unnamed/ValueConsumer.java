package unnamed;

/**
 * Takes one value of any type.
 */
public interface ValueConsumer {
  void accept(Object value);
}
