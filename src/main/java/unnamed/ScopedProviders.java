package unnamed;

/** Wraps providers so that what they make is made once. */
final class ScopedProviders {
  private ScopedProviders() {}

  /** The wrapped provider runs on the first get() only; later calls return the same instance. */
  static <T> InstanceProvider<T> singleton(InstanceProvider<T> provider) {
    if (provider == null) {
      throw new NullPointerException("provider");
    }
    if (provider instanceof LazyValue || provider instanceof FixedInstanceProvider) {
      return provider;
    }
    return new LazyValue<>(provider);
  }

  /** A lazy handle: nothing is made until its get() is called. */
  static <T> LazyValue<T> lazy(InstanceProvider<T> provider) {
    if (provider instanceof LazyValue) {
      return (LazyValue<T>) provider;
    }
    return new LazyValue<>(provider);
  }
}
