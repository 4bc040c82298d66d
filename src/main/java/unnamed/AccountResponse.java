package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sign-in service's answer about the account to use, as its callbacks hand it over. No caller
 * reads a field of it, so it carries none.
 */
public final class AccountResponse extends BaseParcelable {
    public static final Parcelable.Creator<AccountResponse> CREATOR = new Parcelable.Creator<AccountResponse>() {
        @Override
        public AccountResponse createFromParcel(Parcel in) {
            in.setDataPosition(ParcelWriter.readObjectHeader(in));
            return new AccountResponse();
        }

        @Override
        public AccountResponse[] newArray(int size) {
            return new AccountResponse[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
