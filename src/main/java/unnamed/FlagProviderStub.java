/*
 * The service side of the flag-provider binder. asInterface gives callers a direct object within
 * the same process and a FlagProviderProxy across processes. dispatchTransact decodes each call's
 * arguments in the order the proxy writes them and calls the abstract method a subclass
 * implements. It then writes no exception followed by the result.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class FlagProviderStub extends RemoteStub implements FlagProvider
{
    public FlagProviderStub() {
        super("com.google.android.gms.flags.IFlagProvider");
    }
    
    /**
     * A null binder yields null. A binder whose local interface is already a FlagProvider is
     * returned as it is, which skips parcelling. Any other binder is wrapped in a proxy.
     */
    public static FlagProvider asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        if (queryLocalInterface instanceof FlagProvider) {
            return (FlagProvider)queryLocalInterface;
        }
        return new FlagProviderProxy(binder);
    }
    
    @Override
    protected final boolean dispatchTransact(final int code, final Parcel parcel, final Parcel reply) {
        switch (code) {
            case 1: {
                // A null binder gives init a null wrapper; a local ObjectWrapper is used directly,
                // and a remote one is wrapped in ObjectWrapperProxy.
                final IBinder binder = parcel.readStrongBinder();
                ObjectWrapper wrapper;
                if (binder == null) {
                    wrapper = null;
                } else {
                    final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                    wrapper = queryLocalInterface instanceof ObjectWrapper ? (ObjectWrapper)queryLocalInterface : new ObjectWrapperProxy(binder);
                }
                this.init(wrapper);
                reply.writeNoException();
                return true;
            }
            case 2: {
                // Java evaluates arguments left to right, so the reads happen in name, default,
                // source order, matching the proxy's writes.
                final boolean booleanFlagValue = this.getBooleanFlagValue(parcel.readString(), ParcelCodec.readBoolean(parcel), parcel.readInt());
                // The no-exception marker must come before the value, which is the order the reply
                // is read on the caller side.
                reply.writeNoException();
                ParcelCodec.writeBoolean(reply, booleanFlagValue);
                return true;
            }
            case 3: {
                final int intFlagValue = this.getIntFlagValue(parcel.readString(), parcel.readInt(), parcel.readInt());
                reply.writeNoException();
                reply.writeInt(intFlagValue);
                return true;
            }
            case 4: {
                final long longFlagValue = this.getLongFlagValue(parcel.readString(), parcel.readLong(), parcel.readInt());
                reply.writeNoException();
                reply.writeLong(longFlagValue);
                return true;
            }
            case 5: {
                final String stringFlagValue = this.getStringFlagValue(parcel.readString(), parcel.readString(), parcel.readInt());
                reply.writeNoException();
                reply.writeString(stringFlagValue);
                return true;
            }
            // Codes other than 1 to 5 return false, marking the transaction as not handled here.
            default: {
                return false;
            }
        }
    }
}
