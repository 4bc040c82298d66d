package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message shown with a wallet object. No caller reads a field of it, so it carries none and all
 * instances are equal.
 */
public final class Message extends BaseParcelable {
    public static final Parcelable.Creator<Message> CREATOR =
            (Parcelable.Creator<Message>) (Parcelable.Creator) new ParcelCreator(16);

    @Override
    public final boolean equals(Object other) {
        return other instanceof Message;
    }

    @Override
    public final int hashCode() {
        return Message.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
