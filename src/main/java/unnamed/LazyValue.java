package unnamed;

/** Resolves its provider on the first get() and returns that same value afterwards. */
public final class LazyValue<T> implements InstanceProvider<T> {
  private final InstanceProvider<T> provider;
  private volatile boolean resolved;
  private T value;

  LazyValue(InstanceProvider<T> provider) {
    this.provider = provider;
  }

  @Override
  public T get() {
    if (!resolved) {
      synchronized (this) {
        if (!resolved) {
          value = provider.get();
          resolved = true;
        }
      }
    }
    return value;
  }
}
