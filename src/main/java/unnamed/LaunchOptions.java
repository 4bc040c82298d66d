/*
 * Parcelable set of options for launching a receiver app: an app id, tags, metadata, media
 * settings, a volume and several flags. The constructor normalizes its inputs. appId is never
 * null, tags is a private copy, and a null metadata becomes a new SessionMetadata, while media is
 * kept as given. writeToParcel writes every field under ids 2 to 12.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LaunchOptions extends BaseParcelable {
    public static final Parcelable.Creator<LaunchOptions> CREATOR =
            (Parcelable.Creator<LaunchOptions>) (Parcelable.Creator) new SessionParcelCreator(1);

    public final String appId;
    public final SessionMetadata metadata;
    public final MediaSettings media;
    public final double volume;
    public final boolean ignoreMute;
    public final boolean muted;
    public final boolean autoplay;
    public final boolean loop;
    public final boolean enabled;
    public final boolean repeat;
    private final List<String> tags;

    public LaunchOptions(String appId, List<String> tags, boolean autoplay, SessionMetadata info, boolean muted, MediaSettings media, boolean repeat, double volume, boolean loop, boolean ignoreMute, boolean subtitlesEnabled) {
        // TextUtils.isEmpty is true for both null and the empty string, so either becomes the
        // empty string.
        this.appId = true == TextUtils.isEmpty(appId) ? "" : appId;
        // Copying the tags keeps later changes to the caller's list out of this object. A null
        // list yields an empty one.
        int size = tags == null ? 0 : tags.size();
        this.tags = new ArrayList<>(size);
        if (size > 0) {
            this.tags.addAll(tags);
        }
        this.autoplay = autoplay;
        this.metadata = info == null ? new SessionMetadata() : info;
        this.muted = muted;
        this.media = media;
        this.repeat = repeat;
        this.volume = volume;
        this.loop = loop;
        this.ignoreMute = ignoreMute;
        // The subtitlesEnabled argument lands in the field named enabled. The constructor's
        // parameter order differs from the field order, so callers must follow the signature, not
        // the field list.
        this.enabled = subtitlesEnabled;
    }

    public final List<String> getTags() {
        // Callers get a read-only view, so any attempt to modify it throws
        // UnsupportedOperationException. The backing copy stays private.
        return Collections.unmodifiableList(this.tags);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int blockStart = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 2, this.appId);
        // Tags are written through getTags, so the parcel receives the same elements in the same
        // order that callers see.
        ParcelWriter.writeStringList(out, 3, getTags());
        ParcelWriter.writeBoolean(out, 4, this.autoplay);
        ParcelWriter.writeParcelable(out, 5, this.metadata, flags);
        ParcelWriter.writeBoolean(out, 6, this.muted);
        ParcelWriter.writeParcelable(out, 7, this.media, flags);
        ParcelWriter.writeBoolean(out, 8, this.repeat);
        ParcelWriter.writeDouble(out, 9, this.volume);
        ParcelWriter.writeBoolean(out, 10, this.loop);
        ParcelWriter.writeBoolean(out, 11, this.ignoreMute);
        ParcelWriter.writeBoolean(out, 12, this.enabled);
        ParcelWriter.finishObjectHeader(out, blockStart);
    }
}
