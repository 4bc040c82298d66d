package unnamed;

/**
 * A provider that both provider interfaces accept.
 */
public interface ProviderFactory<T> extends InstanceProvider<T>, ValueProvider<T> {
  @Override
  T get();
}
