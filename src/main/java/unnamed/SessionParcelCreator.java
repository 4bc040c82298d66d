/*
 * Decodes a LaunchOptions from a Parcel in the same field-tagged layout SessionMetadata uses. Once
 * the header gives the object's end, each field's id picks which local receives the value, and
 * unknown ids are skipped. The locals, left at their defaults when a field is absent, go to the
 * LaunchOptions constructor. The kind constructor argument is not stored.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Reads a LaunchOptions (kind 1, the only kind) back from field ids 2 to 12. */
public final class SessionParcelCreator implements Parcelable.Creator {
    public SessionParcelCreator(int kind) {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // end marks where this object's fields stop; the loop below reads field headers until it
        // gets there.
        int end = ParcelWriter.readObjectHeader(in);
        String appId = null;
        List<String> tags = null;
        boolean autoplay = false;
        SessionMetadata metadata = null;
        boolean muted = false;
        MediaSettings media = null;
        boolean repeat = false;
        double volume = 0;
        boolean loop = false;
        boolean ignoreMute = false;
        boolean subtitlesEnabled = false;
        // Fields may come in any order, and a repeated id overwrites the earlier value; an absent
        // field keeps its default above, such as null for appId or 0 for volume.
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
                case 2:
                    appId = in.readString();
                    break;
                case 3:
                    tags = in.createStringArrayList();
                    break;
                case 4:
                    autoplay = in.readInt() != 0;
                    break;
                case 5:
                    // A nested object is read by its own creator; SessionMetadata's creator reads
                    // its own header and leaves the position at its own end.
                    metadata = SessionMetadata.CREATOR.createFromParcel(in);
                    break;
                case 6:
                    muted = in.readInt() != 0;
                    break;
                case 7:
                    media = MediaSettings.CREATOR.createFromParcel(in);
                    break;
                case 8:
                    repeat = in.readInt() != 0;
                    break;
                case 9:
                    volume = in.readDouble();
                    break;
                case 10:
                    loop = in.readInt() != 0;
                    break;
                case 11:
                    ignoreMute = in.readInt() != 0;
                    break;
                case 12:
                    subtitlesEnabled = in.readInt() != 0;
                    break;
                default:
                    break;
            }
            // Resetting to fieldEnd after each case keeps the reader aligned, even when a case
            // read less than the field holds or the id was unknown.
            in.setDataPosition(fieldEnd);
        }
        // The final jump to end skips anything after the last field.
        in.setDataPosition(end);
        return new LaunchOptions(appId, tags, autoplay, metadata, muted, media, repeat, volume, loop, ignoreMute,
                subtitlesEnabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LaunchOptions[size];
    }
}
