package unnamed;

import android.os.Parcelable;

/** The request of a call to a cast device service, written into the call's parcel. */
public interface DeviceRequest extends Parcelable {}
