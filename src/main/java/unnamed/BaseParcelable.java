package unnamed;

import android.os.Parcelable;

/** Base of the parcelables written with {@link ParcelWriter}; none holds file descriptors. */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
