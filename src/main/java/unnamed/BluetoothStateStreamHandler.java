/*
 * Links a Flutter event stream to the Bluetooth state receiver. Listening stores the sink and
 * registers for adapter state broadcasts, and cancelling clears the sink and unregisters. The same
 * receiver instance is reused across listen and cancel cycles.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;

import io.flutter.plugin.common.EventChannel.EventSink;
import io.flutter.plugin.common.EventChannel.StreamHandler;

public final class BluetoothStateStreamHandler implements StreamHandler {

  private final Context context;
  private final BluetoothStateReceiver receiver = new BluetoothStateReceiver();

  public BluetoothStateStreamHandler(Context context) {
    this.context = context;
  }

  @Override
  public void onCancel(Object arguments) {
    // The sink is cleared before unregistering, so a broadcast delivered in between hits the
    // receiver's null check and is dropped.
    receiver.sink = null;
    context.unregisterReceiver(receiver);
  }

  @Override
  public void onListen(Object arguments, EventSink events) {
    receiver.sink = events;
    IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    context.registerReceiver(receiver, filter);
  }
}
