package unnamed;

/**
 * Handles one value and returns a result.
 */
public interface ValueHandler<T, R> {
  R handle(T value);
}
