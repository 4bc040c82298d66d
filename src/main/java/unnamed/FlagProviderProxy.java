/*
 * The client side of the flag-provider binder. Each getter writes the name, the default and the
 * source into a request parcel in that order, then transacts with a fixed code from 2 to 5. It
 * reads a single return value and recycles the reply. The codes and the write order must match
 * FlagProviderStub.dispatchTransact, or the service reads shifted arguments. init sends code 1
 * through transactVoid, and no reply is read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class FlagProviderProxy extends RemoteProxy implements FlagProvider
{
    public FlagProviderProxy(final IBinder remote) {
        super(remote, "com.google.android.gms.flags.IFlagProvider");
    }
    
    @Override
    public final boolean getBooleanFlagValue(final String name, final boolean defaultValue, final int source) {
        final Parcel data = this.newRequestParcel();
        data.writeString(name);
        // Booleans go through ParcelCodec so the stub's ParcelCodec.readBoolean decodes the same
        // encoding.
        ParcelCodec.writeBoolean(data, defaultValue);
        data.writeInt(source);
        final Parcel reply = this.transactForReply(2, data);
        try {
            return ParcelCodec.readBoolean(reply);
        } finally {
            // The reply is recycled even when reading it throws.
            reply.recycle();
        }
    }
    
    @Override
    public final int getIntFlagValue(final String name, final int defaultValue, final int source) {
        final Parcel data = this.newRequestParcel();
        data.writeString(name);
        data.writeInt(defaultValue);
        data.writeInt(source);
        // Code 3 is the int getter; the stub reads the arguments back as string, int, int.
        final Parcel reply = this.transactForReply(3, data);
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }
    
    @Override
    public final long getLongFlagValue(final String name, final long defaultValue, final int source) {
        final Parcel data = this.newRequestParcel();
        data.writeString(name);
        data.writeLong(defaultValue);
        data.writeInt(source);
        final Parcel reply = this.transactForReply(4, data);
        try {
            return reply.readLong();
        } finally {
            reply.recycle();
        }
    }
    
    @Override
    public final String getStringFlagValue(final String name, final String defaultValue, final int source) {
        final Parcel data = this.newRequestParcel();
        data.writeString(name);
        data.writeString(defaultValue);
        data.writeInt(source);
        // Code 5 returns a string; a null default written here is read back as null on the service
        // side.
        final Parcel reply = this.transactForReply(5, data);
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }
    
    @Override
    public final void init(final ObjectWrapper wrapper) {
        final Parcel data = this.newRequestParcel();
        // The wrapper travels as a binder, which the stub reads back with readStrongBinder.
        ParcelUtil.writeBinder(data, wrapper);
        this.transactVoid(1, data);
    }
}
