package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One backed-up device contact. No caller reads a field of it, so it carries none and all
 * instances are equal.
 */
public final class ContactInfo extends BaseParcelable {
    public static final Parcelable.Creator<ContactInfo> CREATOR =
            (Parcelable.Creator<ContactInfo>) (Parcelable.Creator) new ContactInfoCreator(0);

    @Override
    public final boolean equals(Object other) {
        return other instanceof ContactInfo;
    }

    @Override
    public final int hashCode() {
        return ContactInfo.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
