/*
 * Holds a cart's total price, currency code and line items, and writes them to a Parcel as two
 * strings followed by the item list. The no-argument constructor starts with an empty list. The
 * three-argument one keeps whatever list it gets, including null.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import java.util.ArrayList;

import unnamed.BaseParcelable;
import unnamed.WalletCreator;
import unnamed.LineItem;
import unnamed.ParcelWriter;

public final class Cart extends BaseParcelable implements ReflectedParcelable {

    ArrayList<LineItem> lineItems;
    public String totalPrice;
    public String currencyCode;

    public Cart() {
        this.lineItems = new ArrayList();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes total price, currency code and line items in that order, each under its own
        // number; the token from beginHeader must reach endHeader after all three writes.
        int token = ParcelWriter.beginHeader(out);
        String str = this.totalPrice;
        ParcelWriter.writeString(out, 2, str);
        str = this.currencyCode;
        ParcelWriter.writeString(out, 3, str);
        ArrayList arrayList = this.lineItems;
        ParcelWriter.writeList(out, 4, arrayList);
        ParcelWriter.endHeader(out, token);
    }

    public Cart(String totalPrice, String currencyCode, ArrayList<LineItem> lineItems) {
        this.totalPrice = totalPrice;
        this.currencyCode = currencyCode;
        this.lineItems = lineItems;
    }

    public static final Parcelable.Creator<Cart> CREATOR;

    static {
        CREATOR = new WalletCreator(0);
    }
}
