package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * The callback binder a cast service call hands the service; the service's answer (code 1: the
 * Status, then for the first-party service the String result) completes the call's task. A
 * status code above 0 fails the task with a StatusException. kind is 3 for the first-party
 * service, 8 for a device service.
 */
public final class TaskCallback extends RemoteStub implements IInterface {
  private final TaskCompletionSource source;
  private final int kind;

  /** A device service's callback; the array only picks this constructor. */
  public TaskCallback(TaskCompletionSource source, int kind, boolean[] unused) {
    super("com.google.android.gms.cast.internal.IDeviceServiceCallbacks");
    this.source = source;
    this.kind = kind;
  }

  /** The first-party service's callback; the array only picks this constructor. */
  public TaskCallback(TaskCompletionSource source, int kind, short[] unused) {
    super("com.google.android.gms.cast.firstparty.internal.ICastFirstPartyCallbacks");
    this.source = source;
    this.kind = kind;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected final boolean dispatchTransact(int code, Parcel parcel, Parcel reply) {
    if (code != 1) {
      return false;
    }
    Status status = ParcelUtil.readParcelable(parcel, Status.CREATOR);
    Object result = kind == 3 ? parcel.readString() : null;
    if (status != null && status.getStatusCode() > 0) {
      source.trySetException(new StatusException(status));
    } else {
      source.trySetResult(result);
    }
    return true;
  }
}
