// Stand-in for the Play services class com.google.android.gms.cast.CastDevice.
package com.google.android.gms.cast;

/** A cast receiver device. */
public final class CastDevice {
  private final String deviceId;

  public CastDevice(String deviceId) {
    this.deviceId = deviceId;
  }

  /** The device's id. */
  public final String getDeviceId() {
    return deviceId;
  }
}
