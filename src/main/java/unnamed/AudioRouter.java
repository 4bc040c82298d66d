package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** The parts of the AudioManager the microphone uses: input devices, routing mode and SCO. */
public final class AudioRouter {
  /** The wrapped AudioManager; callers cast it back for what this class does not cover. */
  public final Object manager;

  public AudioRouter(AudioManager manager) {
    this.manager = manager;
  }

  /** The input devices, in the order the platform lists them. */
  public final List<AudioDeviceEntry> getInputDevices() {
    AudioDeviceInfo[] devices = ((AudioManager) manager).getDevices(AudioManager.GET_DEVICES_INPUTS);
    List<AudioDeviceEntry> entries = new ArrayList<>(devices.length);
    for (AudioDeviceInfo device : devices) {
      entries.add(new AudioDeviceEntry(device.getId(), device.getType()));
    }
    return entries;
  }

  /**
   * listener hears of every added or removed device, on handler's thread. Registration is posted
   * to that thread too, so the first report, of the devices present now, comes only after the
   * caller has finished what it is doing, as the platform delivers it.
   */
  public final void addCallback(final DeviceChangeListener listener, final Handler handler) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        ((AudioManager) manager).registerAudioDeviceCallback(new AudioDeviceChangeCallback(listener), handler);
      }
    });
  }

  public final void setScoEnabled(boolean enabled) {
    ((AudioManager) manager).setBluetoothScoOn(enabled);
  }

  /** mode is an AudioManager mode: 0 normal, 3 in communication. */
  public final void setMode(int mode) {
    ((AudioManager) manager).setMode(mode);
  }
}
