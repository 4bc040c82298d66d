/*
 * Converts one value into another; transports use it to produce bytes.
 */
package unnamed;

public interface Transformer<T, U> {
  U apply(T t);
}
