/*
 * Holds the look of a cast media notification and carries it across processes as a Parcelable. The
 * public constructor packs thirteen drawable ids and thirteen string ids into two arrays in a
 * fixed order, then hands them with the rest to the private constructor, which copies the action
 * list and the compact indices. writeToParcel writes an object header, then each non-null field as
 * its id, its byte length and its value, patching each length in after the value. CREATOR walks
 * those fields back and skips any it does not know. equals and hashCode compare the arrays by
 * content.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * How the cast media notification looks: its actions (those at compactActionIndices also show
 * in the compact view), the skip step in milliseconds, the activity a tap opens, the drawable
 * of each button, the image size and the text of each button. Parcelled as an object with field
 * ids 2 to 9.
 */
public final class NotificationSettings implements Parcelable {
  /** Toggle playback, then stop casting. */
  public static final List<String> DEFAULT_ACTIONS = Collections.unmodifiableList(Arrays.asList(
      "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
      "com.google.android.gms.cast.framework.action.STOP_CASTING"));
  /**
   * Indices into DEFAULT_ACTIONS, so both default actions also show in the compact view.
   */
  public static final int[] DEFAULT_COMPACT_ACTION_INDICES = {0, 1};

  public final List<String> actions;
  public final int[] compactActionIndices;
  public final long skipStepMs;
  public final String targetActivityClassName;
  /**
   * Small icon, stop live stream, pause, play, skip next, skip previous, forward, forward 10 s,
   * forward 30 s, rewind, rewind 10 s, rewind 30 s and disconnect.
   */
  public final int[] drawableResIds;
  public final int imageSizeDimenResId;
  /**
   * Casting to device, then the texts of the buttons in the order of drawableResIds after the
   * small icon.
   */
  public final int[] stringResIds;
  /** Gives the actions at run time; null when the lists above are used. */
  public final IBinder actionsProvider;

  public NotificationSettings(List<String> actions, int[] compactActionIndices, long skipStepMs,
      String targetActivityClassName, int smallIconDrawableResId,
      int stopLiveStreamDrawableResId, int pauseDrawableResId, int playDrawableResId,
      int skipNextDrawableResId, int skipPrevDrawableResId, int forwardDrawableResId,
      int forward10DrawableResId, int forward30DrawableResId, int rewindDrawableResId,
      int rewind10DrawableResId, int rewind30DrawableResId, int disconnectDrawableResId,
      int imageSizeDimenResId, int castingToDeviceStringResId, int stopLiveStreamStringResId,
      int pauseStringResId, int playStringResId, int skipNextStringResId,
      int skipPrevStringResId, int forwardStringResId, int forward10StringResId,
      int forward30StringResId, int rewindStringResId, int rewind10StringResId,
      int rewind30StringResId, int disconnectStringResId, IBinder actionsProvider) {
    // Index 0 of each array is the small icon or the casting-to-device text, and the button
    // entries follow in the same order in both, so drawableResIds[i] and stringResIds[i] belong to
    // one button for i from 1 to 12.
    this(actions, compactActionIndices, skipStepMs, targetActivityClassName,
        new int[] {smallIconDrawableResId, stopLiveStreamDrawableResId, pauseDrawableResId,
            playDrawableResId, skipNextDrawableResId, skipPrevDrawableResId,
            forwardDrawableResId, forward10DrawableResId, forward30DrawableResId,
            rewindDrawableResId, rewind10DrawableResId, rewind30DrawableResId,
            disconnectDrawableResId},
        imageSizeDimenResId,
        new int[] {castingToDeviceStringResId, stopLiveStreamStringResId, pauseStringResId,
            playStringResId, skipNextStringResId, skipPrevStringResId, forwardStringResId,
            forward10StringResId, forward30StringResId, rewindStringResId,
            rewind10StringResId, rewind30StringResId, disconnectStringResId},
        actionsProvider);
  }

  private NotificationSettings(List<String> actions, int[] compactActionIndices, long skipStepMs,
      String targetActivityClassName, int[] drawableResIds, int imageSizeDimenResId,
      int[] stringResIds, IBinder actionsProvider) {
    // Copies, so later changes to the caller's list or array do not reach this object; null stays
    // null. The two resource arrays are kept as passed, and both callers build them fresh.
    this.actions = actions == null ? null : new ArrayList<>(actions);
    this.compactActionIndices =
        compactActionIndices == null ? null : compactActionIndices.clone();
    this.skipStepMs = skipStepMs;
    this.targetActivityClassName = targetActivityClassName;
    this.drawableResIds = drawableResIds;
    this.imageSizeDimenResId = imageSizeDimenResId;
    this.stringResIds = stringResIds;
    this.actionsProvider = actionsProvider;
  }

  public static final Parcelable.Creator<NotificationSettings> CREATOR =
      new Parcelable.Creator<NotificationSettings>() {
        @Override
        public NotificationSettings createFromParcel(Parcel in) {
          // end is the position just past this object, read from its header; the loop below stops
          // there.
          int end = ParcelWriter.readObjectHeader(in);
          List<String> actions = null;
          int[] compact = null;
          long skipStep = 0;
          String target = null;
          // Thirteen zeros stand in when field 6 or 8 is absent from the parcel.
          int[] drawables = new int[13];
          int imageSize = 0;
          int[] strings = new int[13];
          IBinder provider = null;
          while (in.dataPosition() < end) {
            // Each field starts with its id, followed by what readEnd turns into the field's end
            // position; the value comes after that.
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            switch (id) {
              case 2:
                actions = in.createStringArrayList();
                break;
              case 3:
                compact = in.createIntArray();
                break;
              case 4:
                skipStep = in.readLong();
                break;
              case 5:
                target = in.readString();
                break;
              case 6:
                drawables = in.createIntArray();
                break;
              case 7:
                imageSize = in.readInt();
                break;
              case 8:
                strings = in.createIntArray();
                break;
              case 9:
                provider = in.readStrongBinder();
                break;
              default:
                break;
            }
            // Jumps to the field's end whatever the case read, so an unknown id, or a value
            // shorter than its field, never shifts the next field.
            in.setDataPosition(fieldEnd);
          }
          // Leaves the parcel just past the object so the caller reads on from there.
          in.setDataPosition(end);
          return new NotificationSettings(actions, compact, skipStep, target, drawables,
              imageSize, strings, provider);
        }

        @Override
        public NotificationSettings[] newArray(int size) {
          return new NotificationSettings[size];
        }
      };

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int blockStart = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeStringList(out, 2, actions);
    writeIntArray(out, 3, compactActionIndices);
    ParcelWriter.writeLong(out, 4, skipStepMs);
    ParcelWriter.writeString(out, 5, targetActivityClassName);
    writeIntArray(out, 6, drawableResIds);
    ParcelWriter.writeInt(out, 7, imageSizeDimenResId);
    writeIntArray(out, 8, stringResIds);
    // The binder field is framed like writeIntArray: its id, a zero placeholder for the length,
    // the value, then the true length written over the placeholder. With start at 100 and the
    // binder ending at 124, 24 is written at 96. A null provider writes no field, so the reader
    // keeps null.
    if (actionsProvider != null) {
      out.writeInt(9);
      out.writeInt(0);
      int start = out.dataPosition();
      out.writeStrongBinder(actionsProvider);
      int end = out.dataPosition();
      out.setDataPosition(start - 4);
      out.writeInt(end - start);
      out.setDataPosition(end);
    }
    // Must come after every field, since it closes the header begun at blockStart.
    ParcelWriter.finishObjectHeader(out, blockStart);
  }

  /** An int array field in ParcelWriter's layout: id, length, then the array; none when null. */
  private static void writeIntArray(Parcel out, int id, int[] value) {
    // A null array writes nothing, so the reader falls back to its default for that id: null for
    // field 3, thirteen zeros for fields 6 and 8.
    if (value == null) {
      return;
    }
    out.writeInt(id);
    out.writeInt(0);
    int start = out.dataPosition();
    out.writeIntArray(value);
    int end = out.dataPosition();
    // Parcel.writeIntArray writes the count and then each element, so {0, 1} takes 12 bytes, and
    // 12 replaces the placeholder four bytes before start.
    out.setDataPosition(start - 4);
    out.writeInt(end - start);
    out.setDataPosition(end);
  }

  @Override
  public final int describeContents() {
    // No file descriptors are written, so there are no content flags.
    return 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof NotificationSettings)) {
      return false;
    }
    NotificationSettings settings = (NotificationSettings) other;
    // Arrays compare by content, not by reference, which matches the Arrays.hashCode calls in
    // hashCode.
    return Objects.equals(actions, settings.actions)
        && Arrays.equals(compactActionIndices, settings.compactActionIndices)
        && skipStepMs == settings.skipStepMs
        && Objects.equals(targetActivityClassName, settings.targetActivityClassName)
        && Arrays.equals(drawableResIds, settings.drawableResIds)
        && imageSizeDimenResId == settings.imageSizeDimenResId
        && Arrays.equals(stringResIds, settings.stringResIds)
        && Objects.equals(actionsProvider, settings.actionsProvider);
  }

  @Override
  public final int hashCode() {
    // Equal settings hash equally because each array enters through Arrays.hashCode.
    return Objects.hash(actions, Arrays.hashCode(compactActionIndices), skipStepMs,
        targetActivityClassName, Arrays.hashCode(drawableResIds), imageSizeDimenResId,
        Arrays.hashCode(stringResIds), actionsProvider);
  }
}
