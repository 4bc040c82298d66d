package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/** Hands a characteristic change, posted by GattCallbackHandler, to the plugin on its thread. */
public final class CharacteristicChangedTask implements Runnable {
  private final GattCallbackHandler handler;
  private final BluetoothGatt gatt;
  private final BluetoothGattCharacteristic characteristic;
  /** The GattCallbackHandler posts this task only with type 6, a change notification. */
  private final int type;

  public CharacteristicChangedTask(GattCallbackHandler handler, BluetoothGatt gatt,
      BluetoothGattCharacteristic characteristic, int type) {
    this.handler = handler;
    this.gatt = gatt;
    this.characteristic = characteristic;
    this.type = type;
  }

  @Override
  public final void run() {
    handler.plugin.onCharacteristicChanged(gatt, characteristic);
  }
}
