package unnamed;

import com.google.android.gms.cast.CastDevice;

/** Told of each message the receiver sends on the namespace the callback was added for. */
public interface CastMessageCallback {
  void onMessageReceived(CastDevice device, String namespace, String message);
}
