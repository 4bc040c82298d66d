package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * Binder through which the dynamic links service answers a lookup. Transaction 1 carries the
 * Status and then the link's data, each behind a presence flag; the data is null when the link
 * resolved to nothing.
 */
abstract class DynamicLinkCallbackBase extends RemoteStub {
    DynamicLinkCallbackBase() {
        super("com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks");
    }

    public abstract void onResult(Status status, DynamicLinkData result);

    @Override
    protected final boolean dispatchTransact(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Status status = ParcelUtil.readParcelable(parcel, Status.CREATOR);
        DynamicLinkData result = ParcelUtil.readParcelable(parcel, DynamicLinkData.CREATOR);
        onResult(status, result);
        return true;
    }
}
