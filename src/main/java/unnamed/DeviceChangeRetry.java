/*
 * Reacts to device changes by watching for a Bluetooth SCO input. When one first appears and audio
 * is active, it stops recording and posts a DeferredTask on the manager's handler to run 10
 * seconds later.
 */
package unnamed;

import android.os.Handler;

public final class DeviceChangeRetry implements DeviceChangeListener {
  @Override
  public final void onDevicesChanged() {
    // scheduled is never cleared here, so after the first time a Bluetooth device is found, later
    // callbacks stop at this point.
    if (this.scheduled) {
      return;
    }
    AudioDeviceEntry bluetoothDevice = this.manager.findBluetoothDevice();
    if (bluetoothDevice == null) {
      return;
    }
    // This is set even in mode 1, where nothing is stopped or scheduled.
    this.scheduled = true;
    MicrophoneManager microphoneManager = this.manager;
    if (microphoneManager.audioMode == 1) {
      return;
    }
    microphoneManager.stopRecording();
    Handler handler = this.manager.handler;
    Runnable runnable = new DeferredTask(this, 17);
    handler.postDelayed(runnable, 10000L);
  }

  public final MicrophoneManager manager;

  public DeviceChangeRetry(MicrophoneManager manager) {
    super();
    this.manager = manager;
    this.scheduled = false;
  }

  private boolean scheduled;
}
