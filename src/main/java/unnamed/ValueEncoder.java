package unnamed;

/**
 * Writes the fields of one type of object into an encoder context.
 */
public interface ValueEncoder<T> {
    void encode(T value, Object context);
}
