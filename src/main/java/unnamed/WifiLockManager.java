/*
 * Keeps a Wi-Fi lock and the connection frequency behind the DeviceTierSource methods. refresh
 * creates the lock and samples the frequency; reset acquires the lock and release releases it.
 * refresh must run before reset or release.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

public final class WifiLockManager implements DeviceTierSource
{
    private WifiManager.WifiLock wifiLock;
    private int frequency;
    
    @Override
    public final void release() {
        wifiLock.release();
    }
    
    @Override
    public final void refresh(final Context context) {
        final WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
        (this.wifiLock = wifiManager.createWifiLock((Build.VERSION.SDK_INT >= 29) ? 4 : 3, "Stadia")).setReferenceCounted(false);
        this.frequency = wifiManager.getConnectionInfo().getFrequency();
    }
    
    @Override
    public final int getBaseTier() {
        return this.frequency;
    }
    
    @Override
    public final int getTier() {
        return 3;
    }
    
    @Override
    public final void reset() {
        this.wifiLock.acquire();
    }
}
