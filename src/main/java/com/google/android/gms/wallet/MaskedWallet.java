/*
 * Holds a masked wallet result: transaction ids, phone numbers, email, card and instrument
 * details, payment descriptions and two kinds of billing and shipping address. The eleven-argument
 * constructor stores each value as given. writeToParcel writes all eleven fields in the same
 * parameter order under the numbers 2 to 12. The private no-argument constructor leaves every
 * field null, and CREATOR is a WalletCreator built with the argument 6.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.identity.intents.model.UserAddress;

import unnamed.BaseParcelable;
import unnamed.WalletAddress;
import unnamed.WalletCreator;
import unnamed.InstrumentInfo;
import unnamed.PaymentDescription;
import unnamed.CardInfo;
import unnamed.ParcelWriter;

public final class MaskedWallet extends BaseParcelable implements ReflectedParcelable {

    UserAddress billingUserAddress;
    String googleTransactionId;
    CardInfo[] cardInfos;
    String merchantTransactionId;
    InstrumentInfo[] instrumentInfos;
    UserAddress shippingUserAddress;
    WalletAddress billingAddress;
    WalletAddress shippingAddress;
    String email;
    PaymentDescription[] paymentDescriptions;
    String[] phoneNumbers;

    private MaskedWallet() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Unlike FullWallet, payment descriptions here are an array written under 8 with
        // writeParcelableArray, phone numbers take 4 as a string array, and there is no proxy
        // card.
        int token = ParcelWriter.beginHeader(out);
        String str = googleTransactionId;
        ParcelWriter.writeString(out, 2, str);
        str = merchantTransactionId;
        ParcelWriter.writeString(out, 3, str);
        String[] phoneNumberArray = phoneNumbers;
        ParcelWriter.writeStringArray(out, 4, phoneNumberArray);
        str = email;
        ParcelWriter.writeString(out, 5, str);
        WalletAddress walletAddress = billingAddress;
        // WalletAddress values take 6 and 7 and UserAddress values take 10 and 11, so both address
        // forms are written side by side.
        ParcelWriter.writeParcelable(out, 6, walletAddress, flags);
        walletAddress = shippingAddress;
        ParcelWriter.writeParcelable(out, 7, walletAddress, flags);
        PaymentDescription[] paymentDescriptions = this.paymentDescriptions;
        ParcelWriter.writeParcelableArray(out, 8, paymentDescriptions, flags);
        CardInfo[] cardInfos = this.cardInfos;
        // Card infos and instrument infos are both arrays and pass the caller's flags through,
        // just like the single parcelables.
        ParcelWriter.writeParcelableArray(out, 9, cardInfos, flags);
        UserAddress userAddress = billingUserAddress;
        ParcelWriter.writeParcelable(out, 10, userAddress, flags);
        userAddress = shippingUserAddress;
        ParcelWriter.writeParcelable(out, 11, userAddress, flags);
        InstrumentInfo[] instrumentInfos = this.instrumentInfos;
        ParcelWriter.writeParcelableArray(out, 12, instrumentInfos, flags);
        ParcelWriter.endHeader(out, token);
    }

    /**
     * Keeps each array and object by reference without checks, so null arguments pass straight
     * through to writeToParcel.
     */
    public MaskedWallet(
            String googleTransactionId,
            String merchantTransactionId,
            String[] phoneNumbers,
            String email,
            WalletAddress billingAddress,
            WalletAddress shippingAddress,
            PaymentDescription[] paymentDescriptions,
            CardInfo[] cardInfos,
            UserAddress billingUserAddress,
            UserAddress shippingUserAddress,
            InstrumentInfo[] instrumentInfos) {
        this.googleTransactionId = googleTransactionId;
        this.merchantTransactionId = merchantTransactionId;
        this.phoneNumbers = phoneNumbers;
        this.email = email;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
        this.paymentDescriptions = paymentDescriptions;
        this.cardInfos = cardInfos;
        this.billingUserAddress = billingUserAddress;
        this.shippingUserAddress = shippingUserAddress;
        this.instrumentInfos = instrumentInfos;
    }

    public static final Parcelable.Creator<MaskedWallet> CREATOR;

    static {
        CREATOR = (Creator) new WalletCreator(6);
    }
}
