package unnamed;

/**
 * The flag configurations of a package as the phenotype service sent them, with the token to
 * commit them by; isDelta tells whether they only hold changes since the last snapshot.
 */
public final class ConfigSnapshot {
  public final String snapshotToken;
  public final String serverToken;
  public final FlagConfiguration[] configurations;
  public final boolean isDelta;

  public ConfigSnapshot(String snapshotToken, String serverToken,
      FlagConfiguration[] configurations, boolean isDelta) {
    this.snapshotToken = snapshotToken;
    this.serverToken = serverToken;
    this.configurations = configurations;
    this.isDelta = isDelta;
  }
}
