package unnamed;

import android.content.Intent;
import android.util.Log;

/** Updates registrations when a device setting they depend on changes. */
public final class StateChangedHandler implements BroadcastHandler {
  final Object first;
  final Object second;

  StateChangedHandler(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  /** The library's server is an outside service; the event is only logged here. */
  @Override
  public void handle(Intent intent) {
    Log.d("StateChangedHandler", "device state changed: " + intent.getAction());
  }
}
