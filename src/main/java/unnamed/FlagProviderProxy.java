package unnamed;

import android.os.IBinder;

/**
 * Client side of FlagProvider; the descriptor must equal the one in FlagProviderStub so both ends
 * agree on the interface token.
 */
public final class FlagProviderProxy extends RemoteProxy implements FlagProvider
{
    public FlagProviderProxy(final IBinder remote) {
        super(remote, "com.google.android.gms.flags.IFlagProvider");
    }
    
    @Override
    public final boolean getBooleanFlagValue(final String name, final boolean defaultValue, final int source) {
        throw null;
    }
    
    @Override
    public final int getIntFlagValue(final String name, final int defaultValue, final int source) {
        throw null;
    }
    
    @Override
    public final long getLongFlagValue(final String name, final long defaultValue, final int source) {
        throw null;
    }
    
    @Override
    public final String getStringFlagValue(final String name, final String defaultValue, final int source) {
        throw null;
    }
    
    @Override
    public final void init(final ObjectWrapper wrapper) {
        throw null;
    }
}
