/*
 * Reads a parcelled object field by field up to its end position. Kind 0 ignores every field and
 * returns a ContactInfo. Any other kind returns the response entity, which is filled from field 2
 * only when kind is 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.people.protomodel.FetchBackUpDeviceContactInfoResponseEntity;

import java.util.List;

/** Reads kind 0, a ContactInfo, or kind 1, a FetchBackUpDeviceContactInfoResponseEntity (field 2). */
public final class ContactInfoCreator implements Parcelable.Creator {
    private final int kind;

    public ContactInfoCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelWriter.readObjectHeader(in);
        List<ContactInfo> contactInfos = null;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            if (kind == 1 && id == 2) {
                contactInfos = in.readArrayList(ContactInfo.class.getClassLoader());
            }
            // Jumping to the field's end skips fields that are not read, along with any bytes that
            // readArrayList left unread.
            in.setDataPosition(fieldEnd);
        }
        in.setDataPosition(end);
        // contactInfos stays null when field 2 is absent or when kind is not 1.
        return kind == 0 ? new ContactInfo() : new FetchBackUpDeviceContactInfoResponseEntity(contactInfos);
    }

    @Override
    public final Object[] newArray(int size) {
        return kind == 0 ? new ContactInfo[size] : new FetchBackUpDeviceContactInfoResponseEntity[size];
    }
}
