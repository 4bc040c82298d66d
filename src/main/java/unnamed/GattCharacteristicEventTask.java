/*
 * Runs a deferred characteristic callback on whatever thread it is posted to, passing the gatt,
 * characteristic and status through unchanged.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Hands a finished characteristic operation, posted by GattCallbackHandler, to the plugin: type 2
 * a read, type 3 a write.
 */
public final class GattCharacteristicEventTask implements Runnable {
  private final GattCallbackHandler handler;
  private final BluetoothGatt gatt;
  private final BluetoothGattCharacteristic characteristic;
  private final int status;
  private final int type;

  public GattCharacteristicEventTask(GattCallbackHandler handler, BluetoothGatt gatt,
      BluetoothGattCharacteristic characteristic, int status, int type) {
    this.handler = handler;
    this.gatt = gatt;
    this.characteristic = characteristic;
    this.status = status;
    this.type = type;
  }

  @Override
  public final void run() {
    // Only type 2 is sent to the read callback; every other type, not just 3, is reported to the
    // plugin as a write.
    if (type == 2) {
      handler.plugin.onCharacteristicRead(gatt, characteristic, status);
    } else {
      handler.plugin.onCharacteristicWrite(gatt, characteristic, status);
    }
  }
}
