package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The app's side of the assistant's app-integration service binder. Its calls declare the
 * RemoteException that the binder can throw, which the session start catches.
 */
public final class AppIntegrationServiceProxy implements IInterface {
    private final RemoteProxy proxy;

    public AppIntegrationServiceProxy(IBinder binder) {
        this.proxy = new RemoteProxy(binder, "com.google.android.libraries.assistant.appintegration.shared.aidl.IAppIntegrationService");
    }

    @Override
    public IBinder asBinder() {
        return proxy.binder;
    }

    public Parcel newRequestParcel() {
        return proxy.newRequestParcel();
    }

    public Parcel transactForReply(int code, Parcel data) throws RemoteException {
        return proxy.transactForReply(code, data);
    }
}
