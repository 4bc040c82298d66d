/*
 * Adapts the platform's audio-device added and removed callbacks to a DeviceChangeListener.
 * onDevicesChanged is called once per callback, however many devices changed, and gets no device
 * details, so the listener must query the devices again itself.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.ArrayList;

public final class AudioDeviceChangeCallback extends AudioDeviceCallback {
  final DeviceChangeListener listener;

  public AudioDeviceChangeCallback(DeviceChangeListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
    // getClass() throws NullPointerException on a null array before any work is done.
    addedDevices.getClass();
    ArrayList<AudioDeviceEntry> audioDeviceEntries = new ArrayList<>(addedDevices.length);
    for (int i = 0; i < addedDevices.length; i++) {
      AudioDeviceInfo deviceInfo = addedDevices[i];
      audioDeviceEntries.add(ServiceIntents.fromDeviceInfo(deviceInfo));
    }

    // The call does not depend on the array's size, so an empty array still notifies.
    this.listener.onDevicesChanged();
  }

  @Override
  public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
    removedDevices.getClass();
    ArrayList<AudioDeviceEntry> audioDeviceEntries = new ArrayList<>(removedDevices.length);
    for (int i = 0; i < removedDevices.length; i++) {
      AudioDeviceInfo deviceInfo = removedDevices[i];
      audioDeviceEntries.add(ServiceIntents.fromDeviceInfo(deviceInfo));
    }
    this.listener.onDevicesChanged();
  }
}
