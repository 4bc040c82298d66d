package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the app connects to the assistant service: the callback told when connected. It is sent
 * to the service as an empty parcel; the callback stays in the app.
 */
public final class ConnectionConfig implements Parcelable {
    public final ConnectionCallback callback;

    public ConnectionConfig(ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
