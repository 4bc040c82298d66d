package unnamed;

/**
 * One call of a Play services API, run by CastApiClient once its client is connected.
 * doExecute completes the task source, at once or through a callback it hands the service.
 */
public abstract class CastApi {
  /** The features the service must have for this call; may be null. */
  public final Feature[] features;
  public final boolean autoResolveMissingFeatures;
  /** Identifies the call in the service's logs. */
  public final int methodKey;

  protected CastApi(Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
    this.features = features;
    this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    this.methodKey = methodKey;
  }

  protected abstract void doExecute(ApiClient client, TaskCompletionSource taskSource);

  public static ApiCallBuilder builder() {
    return new ApiCallBuilder();
  }
}
