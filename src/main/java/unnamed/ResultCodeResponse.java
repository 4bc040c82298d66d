package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A result code the sign-in service hands its callbacks. No caller reads a field of it, so it
 * carries none.
 */
public final class ResultCodeResponse extends BaseParcelable {
    public static final Parcelable.Creator<ResultCodeResponse> CREATOR = new Parcelable.Creator<ResultCodeResponse>() {
        @Override
        public ResultCodeResponse createFromParcel(Parcel in) {
            in.setDataPosition(ParcelWriter.readObjectHeader(in));
            return new ResultCodeResponse();
        }

        @Override
        public ResultCodeResponse[] newArray(int size) {
            return new ResultCodeResponse[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
