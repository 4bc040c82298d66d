/*
 * Supplies a value of type C on demand through one get method.
 */
package unnamed;

public interface ValueSupplier<C> {
  C get();
}
