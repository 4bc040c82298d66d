package unnamed;

/**
 * Builds a CastApi that runs remoteCall. remoteCall must be set before build.
 */
public final class ApiCallBuilder {
  public RemoteCall remoteCall;
  public Feature[] features;
  public int methodKey;
  public boolean autoResolveMissingFeatures = true;

  ApiCallBuilder() {}

  /** An unset feature list becomes an empty one. */
  public final void applyDefaults() {
    if (features == null) {
      features = new Feature[0];
    }
  }

  public final CastApi build() {
    final RemoteCall call = remoteCall;
    if (call == null) {
      throw new IllegalArgumentException("execute parameter required");
    }
    return new CastApi(features, autoResolveMissingFeatures, methodKey) {
      @Override
      protected void doExecute(ApiClient client, TaskCompletionSource taskSource) {
        call.execute(client, taskSource);
      }
    };
  }
}
