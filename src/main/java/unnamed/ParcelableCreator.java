/*
 * For kind 16, createFromParcel builds AgeVerificationParams from a field-tagged object. For any
 * other kind it returns an empty AgeVerificationIntentProvider, and newArray follows the same
 * split.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the age-verification parcelables back. Kind 16 is AgeVerificationParams, fields 1 and 2;
 * kind 17 is AgeVerificationIntentProvider, which writes nothing.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Other kinds read no bytes, not even a header, so the parcel position stays where it was.
        if (kind != 16) {
            return new AgeVerificationIntentProvider();
        }
        int end = ParcelWriter.readObjectHeader(in);
        // Both codes stay 0 when their field is absent; other ids are skipped by their lengths.
        int levelCode = 0;
        int regionCode = 0;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            if (id == 1) {
                levelCode = in.readInt();
            } else if (id == 2) {
                regionCode = in.readInt();
            }
            in.setDataPosition(fieldEnd);
        }
        in.setDataPosition(end);
        return new AgeVerificationParams(levelCode, regionCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return kind == 16 ? new AgeVerificationParams[size] : new AgeVerificationIntentProvider[size];
    }
}
