package unnamed;

/** Told that the audio devices changed; it queries the device list again itself. */
public interface DeviceChangeListener {
  void onDevicesChanged();
}
