/*
 * Parcelable value of an SSID, a passphrase and a key-management index. Equality and hashing cover
 * all three fields, and writeToParcel writes them under ids 2 to 4 between a header begin and
 * finish.
 */
package unnamed;

import android.net.wifi.WifiConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

// Holds Wi-Fi config info.
public final class KeyManagementInfo extends BaseParcelable {
    public static final Parcelable.Creator<KeyManagementInfo> CREATOR =
            (Parcelable.Creator<KeyManagementInfo>) (Parcelable.Creator) new ParcelCreator(20);

    public final String ssid;
    public final String passphrase;
    /**
     * Index into WifiConfiguration.KeyMgmt, stored as given without a range check.
     */
    public final int keyMgmt;

    public KeyManagementInfo(String ssid, String passphrase, int keyMgmt) {
        this.ssid = ssid;
        this.passphrase = passphrase;
        this.keyMgmt = keyMgmt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyManagementInfo)) {
            return false;
        }
        KeyManagementInfo info = (KeyManagementInfo) other;
        return CommonUtils.equalsNullSafe(this.ssid, info.ssid)
                && CommonUtils.equalsNullSafe(this.passphrase, info.passphrase)
                && this.keyMgmt == info.keyMgmt;
    }

    @Override
    public final int hashCode() {
        // The int is boxed so it can sit in the Object array hashed together with the two strings.
        return Arrays.hashCode(new Object[]{this.ssid, this.passphrase, Integer.valueOf(this.keyMgmt)});
    }

    @Override
    public final String toString() {
        // keyMgmt indexes WifiConfiguration.KeyMgmt.strings, so a value outside that array makes
        // toString throw ArrayIndexOutOfBoundsException. For example, 0 maps to NONE and prints as
        // "MyNet - pass - NONE".
        return String.format(Locale.ROOT, "%s - %s - %s", this.ssid, this.passphrase, WifiConfiguration.KeyMgmt.strings[this.keyMgmt]);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int blockStart = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 2, this.ssid);
        ParcelWriter.writeString(out, 3, this.passphrase);
        ParcelWriter.writeInt(out, 4, this.keyMgmt);
        ParcelWriter.finishObjectHeader(out, blockStart);
    }
}
