package unnamed;

/**
 * Handles one value and returns a result.
 */
public interface Handler2<T, R> {
  R handle(T value);
}
