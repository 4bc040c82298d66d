// Stand-in for the Play services phenotype service, the far end of the IPhenotypeService binder
// that unnamed.PhenotypeClient binds with the action com.google.android.gms.phenotype.service.START.
// It has no flags of its own: it keeps the flag overrides it is given, by package, and serves them
// back in every snapshot of that package; registrations, experiment ids and commits are only
// acknowledged. Each answer goes to the caller's IPhenotypeCallbacks binder. Whoever runs the app
// without Play services registers it as the binder of that action.
package com.google.android.gms.phenotype;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.FlagConfiguration;
import unnamed.FlagValue;

public final class PhenotypeService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IPhenotypeService";
    private static final String CALLBACKS = "com.google.android.gms.phenotype.internal.IPhenotypeCallbacks";

    // Calls, as the app's request classes number them.
    private static final int REGISTER = 1;
    private static final int GET_SNAPSHOT = 4;
    private static final int COMMIT = 5;
    private static final int REGISTER_SYNC = 13;
    private static final int SET_FLAG_OVERRIDES = 14;
    private static final int SET_EXTERNAL_EXPERIMENT_IDS = 17;

    // Answers, as unnamed.ServiceStub reads them: a Status, then the value if there is one.
    private static final int ON_REGISTERED = 1;
    private static final int ON_SNAPSHOT = 4;
    private static final int ON_COMMITTED = 5;
    private static final int ON_EXPERIMENT_IDS_SET = 12;
    private static final int ON_FLAG_OVERRIDES_SET = 14;

    /** The flags kept per package, by flag name; a later flag of the same name replaces it. */
    private final Map<String, Map<String, FlagValue>> flags = new HashMap<>();
    private final Map<String, int[]> experimentIds = new HashMap<>();
    private int snapshots;

    public PhenotypeService() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case REGISTER: {
                IBinder callbacks = data.readStrongBinder();
                data.readString();
                data.readInt();
                data.createStringArray();
                data.createByteArray();
                reply.writeNoException();
                answer(callbacks, ON_REGISTERED, null);
                return true;
            }
            case REGISTER_SYNC: {
                IBinder callbacks = data.readStrongBinder();
                String packageName = data.readString();
                data.readInt();
                data.createStringArray();
                data.createByteArray();
                data.readString();
                data.readString();
                reply.writeNoException();
                answer(callbacks, ON_SNAPSHOT, snapshotOf(packageName));
                return true;
            }
            case GET_SNAPSHOT: {
                IBinder callbacks = data.readStrongBinder();
                String packageName = data.readString();
                data.readString();
                data.readString();
                reply.writeNoException();
                answer(callbacks, ON_SNAPSHOT, snapshotOf(packageName));
                return true;
            }
            case COMMIT: {
                IBinder callbacks = data.readStrongBinder();
                data.readString();
                reply.writeNoException();
                answer(callbacks, ON_COMMITTED, null);
                return true;
            }
            case SET_FLAG_OVERRIDES: {
                IBinder callbacks = data.readStrongBinder();
                String packageName = data.readString();
                data.readString();
                FlagValue[] given = data.createTypedArray(FlagValue.CREATOR);
                synchronized (this.flags) {
                    Map<String, FlagValue> kept = this.flags.get(packageName);
                    if (kept == null) {
                        kept = new LinkedHashMap<>();
                        this.flags.put(packageName, kept);
                    }
                    if (given != null) {
                        for (FlagValue flag : given) {
                            kept.put(flag.name, flag);
                        }
                    }
                }
                reply.writeNoException();
                answer(callbacks, ON_FLAG_OVERRIDES_SET, null);
                return true;
            }
            case SET_EXTERNAL_EXPERIMENT_IDS: {
                IBinder callbacks = data.readStrongBinder();
                String namespace = data.readString();
                data.readString();
                int[] ids = data.createIntArray();
                synchronized (experimentIds) {
                    experimentIds.put(namespace, ids);
                }
                reply.writeNoException();
                answer(callbacks, ON_EXPERIMENT_IDS_SET, null);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Writes a snapshot as ConfigSnapshot is parcelled: snapshot token, server token, the
     * configurations and then isDelta as an int. The kept flags of the package make one
     * configuration; without any there is none.
     */
    private void writeSnapshot(Parcel out, FlagValue[] kept) {
        String token;
        synchronized (this) {
            token = "snapshot-" + (++snapshots);
        }
        FlagConfiguration[] configurations = kept.length == 0
                ? new FlagConfiguration[0]
                : new FlagConfiguration[] {new FlagConfiguration(kept, new String[0])};
        out.writeString(token);
        out.writeString(null);
        out.writeTypedArray(configurations, 0);
        out.writeInt(0);
    }

    private FlagValue[] snapshotOf(String packageName) {
        synchronized (flags) {
            Map<String, FlagValue> kept = flags.get(packageName);
            return kept == null ? new FlagValue[0] : kept.values().toArray(new FlagValue[0]);
        }
    }

    /** Sends a successful Status, followed by the snapshot when one is given. */
    private void answer(IBinder callbacks, int code, FlagValue[] snapshot) throws RemoteException {
        if (callbacks == null) {
            return;
        }
        Parcel out = Parcel.obtain();
        try {
            out.writeInterfaceToken(CALLBACKS);
            out.writeInt(1);
            new Status(0).writeToParcel(out, 0);
            if (snapshot != null) {
                out.writeInt(1);
                writeSnapshot(out, snapshot);
            }
            callbacks.transact(code, out, null, FLAG_ONEWAY);
        } finally {
            out.recycle();
        }
    }
}
