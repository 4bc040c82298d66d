/*
 * Holds a list of ContactInfo values, writes that list into an Android Parcel, and bases equality
 * and hashing on it. getContactInfos builds a copy of the constructor's list once and then returns
 * that same copy every time. equals, hashCode and writeToParcel all go through getContactInfos,
 * never the raw field. CREATOR is a ContactInfoCreator built with the argument 1 and cast to this
 * type.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseParcelable;
import unnamed.ContactInfo;
import unnamed.ContactInfoCreator;
import unnamed.CommonUtils;
import unnamed.ParcelWriter;

public class FetchBackUpDeviceContactInfoResponseEntity extends BaseParcelable implements Parcelable {

    /**
     * Filled by the first getContactInfos call when the source list is non-null; it stays null if
     * the source list is null.
     */
    private List<ContactInfo> cachedContactInfos;
    private final List<ContactInfo> contactInfos;

    public final List<ContactInfo> getContactInfos() {
        // Copies element by element into a new ArrayList of the same size. A three-item source
        // gives a three-item copy on the first call, and later calls return that same object.
        // Changes the caller makes to its list after that first call are not seen.
        if (cachedContactInfos == null && contactInfos != null) {
            List<ContactInfo> contactInfos = new ArrayList<>(this.contactInfos.size());
            for (ContactInfo contactInfo : this.contactInfos) {
                contactInfos.add(contactInfo);
            }
            cachedContactInfos = contactInfos;
        }
        return cachedContactInfos;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof FetchBackUpDeviceContactInfoResponseEntity)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        FetchBackUpDeviceContactInfoResponseEntity other = (FetchBackUpDeviceContactInfoResponseEntity)o;
        // Both sides go through getContactInfos, so each object builds its copy here if it has not
        // done so yet.
        return CommonUtils.equalsNullSafe(getContactInfos(), other.getContactInfos());
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array holding the list, so the result depends only on the list's
        // own hashCode, or on null.
        return Arrays.hashCode(new Object[]{getContactInfos()});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int token = ParcelWriter.beginHeader(out);
        ParcelWriter.writeList(out, 2, getContactInfos());
        ParcelWriter.endHeader(out, token);
    }

    public FetchBackUpDeviceContactInfoResponseEntity(List<ContactInfo> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public static final Parcelable.Creator<FetchBackUpDeviceContactInfoResponseEntity> CREATOR;

    static {
        CREATOR = (Parcelable.Creator<FetchBackUpDeviceContactInfoResponseEntity>) (Parcelable.Creator) new ContactInfoCreator(1);
    }
}
