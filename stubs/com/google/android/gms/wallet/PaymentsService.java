// Stand-in for the Play services wallet service, the far end of the binder that
// unnamed.WalletApiClient binds with the action com.google.android.gms.wallet.service.BIND.
// Billing is not rebuilt: it charges nothing and answers unpaid. A client token is declined
// (status 13) and a web payment is cancelled (status 16); neither answer carries a result. Asked
// whether the user is ready to pay, it answers false.
// Whoever runs the app without Play services registers it as the binder of that action.
package com.google.android.gms.wallet;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class PaymentsService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.wallet.internal.IPaymentsService";
    private static final int GET_CLIENT_TOKEN = 1;
    private static final int LOAD_WEB_PAYMENT_DATA = 2;
    private static final int IS_READY_TO_PAY = 3;
    private static final int ERROR = 13;
    private static final int CANCELED = 16;

    public PaymentsService() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case GET_CLIENT_TOKEN:
                reply.writeNoException();
                reply.writeTypedObject(new Status(ERROR, "Declined: no payment is taken"), 0);
                return true;
            case LOAD_WEB_PAYMENT_DATA:
                reply.writeNoException();
                reply.writeTypedObject(new Status(CANCELED, "Canceled: no payment is taken"), 0);
                return true;
            case IS_READY_TO_PAY:
                data.readString();
                reply.writeNoException();
                reply.writeTypedObject(new Status(0), 0);
                reply.writeInt(0);
                return true;
            default:
                return false;
        }
    }
}
