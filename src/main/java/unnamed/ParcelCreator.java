/*
 * Rebuilds payment, buy-flow, dynamic-link, certificate and network key parcelables from the
 * field-tagged layout ParcelWriter writes. createFromParcel reads the object header once, passes
 * the parcel and the object's end position to a reader picked by kind, then moves to that end.
 * Each reader loops over id, length and value and jumps to each field's end, so an unknown id
 * never shifts the next field. A field that is absent keeps its default. newArray uses the same
 * table from kind to type.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.firstparty.pm.SecurePaymentsPayload;
import com.google.android.gms.wallet.shared.BuyFlowConfig;

import java.util.List;

/** Reads parcelables back; kind picks the type, the field ids match their writers. */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Picks the type for both methods. Kinds 0, 1, 4, 5, 12 to 17 and 19 are named, and any other
     * kind is read and made as a KeyManagementInfo.
     */
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // The header is read for every kind, including those built empty, so end is always known.
        // end is the position just after the object's last byte.
        int end = ParcelWriter.readObjectHeader(in);
        Object result;
        switch (kind) {
            case 0:
                result = readSecurePaymentsPayload(in, end);
                break;
            case 1:
                result = readPaymentEntry(in, end);
                break;
            case 4:
                result = readBuyFlowConfig(in, end);
                break;
            // Kinds 5 and 13 to 16 build an object without reading any field; the move to end
            // afterward skips whatever body was written for them.
            case 5:
                result = new MaskedWalletRequest();
                break;
            case 12:
                result = readParcelableData(in, end);
                break;
            case 13:
                result = new PrimaryInfo();
                break;
            case 14:
                result = new SecondaryInfo();
                break;
            case 15:
                result = new TextModuleData();
                break;
            case 16:
                result = new Message();
                break;
            case 17:
                result = readDynamicLinkData(in, end);
                break;
            case 19:
                result = readDeviceCertificate(in, end);
                break;
            // Any kind not listed above, for example 2 or 18, lands here and is read as a
            // KeyManagementInfo.
            default:
                result = readKeyManagementInfo(in, end);
        }
        // Sets the position to the object's end instead of relying on where the reader stopped, so
        // a following read in the same parcel starts right after this object.
        in.setDataPosition(end);
        return result;
    }

    private static SecurePaymentsPayload readSecurePaymentsPayload(Parcel in, int end) {
        byte[] encryptedPayload = null;
        PaymentEntry[] paymentEntries = null;
        // The loop stops once the position reaches end; an object written with no fields leaves
        // both values null.
        while (in.dataPosition() < end) {
            int id = in.readInt();
            // fieldEnd is the position after this field's value. For example, with the position at
            // 40 after the stored length, a length of 8 gives 48.
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
                case 2:
                    encryptedPayload = in.createByteArray();
                    break;
                case 3:
                    // The value is a count followed by each entry behind its own length, with -1
                    // for a null entry, as writeParcelableArray writes it.
                    paymentEntries = ParcelWriter.createTypedArray(in, PaymentEntry.CREATOR);
                    break;
                default:
                    break;
            }
            // Jumping to fieldEnd also passes over ids this reader does not handle, such as id 4
            // here, and over any bytes a value read left behind.
            in.setDataPosition(fieldEnd);
        }
        return new SecurePaymentsPayload(encryptedPayload, paymentEntries);
    }

    private static PaymentEntry readPaymentEntry(Parcel in, int end) {
        PaymentEntry entry = new PaymentEntry();
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
                case 2:
                    // Ids 2 and 3 mirror PaymentEntry.writeToParcel; a missing field leaves the
                    // entry's null default.
                    entry.id = in.readString();
                    break;
                case 3:
                    entry.token = ByteMessage.copyFrom(in.createByteArray());
                    break;
                default:
                    break;
            }
            in.setDataPosition(fieldEnd);
        }
        return entry;
    }

    private static BuyFlowConfig readBuyFlowConfig(Parcel in, int end) {
        String accountName = null;
        MaskedWalletRequest maskedWalletRequest = null;
        String buyerId = null;
        String callbackUrl = null;
        String termsUrl = null;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
                case 2:
                    accountName = in.readString();
                    break;
                case 3:
                    // The nested object is read at the value position because writeParcelable puts
                    // the object's own header and fields right after the field length.
                    maskedWalletRequest = MaskedWalletRequest.CREATOR.createFromParcel(in);
                    break;
                case 4:
                    buyerId = in.readString();
                    break;
                case 5:
                    callbackUrl = in.readString();
                    break;
                case 6:
                    termsUrl = in.readString();
                    break;
                default:
                    break;
            }
            in.setDataPosition(fieldEnd);
        }
        return new BuyFlowConfig(accountName, maskedWalletRequest, buyerId, callbackUrl, termsUrl);
    }

    private static ParcelableData readParcelableData(Parcel in, int end) {
        String key = null;
        String value = null;
        PrimaryInfo extras = null;
        SecondaryInfo primaryChild = null;
        SecondaryInfo secondaryChild = null;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
                case 2:
                    key = in.readString();
                    break;
                case 3:
                    value = in.readString();
                    break;
                case 4:
                    // Ids 4 to 6 are nested objects read in place by their own creators; 5 and 6
                    // share a type and differ only by id.
                    extras = PrimaryInfo.CREATOR.createFromParcel(in);
                    break;
                case 5:
                    primaryChild = SecondaryInfo.CREATOR.createFromParcel(in);
                    break;
                case 6:
                    secondaryChild = SecondaryInfo.CREATOR.createFromParcel(in);
                    break;
                default:
                    break;
            }
            in.setDataPosition(fieldEnd);
        }
        return new ParcelableData(key, value, extras, primaryChild, secondaryChild);
    }

    private static DynamicLinkData readDynamicLinkData(Parcel in, int end) {
        String dynamicLink = null;
        String source = null;
        // The number fields default to 0 when absent, just as the string fields default to null.
        int flags = 0;
        long timestamp = 0;
        Bundle extras = null;
        Uri uri = null;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
                case 1:
                    dynamicLink = in.readString();
                    break;
                case 2:
                    source = in.readString();
                    break;
                case 3:
                    flags = in.readInt();
                    break;
                case 4:
                    timestamp = in.readLong();
                    break;
                case 5:
                    // Passing the class loader lets parcelable values inside the bundle be rebuilt
                    // when they are read.
                    extras = in.readBundle(DynamicLinkData.class.getClassLoader());
                    break;
                case 6:
                    // The uri is read in Android's own Uri layout, not in the field-tagged form.
                    uri = Uri.CREATOR.createFromParcel(in);
                    break;
                default:
                    break;
            }
            in.setDataPosition(fieldEnd);
        }
        return new DynamicLinkData(dynamicLink, source, flags, timestamp, extras, uri);
    }

    private static DeviceCertificate readDeviceCertificate(Parcel in, int end) {
        String deviceCert = null;
        List<String> icaList = null;
        String message = null;
        String signature = null;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
                case 2:
                    deviceCert = in.readString();
                    break;
                case 3:
                    // The value uses Parcel's own string list form, which matches
                    // ParcelWriter.writeStringList.
                    icaList = in.createStringArrayList();
                    break;
                case 4:
                    message = in.readString();
                    break;
                case 5:
                    signature = in.readString();
                    break;
                default:
                    break;
            }
            in.setDataPosition(fieldEnd);
        }
        return new DeviceCertificate(deviceCert, icaList, message, signature);
    }

    private static KeyManagementInfo readKeyManagementInfo(Parcel in, int end) {
        String ssid = null;
        String passphrase = null;
        int keyMgmt = 0;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
                case 2:
                    ssid = in.readString();
                    break;
                case 3:
                    passphrase = in.readString();
                    break;
                case 4:
                    // keyMgmt stays 0 when id 4 is absent.
                    keyMgmt = in.readInt();
                    break;
                default:
                    break;
            }
            in.setDataPosition(fieldEnd);
        }
        return new KeyManagementInfo(ssid, passphrase, keyMgmt);
    }

    @Override
    public final Object[] newArray(int size) {
        // Lists the same kinds as createFromParcel, so an array made here holds what that method
        // returns; unlisted kinds again get KeyManagementInfo.
        switch (kind) {
            case 0:
                return new SecurePaymentsPayload[size];
            case 1:
                return new PaymentEntry[size];
            case 4:
                return new BuyFlowConfig[size];
            case 5:
                return new MaskedWalletRequest[size];
            case 12:
                return new ParcelableData[size];
            case 13:
                return new PrimaryInfo[size];
            case 14:
                return new SecondaryInfo[size];
            case 15:
                return new TextModuleData[size];
            case 16:
                return new Message[size];
            case 17:
                return new DynamicLinkData[size];
            case 19:
                return new DeviceCertificate[size];
            default:
                return new KeyManagementInfo[size];
        }
    }
}
