/*
 * Parcelable value holding a device certificate, a message, a signature and a list of ICA strings.
 * Equality and hashing cover all four fields, and toString gives a multi-line summary. The array
 * constructor turns a null array into an empty list and rejects an empty cert, message or
 * signature through PreferencesHelper.checkNotEmpty. The list constructor stores its arguments as
 * given. writeToParcel writes the fields under ids 2 to 5 between a header begin and finish.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

// Holds a device certificate, a message and its signature, with an optional ICA list.
public final class DeviceCertificate extends BaseParcelable {
    public static final Parcelable.Creator<DeviceCertificate> CREATOR =
            (Parcelable.Creator<DeviceCertificate>) (Parcelable.Creator) new ParcelCreator(19);

    private final List<String> icaList;
    public final String deviceCert;
    public final String message;
    public final String signature;

    public DeviceCertificate(String deviceCert, List<String> icaList, String message, String signature) {
        this.deviceCert = deviceCert;
        this.icaList = icaList;
        this.message = message;
        this.signature = signature;
    }

    public DeviceCertificate(String deviceCert, String[] icaList, String message, String signature) {
        // Arrays.asList gives a fixed-size view backed by the caller's array, so later writes to
        // that array show through icaList. The emptiness checks run after this delegation, because
        // a this() call must come first.
        this(deviceCert, icaList == null ? new ArrayList() : Arrays.asList(icaList), message, signature);
        PreferencesHelper.checkNotEmpty(deviceCert, "The device cert cannot be empty");
        PreferencesHelper.checkNotEmpty(message, "The message cannot be empty");
        PreferencesHelper.checkNotEmpty(signature, "The signature cannot be empty");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceCertificate)) {
            return false;
        }
        DeviceCertificate certificate = (DeviceCertificate) other;
        // Lists compare element by element in order. The same ICA strings in a different order
        // therefore make two certificates unequal.
        return CommonUtils.equalsNullSafe(this.deviceCert, certificate.deviceCert)
                && CommonUtils.equalsNullSafe(this.icaList, certificate.icaList)
                && CommonUtils.equalsNullSafe(this.message, certificate.message)
                && CommonUtils.equalsNullSafe(this.signature, certificate.signature);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so certificates that are equal also
        // hash alike.
        return Arrays.hashCode(new Object[]{this.deviceCert, this.icaList, this.message, this.signature});
    }

    @Override
    public final String toString() {
        Locale locale = Locale.ROOT;
        Object[] objArr = new Object[4];
        objArr[0] = this.deviceCert;
        objArr[1] = this.message;
        objArr[2] = this.signature;
        // A null list prints as NULL and an empty one prints nothing after "ICA:". For example, a
        // list of a and b prints as a,b.
        objArr[3] = this.icaList == null ? "NULL" : TextUtils.join(",", this.icaList);
        return String.format(locale, "Device Cert: %s\n\tMessage: %s\n\tSignature: %s\n\t ICA:%s", objArr);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int blockStart = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 2, this.deviceCert);
        ParcelWriter.writeStringList(out, 3, new ArrayList<>(this.icaList));
        ParcelWriter.writeString(out, 4, this.message);
        ParcelWriter.writeString(out, 5, this.signature);
        ParcelWriter.finishObjectHeader(out, blockStart);
    }
}
