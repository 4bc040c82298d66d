package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * A RemoteCall for one of several service requests, chosen by kind, with its request object in
 * value. Kinds 3 and 7 read values (flags, client information) and dictionaries, by the keys in
 * value, from the cast service's device controller, which answers them in one Bundle. Kind 16 asks
 * the wallet service whether the user is ready to pay, sending the request JSON; it answers a
 * Status, then the Boolean. The request layouts of the other calls are not known to this app, so
 * each of them fails its task with status 17, the API being unavailable, instead of sending a
 * request the service would misread.
 */
public final class ErrorMapper implements RemoteCall {
  private static final int API_UNAVAILABLE = 17;
  private static final int IS_READY_TO_PAY = 3;

  public final Object value;
  private final int kind;

  public ErrorMapper(Object value, int kind) {
    this.value = value;
    this.kind = kind;
  }

  @Override
  public final void execute(Object client, Object taskSource) {
    if ((kind == 3 || kind == 7) && client instanceof CastDeviceClient) {
      CastDeviceProxy proxy = (CastDeviceProxy) ((CastDeviceClient) client).getService();
      Parcel data = proxy.newRequestParcel();
      data.writeStringArray((String[]) value);
      Parcel reply = proxy.transactForReply(kind, data);
      try {
        ((TaskCompletionSource) taskSource).trySetResult(reply.readBundle(getClass().getClassLoader()));
      } finally {
        reply.recycle();
      }
      return;
    }
    if (kind == 16 && client instanceof WalletApiClient.WalletServiceClient) {
      RemoteProxy proxy = (RemoteProxy) ((WalletApiClient.WalletServiceClient) client).getService();
      Parcel data = proxy.newRequestParcel();
      data.writeString(((ReadyToPayRequest) value).requestJson);
      Parcel reply = proxy.transactForReply(IS_READY_TO_PAY, data);
      try {
        Status status = reply.readTypedObject(Status.CREATOR);
        if (status != null && status.c()) {
          ((TaskCompletionSource) taskSource).trySetResult(reply.readInt() != 0);
        } else {
          ((TaskCompletionSource) taskSource).trySetException(
              new StatusException(status != null ? status : new Status(8, "No status in the reply")));
        }
      } finally {
        reply.recycle();
      }
      return;
    }
    ((TaskCompletionSource) taskSource)
        .trySetException(new StatusException(new Status(API_UNAVAILABLE, "call " + kind)));
  }
}
