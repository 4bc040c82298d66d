/*
 * Holds two argument objects and a kind code, and execute sends one binder request whose target
 * depends on kind. Kind 0 goes one-way to the first-party proxy. Any kind other than 0 or 1 goes
 * through transactVoid on the device service proxy. Both of these write a TaskCallback for the
 * listener, then the second and then the first object as parcelables. Kind 1 sends a string
 * one-way to the cast device and stores the listener as the session's pending result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Wraps a Google Play Services service method with its associated callback.
public final class ServiceCallAction implements RemoteCall {

    /**
     * Selects the call execute() makes: 0 goes to the first-party service, 1 to the cast device,
     * and any other value to the device service.
     */
    private final int kind;
    public final Object first;
    public final Object second;

    /**
     * The request is stored as second and the data as first, so execute parcels the request ahead
     * of the data.
     */
    public ServiceCallAction(DeviceRequest request, DeviceRequestData requestData, int kind) {
        this.kind = kind;
        this.second = request;
        this.first = requestData;
    }

    public ServiceCallAction(DeviceSession session, String newVolume, int kind) {
        this.kind = kind;
        this.first = session;
        this.second = newVolume;
    }

    /**
     * The wifi info is stored as second and the certificate as first, so the first-party call
     * parcels the wifi info ahead of the certificate.
     */
    public ServiceCallAction(KeyManagementInfo wifiInfo, DeviceCertificate certificate, int kind) {
        this.kind = kind;
        this.second = wifiInfo;
        this.first = certificate;
    }

    @Override
    public final void execute(Object client, Object listener) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                Object first = this.first;
                Object second = this.second;
                DeviceServiceClient deviceClient = (DeviceServiceClient) client;
                TaskCallback callback = new TaskCallback((TaskCompletionSource) listener, 8, (boolean[]) null);
                DeviceServiceProxy proxy = (DeviceServiceProxy) deviceClient.getService();
                Parcel parcel = proxy.newRequestParcel();
                // The parcel holds the callback binder first, then second, then first. Swapping
                // the constructor's argument roles would reorder what the service reads.
                ParcelUtil.writeBinder(parcel, callback);
                ParcelCodec.writeValue(parcel, (Parcelable) second);
                ParcelCodec.writeValue(parcel, (Parcelable) first);
                proxy.transactVoid(1, parcel);
                return;
            }

            Object first = this.first;
            Object second = this.second;
            CastDeviceClient deviceClient = (CastDeviceClient) client;
            DeviceSession session = (DeviceSession) first;
            session.prepareRequest();
            CastDeviceProxy proxy = (CastDeviceProxy) deviceClient.getService();
            Parcel parcel = proxy.newRequestParcel();
            parcel.writeString((String) second);
            // The string is sent before the lock is taken. The check below decides only whether
            // the listener is stored or failed.
            proxy.transactOneWay(5, parcel);
            synchronized (session.lock) {
                DeviceSession lockedSession = (DeviceSession) first;
                // Only one request may be pending at a time.
                if (lockedSession.pendingResult != null) {
                    // A call made while another is pending fails only its own listener, with
                    // status 2001. The earlier listener stays in place.
                    StatusException exception = DeviceSession.statusException(2001);
                    ((TaskCompletionSource) listener).setException(exception);
                    return;
                }
                // On this path the listener is stored but not completed, and this method never
                // completes it.
                lockedSession.pendingResult = (TaskCompletionSource) listener;
                return;
            }

        }
        Object second = this.second;
        Object first = this.first;
        CastFirstPartyClient firstPartyClient = (CastFirstPartyClient) client;
        TaskCallback callback = new TaskCallback((TaskCompletionSource) listener, 3, (short[]) null);
        CastFirstPartyProxy castFirstPartyProxy = (CastFirstPartyProxy) firstPartyClient.getService();
        Parcel parcel = castFirstPartyProxy.newRequestParcel();
        // Same layout as the device-service branch: callback binder, then second, then first, sent
        // one-way with code 1.
        ParcelUtil.writeBinder(parcel, callback);
        ParcelCodec.writeValue(parcel, (Parcelable) second);
        ParcelCodec.writeValue(parcel, (Parcelable) first);
        castFirstPartyProxy.transactOneWay(1, parcel);
    }
}
