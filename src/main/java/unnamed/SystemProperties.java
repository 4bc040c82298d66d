package unnamed;

/** Helpers for suppliers. */
public final class SystemProperties {
  private SystemProperties() {}

  /**
   * A supplier that asks the given one once, on its first get(), and then keeps answering with
   * that value. Concurrent first calls ask only once.
   */
  public static <T> ValueSupplier<T> memoize(ValueSupplier<T> delegate) {
    return new ValueSupplier<T>() {
      private volatile boolean initialized;
      private T value;

      @Override
      public T get() {
        if (!initialized) {
          synchronized (this) {
            if (!initialized) {
              value = delegate.get();
              initialized = true;
            }
          }
        }
        return value;
      }
    };
  }
}
