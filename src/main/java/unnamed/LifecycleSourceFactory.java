package unnamed;

/** Makes a new lifecycle source for the config on each get(). */
final class LifecycleSourceFactory implements InstanceProvider<LifecycleSource> {
  private final InstanceProvider<ChimeConfig> configProvider;

  LifecycleSourceFactory(InstanceProvider<ChimeConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public LifecycleSource get() {
    return new LifecycleSource(configProvider.get());
  }
}
