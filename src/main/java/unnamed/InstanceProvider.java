package unnamed;

/** Hands out an instance of T on each call; whether it is a new one depends on the provider. */
public interface InstanceProvider<T> {
  T get();
}
