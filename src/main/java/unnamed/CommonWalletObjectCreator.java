/*
 * Rebuilds a CommonWalletObject from a parcel laid out as a header followed by fields, each an id
 * and a delimited payload. readObjectHeader gives the position where the object ends; the loop
 * reads one field at a time into a local, then jumps to that field's end, and the gathered values
 * go to the constructor together. Fields that never appear keep null, 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import java.util.ArrayList;

/** Reads a CommonWalletObject back from field ids 2 to 20. */
public final class CommonWalletObjectCreator implements Parcelable.Creator<CommonWalletObject> {
    @Override
    public final CommonWalletObject createFromParcel(Parcel in) {
        int end = ParcelWriter.readObjectHeader(in);
        // Lists read with readArrayList resolve their element classes through this class loader.
        ClassLoader loader = CommonWalletObject.class.getClassLoader();
        String id = null;
        String issuerName = null;
        String classId = null;
        String barcodeValue = null;
        String title = null;
        String backgroundColor = null;
        String logo = null;
        String accountId = null;
        int state = 0;
        ArrayList<ParcelableData> infoModuleDataRows = null;
        PrimaryInfo imageModules = null;
        ArrayList<LatLng> locations = null;
        String accountName = null;
        String merchantName = null;
        ArrayList<TextModuleData> textModulesData = null;
        boolean usesUnknown = false;
        ArrayList<SecondaryInfo> linkedOffers = null;
        ArrayList<Message> messages = null;
        ArrayList<SecondaryInfo> appLinkData = null;
        // Each pass takes one field, so fields may come in any order, and a repeated id leaves its
        // last value.
        while (in.dataPosition() < end) {
            int field = in.readInt();
            // fieldEnd is read before the payload, giving the position to jump to whatever the
            // reader below consumes.
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (field) {
                case 2:
                    id = in.readString();
                    break;
                case 3:
                    issuerName = in.readString();
                    break;
                case 4:
                    classId = in.readString();
                    break;
                case 5:
                    barcodeValue = in.readString();
                    break;
                case 6:
                    title = in.readString();
                    break;
                case 7:
                    backgroundColor = in.readString();
                    break;
                case 8:
                    logo = in.readString();
                    break;
                case 9:
                    accountId = in.readString();
                    break;
                case 10:
                    state = in.readInt();
                    break;
                case 11:
                    infoModuleDataRows = in.readArrayList(loader);
                    break;
                case 12:
                    // This payload is read in place by PrimaryInfo's creator rather than as a list
                    // or string.
                    imageModules = PrimaryInfo.CREATOR.createFromParcel(in);
                    break;
                case 13:
                    locations = in.readArrayList(loader);
                    break;
                case 14:
                    accountName = in.readString();
                    break;
                case 15:
                    merchantName = in.readString();
                    break;
                case 16:
                    textModulesData = in.readArrayList(loader);
                    break;
                case 17:
                    // Any non-zero int reads as true.
                    usesUnknown = in.readInt() != 0;
                    break;
                case 18:
                    linkedOffers = in.readArrayList(loader);
                    break;
                case 19:
                    messages = in.readArrayList(loader);
                    break;
                case 20:
                    appLinkData = in.readArrayList(loader);
                    break;
                default:
                    // An unknown id is skipped whole by the jump to fieldEnd below, so later
                    // fields still line up.
                    break;
            }
            // Jumping to fieldEnd instead of trusting the reader's own position keeps the loop
            // aligned even if a payload was read short.
            in.setDataPosition(fieldEnd);
        }
        // Leaves the parcel just past this object for whatever the caller reads next.
        in.setDataPosition(end);
        // The arguments follow the constructor's parameter order, which matches the field ids from
        // 2 upward.
        return new CommonWalletObject(id, issuerName, classId, barcodeValue, title, backgroundColor, logo, accountId,
                state, infoModuleDataRows, imageModules, locations, accountName, merchantName, textModulesData,
                usesUnknown, linkedOffers, messages, appLinkData);
    }

    @Override
    public final CommonWalletObject[] newArray(int size) {
        // Parcel uses this to make arrays of the type; every slot starts null.
        return new CommonWalletObject[size];
    }
}
