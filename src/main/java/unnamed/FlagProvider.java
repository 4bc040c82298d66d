/*
 * A binder interface that reads typed flag values by name, each with a fallback default and an int
 * source, plus an init call taking an ObjectWrapper. FlagProviderProxy implements it for the
 * caller side and subclasses of FlagProviderStub for the service side.
 */
package unnamed;

import android.os.IInterface;

public interface FlagProvider extends IInterface
{
    boolean getBooleanFlagValue(final String name, final boolean defaultValue, final int source);
    
    int getIntFlagValue(final String name, final int defaultValue, final int source);
    
    long getLongFlagValue(final String name, final long defaultValue, final int source);
    
    String getStringFlagValue(final String name, final String defaultValue, final int source);
    
    void init(final ObjectWrapper wrapper);
}
