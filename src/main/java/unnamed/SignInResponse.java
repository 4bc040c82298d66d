/*
 * Parcelable sign-in result carrying a version, a result code and an optional Intent, written as
 * fields 1 to 3. getStatus maps the code to success or cancellation, so the object can serve as a
 * Result.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignInResponse extends BaseParcelable implements Result {

    public static final Parcelable.Creator<SignInResponse> CREATOR =
            (Parcelable.Creator<SignInResponse>) (Parcelable.Creator) new ObjectCreator(16);

    /**
     * Written as field 1; only the constructors set it.
     */
    final int version;
    public int resultCode;
    public Intent data;

    /**
     * The default is version 2, result code 0 and no Intent, so a default response reports
     * success.
     */
    public SignInResponse() {
        this(2, 0, null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeInt(parcel, 2, resultCode);
        ParcelWriter.writeParcelable(parcel, 3, data, i);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);

    }

    public SignInResponse(int version, int resultCode, Intent data) {
        this.version = version;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // Only result code 0 maps to Status.RESULT_SUCCESS. Every other code, including negative ones, maps to
        // Status.RESULT_CANCELED.
        if (resultCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }
}
