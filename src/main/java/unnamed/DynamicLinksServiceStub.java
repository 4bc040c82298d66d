package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the dynamic links service. Every request parcel starts with the service's
 * interface token; a failed transaction is thrown as RemoteException.
 */
final class DynamicLinksServiceStub implements IInterface {
    private static final String DESCRIPTOR = "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";

    private final IBinder remote;

    DynamicLinksServiceStub(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** The caller hands the parcel to transactVoid, which recycles it. */
    final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(DESCRIPTOR);
        return parcel;
    }

    final void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
