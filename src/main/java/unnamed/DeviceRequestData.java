package unnamed;

import android.os.Parcelable;

/** The data a call to a cast device service sends after its request. */
public interface DeviceRequestData extends Parcelable {}
