/*
 * Immutable pair of an audio device id and its type. Two entries are equal only when both fields
 * match, which keeps equals consistent with hashCode.
 */
package unnamed;

public final class AudioDeviceEntry {
  public final int deviceId;
  public final int deviceType;

  public AudioDeviceEntry(int deviceId, int deviceType) {
    super();
    this.deviceId = deviceId;
    this.deviceType = deviceType;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AudioDeviceEntry)) {
      return false;
    }
    AudioDeviceEntry cast = (AudioDeviceEntry) other;
    if ((this.deviceId != cast.deviceId)) {
      return false;
    }
    if ((this.deviceType != cast.deviceType)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: id 2 and type 7 give 2 * 31 + 7 = 69.
    return (((this.deviceId * 31) + this.deviceType));
  }

  @Override
  public final String toString() { return "AudioDeviceInfo(id=" + this.deviceId + ", type=" + this.deviceType + ")"; }
}
