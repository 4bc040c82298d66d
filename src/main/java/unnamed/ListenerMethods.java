package unnamed;

/** Collects the methods that register and unregister a listener of type L with an API client A. */
public final class ListenerMethods<A, L> {
  public ListenerMethods() {}
}
