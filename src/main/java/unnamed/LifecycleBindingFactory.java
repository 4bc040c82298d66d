package unnamed;

/** Hands out the lifecycle source of its source. */
final class LifecycleBindingFactory implements InstanceProvider<LifecycleSource> {
  private final InstanceProvider<LifecycleSource> source;

  LifecycleBindingFactory(InstanceProvider<LifecycleSource> source) {
    this.source = source;
  }

  @Override
  public LifecycleSource get() {
    return source.get();
  }
}
