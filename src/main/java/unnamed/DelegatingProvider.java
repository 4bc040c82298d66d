package unnamed;

/**
 * A provider made before the provider it hands on to, which setDelegate supplies once; this
 * breaks dependency cycles. get throws IllegalStateException until then.
 */
public final class DelegatingProvider<T> implements InstanceProvider<T> {
  private volatile InstanceProvider<T> delegate;

  public DelegatingProvider() {}

  @Override
  public final T get() {
    InstanceProvider<T> target = delegate;
    if (target == null) {
      throw new IllegalStateException();
    }
    return target.get();
  }

  /** Throws IllegalStateException when a delegate is already set. */
  public static <T> void setDelegate(InstanceProvider<T> delegatingProvider,
      InstanceProvider<T> delegate) {
    if (delegate == null) {
      throw new NullPointerException();
    }
    DelegatingProvider<T> target = (DelegatingProvider<T>) delegatingProvider;
    if (target.delegate != null) {
      throw new IllegalStateException();
    }
    target.delegate = delegate;
  }
}
