package unnamed;

import android.os.IBinder;
import android.os.IInterface;

// Proxy for binder connection to Cast First Party Service.
public final class CastFirstPartyProxy extends RemoteProxy implements IInterface {
    public CastFirstPartyProxy(IBinder base) {
        // Must match CastFirstPartyClient's service descriptor.
        super(base, "com.google.android.gms.cast.firstparty.internal.ICastFirstPartyService");
    }
}
