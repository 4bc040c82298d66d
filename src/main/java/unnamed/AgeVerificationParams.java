/*
 * Holds two immutable int codes, a level and a region, which compare by value and parcel as two
 * numbered int fields. createDefault builds an instance through the builder with nothing set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AgeVerificationParams extends BaseParcelable
{
    public static final Parcelable.Creator<AgeVerificationParams> CREATOR;
    public final int levelCode;
    public final int regionCode;
    
    static {
        CREATOR = (Parcelable.Creator<AgeVerificationParams>)(Parcelable.Creator)new ParcelableCreator(16);
    }
    
    public static AgeVerificationParams createDefault() {
        return builder().toErrorInfo();
    }
    
    public static WebResourceErrorAdapter builder() {
        return new WebResourceErrorAdapter((byte[])null);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof AgeVerificationParams)) {
            return false;
        }
        final AgeVerificationParams ageVerificationParams = (AgeVerificationParams)o;
        return this.levelCode == ageVerificationParams.levelCode && this.regionCode == ageVerificationParams.regionCode;
    }
    
    @Override
    public final int hashCode() {
        // Equal pairs always hash alike; for example, level 2 and region 3 give 2 + 3 * 31 = 95.
        return this.levelCode + this.regionCode * 31;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, int n) {
        // The incoming flags are replaced by the header position that beginObjectHeader returns,
        // and that position must go back to finishObjectHeader after fields 1 and 2 are written.
        n = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.levelCode);
        ParcelWriter.writeInt(parcel, 2, this.regionCode);
        ParcelWriter.finishObjectHeader(parcel, n);
    }
    
    public AgeVerificationParams(final int levelCode, final int regionCode) {
        this.levelCode = levelCode;
        this.regionCode = regionCode;
    }
}
