/*
 * Holds the settings for a buy flow: account name, a masked wallet request, buyer id, callback URL
 * and terms URL. writeToParcel writes them in that order under the numbers 2 to 6. The
 * five-argument constructor stores each value as given, and the no-argument one leaves all five
 * null. CREATOR is a ParcelCreator built with the argument 4.
 */
package com.google.android.gms.wallet.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import unnamed.BaseParcelable;
import unnamed.ParcelCreator;
import unnamed.MaskedWalletRequest;
import unnamed.ParcelWriter;

public final class BuyFlowConfig extends BaseParcelable implements ReflectedParcelable {

    /**
     * Package-private, unlike the other four fields, so code outside this package can set it only
     * through the constructor.
     */
    String termsUrl;
    public String accountName;
    public MaskedWalletRequest maskedWalletRequest;
    public String buyerId;
    public String callbackUrl;

    public BuyFlowConfig() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int token = ParcelWriter.beginHeader(out);
        String str = accountName;
        ParcelWriter.writeString(out, 2, str);
        MaskedWalletRequest maskedWalletRequest = this.maskedWalletRequest;
        // The request is the only nested parcelable here and the only write that receives the
        // caller's flags.
        ParcelWriter.writeParcelable(out, 3, maskedWalletRequest, flags);
        str = buyerId;
        ParcelWriter.writeString(out, 4, str);
        str = callbackUrl;
        ParcelWriter.writeString(out, 5, str);
        str = termsUrl;
        ParcelWriter.writeString(out, 6, str);
        ParcelWriter.endHeader(out, token);
    }

    public BuyFlowConfig(String accountName, MaskedWalletRequest maskedWalletRequest, String buyerId,
                         String callbackUrl, String termsUrl) {
        this.accountName = accountName;
        this.maskedWalletRequest = maskedWalletRequest;
        this.buyerId = buyerId;
        this.callbackUrl = callbackUrl;
        this.termsUrl = termsUrl;
    }

    public static final Parcelable.Creator<BuyFlowConfig> CREATOR;

    static {
        CREATOR = (Creator) new ParcelCreator(4);
    }
}
