// Stand-in for the Play services class com.google.android.gms.common.api.Status.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

/**
 * The outcome of a Play services call: a status code (0 or less is success), an optional message
 * and, for errors the user can fix, the PendingIntent that starts the fix.
 */
public final class Status implements ReflectedParcelable {
  /** Success (code 0). */
  public static final Status RESULT_SUCCESS = new Status(0);
  /** The call was canceled (code 16). */
  public static final Status RESULT_CANCELED = new Status(16);

  public static final Parcelable.Creator<Status> CREATOR =
      new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
          int code = in.readInt();
          String message = in.readString();
          PendingIntent resolution = PendingIntent.readPendingIntentOrNullFromParcel(in);
          return new Status(code, message, resolution);
        }

        @Override
        public Status[] newArray(int size) {
          return new Status[size];
        }
      };

  private final int statusCode;
  private final String statusMessage;
  /** Starts the resolution of the error; null when there is none. */
  public final PendingIntent i;

  public Status(int statusCode) {
    this(statusCode, null);
  }

  public Status(int statusCode, String statusMessage) {
    this(statusCode, statusMessage, null);
  }

  public Status(int statusCode, String statusMessage, PendingIntent resolution) {
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
    this.i = resolution;
  }

  public final int getStatusCode() {
    return statusCode;
  }

  /** The message given with the code; may be null. */
  public final String getStatusMessage() {
    return statusMessage;
  }

  /** Whether the error has a resolution the user can start. */
  public final boolean b() {
    return i != null;
  }

  /** Whether the call succeeded. */
  public final boolean c() {
    return statusCode <= 0;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Status)) {
      return false;
    }
    Status status = (Status) other;
    return statusCode == status.statusCode
        && java.util.Objects.equals(statusMessage, status.statusMessage)
        && java.util.Objects.equals(i, status.i);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(statusCode, statusMessage, i);
  }

  @Override
  public String toString() {
    return "Status{statusCode=" + statusCode + ", message=" + statusMessage
        + ", resolution=" + i + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(statusCode);
    out.writeString(statusMessage);
    PendingIntent.writePendingIntentOrNullToParcel(i, out);
  }
}
