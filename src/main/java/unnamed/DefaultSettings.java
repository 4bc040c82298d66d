package unnamed;

/**
 * Client settings that keep every default: results and connection callbacks arrive on the main
 * looper.
 */
public final class DefaultSettings {
  public static final DefaultSettings INSTANCE = new DefaultSettings();

  private DefaultSettings() {}
}
