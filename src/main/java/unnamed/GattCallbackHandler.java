/*
 * Moves BLE GATT callbacks onto the given handler's thread, then into the plugin service, by
 * posting one task per event. Each task takes a trailing type number that selects which plugin
 * method its run calls. Connection state changes and MTU changes share GattEventTask, with types 0
 * and 2. The plugin field is public so those tasks can reach the service through this handler.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;

public final class GattCallbackHandler extends BluetoothGattCallback {
  public final BluetoothPluginService plugin;
  private final Handler handler;

  public GattCallbackHandler(BluetoothPluginService plugin, Handler handler) {
    this.plugin = plugin;
    this.handler = handler;
  }

  @Override
  public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
    // The characteristic object is posted as is, so its value is read when the task runs, not when
    // the callback fires.
    handler.post(new CharacteristicChangedTask(this, gatt, characteristic, 6));
  }

  @Override
  public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    handler.post(new GattCharacteristicEventTask(this, gatt, characteristic, status, 2));
  }

  @Override
  public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    handler.post(new GattCharacteristicEventTask(this, gatt, characteristic, status, 3));
  }

  @Override
  public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
    // Here first is the status and second the new state, in the argument order of the plugin's
    // onConnectionStateChange.
    handler.post(new GattEventTask(this, gatt, status, newState, 0));
  }

  @Override
  public void onServicesDiscovered(BluetoothGatt gatt, int status) {
    handler.post(new ServicesDiscoveredTask(this, gatt, status, 8));
  }

  @Override
  public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
    // Here first is the MTU and second the status, in the argument order of the plugin's
    // onMtuChanged.
    handler.post(new GattEventTask(this, gatt, mtu, status, 2));
  }
}
