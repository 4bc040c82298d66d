// Stand-in for the dynamic links service, the far end of the IDynamicLinksService binder that
// unnamed.DynamicLinksServiceClient binds with the action
// com.google.firebase.dynamiclinks.service.START. It knows no links of its own: it resolves the
// links it is given with addLink, and answers any other link with success and no data, as for a
// link that is no dynamic link. Whoever runs the app without Play services registers it as the
// binder of that action.
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

import unnamed.DynamicLinkData;

public final class DynamicLinksService extends Binder {
    public static final String DESCRIPTOR = "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    private static final String CALLBACKS = "com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks";
    private static final int GET_DYNAMIC_LINK = 1;
    private static final int ON_DYNAMIC_LINK = 1;

    /** Deep links by the dynamic link that stands for them. */
    private final Map<String, String> links = new HashMap<>();

    public DynamicLinksService() {
        attachInterface(null, DESCRIPTOR);
    }

    /** From now on dynamicLink resolves to deepLink. */
    public void addLink(String dynamicLink, String deepLink) {
        synchronized (links) {
            links.put(dynamicLink, deepLink);
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (code != GET_DYNAMIC_LINK) {
            return false;
        }
        IBinder callbacks = data.readStrongBinder();
        String link = data.readString();
        reply.writeNoException();
        String deepLink;
        synchronized (links) {
            deepLink = link == null ? null : links.get(link);
        }
        if (callbacks == null) {
            return true;
        }
        Parcel out = Parcel.obtain();
        try {
            out.writeInterfaceToken(CALLBACKS);
            out.writeInt(1);
            new Status(0).writeToParcel(out, 0);
            if (deepLink == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                new DynamicLinkData(deepLink, null, 0, 0L, null, Uri.parse(link)).writeToParcel(out, 0);
            }
            callbacks.transact(ON_DYNAMIC_LINK, out, null, FLAG_ONEWAY);
        } finally {
            out.recycle();
        }
        return true;
    }
}
