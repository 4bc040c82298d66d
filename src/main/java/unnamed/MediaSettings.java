/*
 * Carries the cast framework's media settings across a Parcel and back. writeToParcel opens an
 * object header with ParcelWriter and writes each field under its id, the binder through the local
 * writeBinder, before closing the header. CREATOR reads that layout back field by field, passing
 * over ids it does not know and leaving missing fields at their start values. equals and hashCode
 * cover the same six fields.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * How the cast framework presents media: the receiver of media notification intents, the
 * expanded controller activity, an image picker, the notification settings, whether the remote
 * control notification is off and whether a media session is kept. Parcelled as an object with
 * field ids 2 to 7.
 */
public final class MediaSettings implements Parcelable {
  public final String mediaIntentReceiverClassName;
  public final String expandedControllerActivityClassName;
  /**
   * Written only when non-null, so a parcel without field 4 reads back as null here.
   */
  public final IBinder imagePicker;
  public final NotificationSettings notificationSettings;
  public final boolean disableRemoteControlNotification;
  public final boolean mediaSessionEnabled;

  public MediaSettings(String mediaIntentReceiverClassName,
      String expandedControllerActivityClassName, IBinder imagePicker,
      NotificationSettings notificationSettings, boolean disableRemoteControlNotification,
      boolean mediaSessionEnabled) {
    this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
    this.expandedControllerActivityClassName = expandedControllerActivityClassName;
    this.imagePicker = imagePicker;
    this.notificationSettings = notificationSettings;
    this.disableRemoteControlNotification = disableRemoteControlNotification;
    this.mediaSessionEnabled = mediaSessionEnabled;
  }

  public static final Parcelable.Creator<MediaSettings> CREATOR =
      new Parcelable.Creator<MediaSettings>() {
        @Override
        public MediaSettings createFromParcel(Parcel in) {
          // end is where this object's data stops, as the header read by
          // ParcelWriter.readObjectHeader gives it; the loop reads fields until it reaches it.
          int end = ParcelWriter.readObjectHeader(in);
          // A field absent from the parcel keeps these values: null for the two names, the binder
          // and the notification settings, false for both flags.
          String receiver = null;
          String controller = null;
          IBinder picker = null;
          NotificationSettings notification = null;
          boolean disableRemote = false;
          boolean mediaSession = false;
          while (in.dataPosition() < end) {
            int id = in.readInt();
            // fieldEnd marks the end of this field's data, so the position can be reset below
            // whatever the case read.
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
              case 2:
                receiver = in.readString();
                break;
              case 3:
                controller = in.readString();
                break;
              case 4:
                picker = in.readStrongBinder();
                break;
              case 5:
                notification = NotificationSettings.CREATOR.createFromParcel(in);
                break;
              case 6:
                disableRemote = in.readInt() != 0;
                break;
              case 7:
                mediaSession = in.readInt() != 0;
                break;
              // An unknown id reads nothing; the reset to fieldEnd then skips its data, so a
              // parcel carrying more fields still reads.
              default:
                break;
            }
            // Resetting to fieldEnd keeps the loop on the next field id even when a case reads
            // fewer bytes than the field holds.
            in.setDataPosition(fieldEnd);
          }
          // Skips anything left inside the object, so the caller's next read starts after it.
          in.setDataPosition(end);
          return new MediaSettings(receiver, controller, picker, notification, disableRemote,
              mediaSession);
        }

        @Override
        public MediaSettings[] newArray(int size) {
          return new MediaSettings[size];
        }
      };

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // blockStart is the header's position, which finishObjectHeader needs to fill in the object's
    // size; every field must be written between these two calls.
    int blockStart = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeString(out, 2, mediaIntentReceiverClassName);
    ParcelWriter.writeString(out, 3, expandedControllerActivityClassName);
    writeBinder(out, 4, imagePicker);
    ParcelWriter.writeParcelable(out, 5, notificationSettings, flags);
    ParcelWriter.writeBoolean(out, 6, disableRemoteControlNotification);
    ParcelWriter.writeBoolean(out, 7, mediaSessionEnabled);
    ParcelWriter.finishObjectHeader(out, blockStart);
  }

  /** A binder field in ParcelWriter's layout: id, length, then the binder; none when null. */
  private static void writeBinder(Parcel out, int id, IBinder binder) {
    if (binder == null) {
      return;
    }
    out.writeInt(id);
    // The length is unknown until the binder is written, so a 0 goes into the length slot and is
    // overwritten: with the slot at position 20, start is 24, and end minus start is written back
    // at 20 before the position returns to end.
    out.writeInt(0);
    int start = out.dataPosition();
    out.writeStrongBinder(binder);
    int end = out.dataPosition();
    out.setDataPosition(start - 4);
    out.writeInt(end - start);
    out.setDataPosition(end);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object other) {
    // Null and objects of any other class are unequal.
    if (!(other instanceof MediaSettings)) {
      return false;
    }
    MediaSettings settings = (MediaSettings) other;
    return Objects.equals(mediaIntentReceiverClassName, settings.mediaIntentReceiverClassName)
        && Objects.equals(expandedControllerActivityClassName,
            settings.expandedControllerActivityClassName)
        && Objects.equals(imagePicker, settings.imagePicker)
        && Objects.equals(notificationSettings, settings.notificationSettings)
        && disableRemoteControlNotification == settings.disableRemoteControlNotification
        && mediaSessionEnabled == settings.mediaSessionEnabled;
  }

  @Override
  public final int hashCode() {
    // Hashes the same six fields equals compares, so equal settings hash alike.
    return Objects.hash(mediaIntentReceiverClassName, expandedControllerActivityClassName,
        imagePicker, notificationSettings, disableRemoteControlNotification, mediaSessionEnabled);
  }
}
