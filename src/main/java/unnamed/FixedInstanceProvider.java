package unnamed;

/** A provider that always returns the one instance it was built with. */
public final class FixedInstanceProvider<T> implements InstanceProvider<T> {
  /** Read directly by providers that need the value without a get() call. */
  public final T instance;

  private FixedInstanceProvider(T instance) {
    this.instance = instance;
  }

  public static <T> FixedInstanceProvider<T> of(T instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new FixedInstanceProvider<>(instance);
  }

  @Override
  public T get() {
    return instance;
  }
}
