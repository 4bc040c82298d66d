/*
 * Holds a full wallet result: transaction ids, email, two kinds of billing and shipping address,
 * account ids, instrument infos, payment descriptions and a proxy card. It is built through the
 * eleven-argument constructor, which stores each value as given. writeToParcel writes all eleven
 * fields between one beginHeader and endHeader pair. The private no-argument constructor leaves
 * every field null, and CREATOR is a WalletCreator built with the argument 2.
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
import unnamed.ProxyCard;
import unnamed.PaymentDescriptions;
import unnamed.ParcelWriter;

public final class FullWallet extends BaseParcelable implements ReflectedParcelable {

    ProxyCard proxyCard;
    UserAddress billingUserAddress;
    String googleTransactionId;
    String merchantTransactionId;
    WalletAddress billingAddress;
    WalletAddress shippingAddress;
    String email;
    UserAddress shippingUserAddress;
    String[] accountIds;
    InstrumentInfo[] instrumentInfos;
    PaymentDescriptions paymentDescriptions;

    private FullWallet() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields go out under the numbers 2 to 12 in the constructor's parameter order, so
        // arguments, writes and numbers line up one to one. Changing one of the three without the
        // others changes which value is written under which number.
        int token = ParcelWriter.beginHeader(out);
        String str = googleTransactionId;
        ParcelWriter.writeString(out, 2, str);
        str = merchantTransactionId;
        ParcelWriter.writeString(out, 3, str);
        PaymentDescriptions paymentDescriptions = this.paymentDescriptions;
        // Nested parcelables receive the caller's flags; strings and the string array are written
        // without them.
        ParcelWriter.writeParcelable(out, 4, paymentDescriptions, flags);
        str = email;
        ParcelWriter.writeString(out, 5, str);
        WalletAddress walletAddress = billingAddress;
        ParcelWriter.writeParcelable(out, 6, walletAddress, flags);
        walletAddress = shippingAddress;
        ParcelWriter.writeParcelable(out, 7, walletAddress, flags);
        String[] stringArray = accountIds;
        ParcelWriter.writeStringArray(out, 8, stringArray);
        UserAddress userAddress = billingUserAddress;
        ParcelWriter.writeParcelable(out, 9, userAddress, flags);
        userAddress = shippingUserAddress;
        ParcelWriter.writeParcelable(out, 10, userAddress, flags);
        InstrumentInfo[] instrumentInfos = this.instrumentInfos;
        // The instrument infos are written whole as an array with writeParcelableArray, not as a
        // list.
        ParcelWriter.writeParcelableArray(out, 11, instrumentInfos, flags);
        ProxyCard proxyCard = this.proxyCard;
        ParcelWriter.writeParcelable(out, 12, proxyCard, flags);
        ParcelWriter.endHeader(out, token);
    }

    /**
     * Stores each argument by reference, so arrays passed in stay shared with the caller.
     */
    public FullWallet(
            String googleTransactionId,
            String merchantTransactionId,
            PaymentDescriptions paymentDescriptions,
            String email,
            WalletAddress billingAddress,
            WalletAddress shippingAddress,
            String[] accountIds,
            UserAddress billingUserAddress,
            UserAddress shippingUserAddress,
            InstrumentInfo[] instrumentInfos,
            ProxyCard proxyCard) {
        this.googleTransactionId = googleTransactionId;
        this.merchantTransactionId = merchantTransactionId;
        this.paymentDescriptions = paymentDescriptions;
        this.email = email;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
        this.accountIds = accountIds;
        this.billingUserAddress = billingUserAddress;
        this.shippingUserAddress = shippingUserAddress;
        this.instrumentInfos = instrumentInfos;
        this.proxyCard = proxyCard;
    }

    public static final Parcelable.Creator<FullWallet> CREATOR;

    static {
        CREATOR = (Creator) new WalletCreator(2);
    }
}
