package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * A RemoteCall for one of several service requests, chosen by kind, with its request object in
 * value. The request layouts of these calls are not known to this app, so each call fails its
 * task with status 17, the API being unavailable, instead of sending a request the service would
 * misread.
 */
public final class ErrorMapper implements RemoteCall {
  private static final int API_UNAVAILABLE = 17;

  public final Object value;
  private final int kind;

  public ErrorMapper(Object value, int kind) {
    this.value = value;
    this.kind = kind;
  }

  @Override
  public final void execute(Object client, Object taskSource) {
    ((TaskCompletionSource) taskSource)
        .trySetException(new StatusException(new Status(API_UNAVAILABLE, "call " + kind)));
  }
}
