/*
 * Holds one dynamic-link result (the link string, its source, flags, a timestamp, an extras Bundle
 * and a Uri) and writes it to a Parcel as one framed object with field ids 1 to 6. Unparcelling
 * goes through CREATOR, so the ids and types written here must match what that creator reads.
 * getExtras never returns null, which lets the result callback read nested bundles from it without
 * a null check.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class DynamicLinkData extends BaseParcelable
{

    public static final Parcelable.Creator<DynamicLinkData> CREATOR = 
            (Parcelable.Creator) new ParcelCreator (17) ;

    public final String dynamicLink ;
    public final String source ;

    public final int flags ;
    public final Uri uri ;
    private final Bundle extras ;
    /**
     * The only non-final field, so the timestamp can be changed after construction while every
     * other value stays fixed.
     */
    public long timestamp ;


    /**
     * The deep link as a Uri, or null when there is none.
     */
    public final Uri getLink ()
    {
        return this.dynamicLink == null ? null : Uri.parse (this.dynamicLink) ;
    }

    public final Bundle getExtras ()
    {
        Bundle result = this.extras ;
        return result == null ? new Bundle () : result ;
    }

    @Override
    public final void writeToParcel (Parcel parcel, int i)
    {
        // The value returned here is handed to finishObjectHeader to close the object, so every
        // field write must sit between the two calls.
        int save = ParcelWriter.beginObjectHeader (parcel) ;
        ParcelWriter.writeString (parcel, 1, this.dynamicLink) ;
        ParcelWriter.writeString (parcel, 2, this.source) ;
        ParcelWriter.writeInt (parcel, 3, this.flags) ;
        ParcelWriter.writeLong (parcel, 4, this.timestamp) ;
        // Written through getExtras, so a null extras field goes into the parcel as an empty
        // Bundle rather than null.
        ParcelWriter.writeBundle (parcel, 5, getExtras ()) ;
        ParcelWriter.writeParcelable (parcel, 6, this.uri, i) ;
        ParcelWriter.finishObjectHeader (parcel, save) ;
    }

    public DynamicLinkData (String dynamicLink, String source, int flags, long timestamp, Bundle bundle, Uri uri)
    {
        this.dynamicLink = dynamicLink ;
        this.source = source ;
        this.flags = flags ;
        this.timestamp = timestamp ;
        this.extras = bundle ;
        this.uri = uri ;
    }


}
