package unnamed;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The sending side of a remote "IMessengerCompat" binder: hands a Message to the other process
 * in one one-way call, the way a platform Messenger does.
 */
public final class MessengerCompatProxy {
    private static final String DESCRIPTOR = "com.google.android.gms.iid.IMessengerCompat";
    private static final int TRANSACTION_SEND = IBinder.FIRST_CALL_TRANSACTION;

    private final IBinder binder;

    public MessengerCompatProxy(IBinder binder) {
        this.binder = binder;
    }

    public void send(Message message) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(1);
            message.writeToParcel(data, 0);
            binder.transact(TRANSACTION_SEND, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
