/*
 * Rebuilds the wallet parcelables from a Parcel, with one creator instance per type chosen by
 * kind. createFromParcel reads the object header to learn where the object ends. It then either
 * walks the tagged fields of a Cart, FullWallet or MaskedWallet, or returns a new empty object for
 * the other kinds, and finally jumps to that end. Each field reader reads an id and a field end,
 * fills the matching local and jumps to the field end, so fields may come in any order. newArray
 * must map kind to the same types as createFromParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;

import java.util.ArrayList;

/** Reads the wallet parcelables back; kind picks the type, the field ids match their writers. */
public final class WalletCreator implements Parcelable.Creator {
    /**
     * Picks the type made: 0 Cart, 1 LineItem, 2 FullWallet, 3 ProxyCard, 4 WalletAddress, 5
     * InstrumentInfo, 6 MaskedWallet, 7 PaymentDescriptions, 8 PaymentDescription, and CardInfo
     * for any other value.
     */
    private final int kind;

    public WalletCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // The returned value is the position where this object's body ends, and every field loop
        // stops there.
        int end = ParcelWriter.readObjectHeader(in);
        Object result;
        switch (kind) {
            case 0:
                result = readCart(in, end);
                break;
            // For kinds 1, 3, 4, 5, 7, 8 and the default, no field is read. The jump after the
            // switch passes over the body, so the object keeps its constructor's values.
            case 1:
                result = new LineItem();
                break;
            case 2:
                result = readFullWallet(in, end);
                break;
            case 3:
                result = new ProxyCard();
                break;
            case 4:
                result = new WalletAddress();
                break;
            case 5:
                result = new InstrumentInfo();
                break;
            case 6:
                result = readMaskedWallet(in, end);
                break;
            case 7:
                result = new PaymentDescriptions();
                break;
            case 8:
                result = new PaymentDescription();
                break;
            default:
                result = new CardInfo();
        }
        // Leaves the parcel just past this object whatever was read, so a reader that stops early
        // or reads nothing still puts the next read at the following value.
        in.setDataPosition(end);
        return result;
    }

    private static Cart readCart(Parcel in, int end) {
        String totalPrice = null;
        String currencyCode = null;
        ArrayList<LineItem> lineItems = null;
        // Loops while fields remain. An empty body ends at once and yields a Cart of three nulls,
        // and a repeated id overwrites the earlier value.
        while (in.dataPosition() < end) {
            int id = in.readInt();
            // Taken before the value so the jump below can skip the field whether or not its id is
            // known.
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
                case 2:
                    totalPrice = in.readString();
                    break;
                case 3:
                    currencyCode = in.readString();
                    break;
                case 4:
                    // The LineItem class loader is handed to the list reader to resolve the
                    // parcelables held in it.
                    lineItems = in.readArrayList(LineItem.class.getClassLoader());
                    break;
                default:
                    break;
            }
            // Skips unknown ids and any bytes a known reader left. For example, a body holding ids
            // 3, 9, 2 sets currencyCode, skips the id 9 field, then sets totalPrice.
            in.setDataPosition(fieldEnd);
        }
        return new Cart(totalPrice, currencyCode, lineItems);
    }

    private static FullWallet readFullWallet(Parcel in, int end) {
        String googleTransactionId = null;
        String merchantTransactionId = null;
        PaymentDescriptions paymentDescriptions = null;
        String email = null;
        WalletAddress billingAddress = null;
        WalletAddress shippingAddress = null;
        String[] accountIds = null;
        UserAddress billingUserAddress = null;
        UserAddress shippingUserAddress = null;
        InstrumentInfo[] instrumentInfos = null;
        ProxyCard proxyCard = null;
        // Same tag-and-jump walk as readCart, over ids 2 to 12; any absent id leaves its field
        // null in the FullWallet.
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
                case 2:
                    googleTransactionId = in.readString();
                    break;
                case 3:
                    merchantTransactionId = in.readString();
                    break;
                case 4:
                    paymentDescriptions = PaymentDescriptions.CREATOR.createFromParcel(in);
                    break;
                case 5:
                    email = in.readString();
                    break;
                case 6:
                    billingAddress = WalletAddress.CREATOR.createFromParcel(in);
                    break;
                case 7:
                    shippingAddress = WalletAddress.CREATOR.createFromParcel(in);
                    break;
                case 8:
                    accountIds = in.createStringArray();
                    break;
                case 9:
                    // Ids 9 and 10 carry the platform UserAddress, beside the WalletAddress of ids
                    // 6 and 7.
                    billingUserAddress = UserAddress.CREATOR.createFromParcel(in);
                    break;
                case 10:
                    shippingUserAddress = UserAddress.CREATOR.createFromParcel(in);
                    break;
                case 11:
                    instrumentInfos = ParcelWriter.createTypedArray(in, InstrumentInfo.CREATOR);
                    break;
                case 12:
                    proxyCard = ProxyCard.CREATOR.createFromParcel(in);
                    break;
                default:
                    break;
            }
            in.setDataPosition(fieldEnd);
        }
        return new FullWallet(googleTransactionId, merchantTransactionId, paymentDescriptions, email,
                billingAddress, shippingAddress, accountIds, billingUserAddress, shippingUserAddress,
                instrumentInfos, proxyCard);
    }

    private static MaskedWallet readMaskedWallet(Parcel in, int end) {
        String googleTransactionId = null;
        String merchantTransactionId = null;
        String[] phoneNumbers = null;
        String email = null;
        WalletAddress billingAddress = null;
        WalletAddress shippingAddress = null;
        PaymentDescription[] paymentDescriptions = null;
        CardInfo[] cardInfos = null;
        UserAddress billingUserAddress = null;
        UserAddress shippingUserAddress = null;
        InstrumentInfo[] instrumentInfos = null;
        // Same walk, but the ids differ from FullWallet's from 4 on: 4 is phone numbers, 8 and 9
        // are arrays of descriptions and card infos, and 10 to 12 are the user addresses and
        // instrument infos.
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
                case 2:
                    googleTransactionId = in.readString();
                    break;
                case 3:
                    merchantTransactionId = in.readString();
                    break;
                case 4:
                    phoneNumbers = in.createStringArray();
                    break;
                case 5:
                    email = in.readString();
                    break;
                case 6:
                    billingAddress = WalletAddress.CREATOR.createFromParcel(in);
                    break;
                case 7:
                    shippingAddress = WalletAddress.CREATOR.createFromParcel(in);
                    break;
                case 8:
                    paymentDescriptions = ParcelWriter.createTypedArray(in, PaymentDescription.CREATOR);
                    break;
                case 9:
                    cardInfos = ParcelWriter.createTypedArray(in, CardInfo.CREATOR);
                    break;
                case 10:
                    billingUserAddress = UserAddress.CREATOR.createFromParcel(in);
                    break;
                case 11:
                    shippingUserAddress = UserAddress.CREATOR.createFromParcel(in);
                    break;
                case 12:
                    instrumentInfos = ParcelWriter.createTypedArray(in, InstrumentInfo.CREATOR);
                    break;
                default:
                    break;
            }
            in.setDataPosition(fieldEnd);
        }
        return new MaskedWallet(googleTransactionId, merchantTransactionId, phoneNumbers, email,
                billingAddress, shippingAddress, paymentDescriptions, cardInfos, billingUserAddress,
                shippingUserAddress, instrumentInfos);
    }

    @Override
    public final Object[] newArray(int size) {
        // Must list the same kind-to-type pairs as createFromParcel, including CardInfo for any
        // unmatched kind, so the arrays match the objects the creator returns.
        switch (kind) {
            case 0:
                return new Cart[size];
            case 1:
                return new LineItem[size];
            case 2:
                return new FullWallet[size];
            case 3:
                return new ProxyCard[size];
            case 4:
                return new WalletAddress[size];
            case 5:
                return new InstrumentInfo[size];
            case 6:
                return new MaskedWallet[size];
            case 7:
                return new PaymentDescriptions[size];
            case 8:
                return new PaymentDescription[size];
            default:
                return new CardInfo[size];
        }
    }
}
