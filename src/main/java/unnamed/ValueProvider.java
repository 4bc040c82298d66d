package unnamed;

/**
 * Hands out a value of T on each call; whether it is a new one depends on the provider.
 */
public interface ValueProvider<T> {
  T get();
}
