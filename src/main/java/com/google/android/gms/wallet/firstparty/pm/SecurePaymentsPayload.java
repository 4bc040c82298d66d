/*
 * Pairs an encrypted byte payload with an array of PaymentEntry values and writes both to a
 * Parcel: the bytes first under 2, then the entries under 3. The constructor stores both
 * references as given, and CREATOR is a ParcelCreator built with the argument 0.
 */
package com.google.android.gms.wallet.firstparty.pm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import unnamed.BaseParcelable;
import unnamed.PaymentEntry;
import unnamed.ParcelCreator;
import unnamed.ParcelWriter;

public class SecurePaymentsPayload extends BaseParcelable implements ReflectedParcelable {

    PaymentEntry[] paymentEntries;
    public byte[] encryptedPayload;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int token = ParcelWriter.beginHeader(out);
        byte[] encryptedPayload = this.encryptedPayload;
        // The byte array is written as it is; nothing here reads or checks its content.
        ParcelWriter.writeByteArray(out, 2, encryptedPayload);
        PaymentEntry[] paymentEntries = this.paymentEntries;
        ParcelWriter.writeParcelableArray(out, 3, paymentEntries, flags);
        ParcelWriter.endHeader(out, token);
    }

    public SecurePaymentsPayload(byte[] encryptedPayload, PaymentEntry[] paymentEntries) {
        this.encryptedPayload = encryptedPayload;
        this.paymentEntries = paymentEntries;
    }

    public static final Parcelable.Creator<SecurePaymentsPayload> CREATOR;

    static {
        CREATOR = new ParcelCreator(0);
    }
}
