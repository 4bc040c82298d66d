package unnamed;

import android.bluetooth.BluetoothGatt;

/** Hands the end of a service discovery, posted by GattCallbackHandler, to the plugin. */
public final class ServicesDiscoveredTask implements Runnable {
  private final GattCallbackHandler handler;
  private final BluetoothGatt gatt;
  private final int status;
  /** The GattCallbackHandler posts this task only with type 8, services discovered. */
  private final int type;

  public ServicesDiscoveredTask(GattCallbackHandler handler, BluetoothGatt gatt, int status, int type) {
    this.handler = handler;
    this.gatt = gatt;
    this.status = status;
    this.type = type;
  }

  @Override
  public final void run() {
    handler.plugin.onServicesDiscovered(gatt, status);
  }
}
