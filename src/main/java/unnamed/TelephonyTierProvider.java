/*
 * Derives a tier from the cellular network type. tier is 1 until the first refresh, which sets 5
 * for a 5G NR network on Android Q and later, and 4 otherwise, including when READ_PHONE_STATE is
 * not granted. reset does nothing, so it does not restore the initial 1.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class TelephonyTierProvider implements DeviceTierSource {

    private int tier = 1;

    public TelephonyTierProvider() {
        super();
    }

    @Override
    public final int getBaseTier() { return 0; }

    @Override
    public final void reset() {
        // no-op
    }

    @Override
    public final void refresh(Context context) {
        TelephonyManager mTelephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkType needs READ_PHONE_STATE, so the permission is checked before calling it.
        if (context.checkSelfPermission(
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            tier = 4;
            return; // We don't have permissions to read telephony data
        }

        int networkType = mTelephonyManager.getNetworkType();
        // NETWORK_TYPE_NR exists only from Android Q, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && networkType == TelephonyManager.NETWORK_TYPE_NR) {
            tier = 5;
        } else {
            tier = 4;
        }
    }

    @Override
    public final void release() {
        // no-op
    }

    @Override
    public final int getTier() { return tier; }
}
