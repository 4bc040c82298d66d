package unnamed;

/**
 * A provider made before the provider it hands on to, which setDelegate supplies once; this
 * breaks dependency cycles. get throws IllegalStateException until then.
 */
public final class DelegatingProvider<T> implements InstanceProvider<T>, ValueProvider<T> {
  private volatile Object delegate;

  public DelegatingProvider() {}

  @Override
  @SuppressWarnings("unchecked")
  public final T get() {
    Object target = delegate;
    if (target == null) {
      throw new IllegalStateException();
    }
    return target instanceof InstanceProvider
        ? ((InstanceProvider<T>) target).get() : ((ValueProvider<T>) target).get();
  }

  /** Throws IllegalStateException when a delegate is already set. */
  public static <T> void setDelegate(InstanceProvider<T> delegatingProvider,
      InstanceProvider<T> delegate) {
    set(delegatingProvider, delegate);
  }

  public static <T> void setDelegate(ValueProvider<T> delegatingProvider,
      ValueProvider<T> delegate) {
    set(delegatingProvider, delegate);
  }

  private static void set(Object delegatingProvider, Object delegate) {
    if (delegate == null) {
      throw new NullPointerException();
    }
    DelegatingProvider<?> target = (DelegatingProvider<?>) delegatingProvider;
    if (target.delegate != null) {
      throw new IllegalStateException();
    }
    target.delegate = delegate;
  }
}
