/*
 * Holds the data of a wallet object, from ids, names, colours and a barcode value to lists of info
 * rows, locations, text modules, linked offers, messages and app links, and writes it all to a
 * Parcel. The no-argument constructor fills the six list fields from ParcelWriter.newArrayList.
 * The nineteen-argument constructor stores each value as given. writeToParcel writes the nineteen
 * fields in the constructor's parameter order under the numbers 2 to 20, between one beginHeader
 * and endHeader pair.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import unnamed.BaseParcelable;
import unnamed.TextModuleData;
import unnamed.CommonWalletObjectCreator;
import unnamed.Message;
import unnamed.PrimaryInfo;
import unnamed.SecondaryInfo;
import unnamed.ParcelableData;
import unnamed.ParcelWriter;

public class CommonWalletObject extends BaseParcelable {

    ArrayList<TextModuleData> textModulesData;
    /**
     * linkedOffers and appLinkData share the SecondaryInfo element type but are written as
     * separate lists, under 18 and 20.
     */
    ArrayList<SecondaryInfo> linkedOffers;
    ArrayList<Message> messages;
    ArrayList<SecondaryInfo> appLinkData;
    PrimaryInfo imageModules;
    String title;
    /**
     * Still written, under 15, despite the deprecation, as are accountId under 9 and accountName
     * under 14.
     */
    @Deprecated
    String merchantName;
    boolean usesUnknown;
    String classId;
    /**
     * Written as a plain int under 10; no range is checked here.
     */
    int state;
    @Deprecated
    String accountId;
    public String id;
    @Deprecated
    String accountName;
    ArrayList<ParcelableData> infoModuleDataRows;
    String barcodeValue;
    ArrayList<LatLng> locations;
    String backgroundColor;
    String issuerName;
    String logo;

    /**
     * Only the list fields are set, so the strings and imageModules stay null, state is 0 and
     * usesUnknown is false.
     */
    public CommonWalletObject() {
        this.infoModuleDataRows = ParcelWriter.newArrayList();
        this.locations = ParcelWriter.newArrayList();
        this.textModulesData = ParcelWriter.newArrayList();
        this.linkedOffers = ParcelWriter.newArrayList();
        this.messages = ParcelWriter.newArrayList();
        this.appLinkData = ParcelWriter.newArrayList();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Strings, the int and the boolean each use their own write method and lists use
        // writeList; only imageModules goes through writeParcelable with the caller's flags.
        int token = ParcelWriter.beginHeader(out);
        String str = id;
        ParcelWriter.writeString(out, 2, str);
        str = issuerName;
        ParcelWriter.writeString(out, 3, str);
        str = classId;
        ParcelWriter.writeString(out, 4, str);
        str = barcodeValue;
        ParcelWriter.writeString(out, 5, str);
        str = title;
        ParcelWriter.writeString(out, 6, str);
        str = backgroundColor;
        ParcelWriter.writeString(out, 7, str);
        str = logo;
        ParcelWriter.writeString(out, 8, str);
        str = accountId;
        ParcelWriter.writeString(out, 9, str);
        int state = this.state;
        ParcelWriter.writeInt(out, 10, state);
        ArrayList infoModuleDataRows = this.infoModuleDataRows;
        ParcelWriter.writeList(out, 11, infoModuleDataRows);
        PrimaryInfo imageModules = this.imageModules;
        ParcelWriter.writeParcelable(out, 12, imageModules, flags);
        ArrayList locations = this.locations;
        // locations is written with writeList like the other lists, even though its elements are
        // maps LatLng values.
        ParcelWriter.writeList(out, 13, locations);
        str = accountName;
        ParcelWriter.writeString(out, 14, str);
        str = merchantName;
        ParcelWriter.writeString(out, 15, str);
        ArrayList textModulesData = this.textModulesData;
        ParcelWriter.writeList(out, 16, textModulesData);
        boolean usesUnknown = this.usesUnknown;
        ParcelWriter.writeBoolean(out, 17, usesUnknown);
        ArrayList linkedOffers = this.linkedOffers;
        ParcelWriter.writeList(out, 18, linkedOffers);
        ArrayList messages = this.messages;
        ParcelWriter.writeList(out, 19, messages);
        ArrayList appLinkData = this.appLinkData;
        ParcelWriter.writeList(out, 20, appLinkData);
        ParcelWriter.endHeader(out, token);
    }

    /**
     * Lists are kept by reference, so if a caller changes a list after construction, writeToParcel
     * later writes the changed contents.
     */
    public CommonWalletObject(
            String id,
            String issuerName,
            String classId,
            String barcodeValue,
            String title,
            String backgroundColor,
            String logo,
            String accountId,
            int state,
            ArrayList<ParcelableData> infoModuleDataRows,
            PrimaryInfo imageModules,
            ArrayList<LatLng> locations,
            String accountName,
            String merchantName,
            ArrayList<TextModuleData> textModulesData,
            boolean usesUnknown,
            ArrayList<SecondaryInfo> linkedOffers,
            ArrayList<Message> messages,
            ArrayList<SecondaryInfo> appLinkData) {
        this.id = id;
        this.issuerName = issuerName;
        this.classId = classId;
        this.barcodeValue = barcodeValue;
        this.title = title;
        this.backgroundColor = backgroundColor;
        this.logo = logo;
        this.accountId = accountId;
        this.state = state;
        this.infoModuleDataRows = infoModuleDataRows;
        this.imageModules = imageModules;
        this.locations = locations;
        this.accountName = accountName;
        this.merchantName = merchantName;
        this.textModulesData = textModulesData;
        this.usesUnknown = usesUnknown;
        this.linkedOffers = linkedOffers;
        this.messages = messages;
        this.appLinkData = appLinkData;
    }

    public static final Parcelable.Creator<CommonWalletObject> CREATOR;

    static {
        // Unlike the creators in the other classes here, this one is built with no argument.
        CREATOR = new CommonWalletObjectCreator();
    }
}
