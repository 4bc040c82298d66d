package unnamed;

/** Tells the library's background work when the process it runs in is started or stopped. */
public final class LifecycleSource {
  final Object owner;

  LifecycleSource(Object owner) {
    this.owner = owner;
  }
}
