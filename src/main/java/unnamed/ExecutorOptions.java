package unnamed;

/**
 * A flag together with the options it applies to; ExecutorHolder.buildOptions makes these.
 */
public final class ExecutorOptions {
  public final Boolean enabled;
  public final Object options;

  public ExecutorOptions(Boolean enabled, Object options) {
    this.enabled = enabled;
    this.options = options;
  }
}
