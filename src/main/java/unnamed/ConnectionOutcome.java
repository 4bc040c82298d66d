package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of connecting to the sign-in service, as its callbacks hand it over. No caller reads
 * a field of it, so it carries none.
 */
public final class ConnectionOutcome extends BaseParcelable {
    public static final Parcelable.Creator<ConnectionOutcome> CREATOR = new Parcelable.Creator<ConnectionOutcome>() {
        @Override
        public ConnectionOutcome createFromParcel(Parcel in) {
            in.setDataPosition(ParcelWriter.readObjectHeader(in));
            return new ConnectionOutcome();
        }

        @Override
        public ConnectionOutcome[] newArray(int size) {
            return new ConnectionOutcome[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
