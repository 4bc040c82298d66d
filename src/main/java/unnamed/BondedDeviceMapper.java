package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

/**
 * Converts Bluetooth values into what the channel's messages hold: INSTANCE turns a bonded
 * BluetoothDevice into a BondedDevice, MAPPER turns an advertised ParcelUuid into its string.
 */
public final class BondedDeviceMapper implements Function {
  public static final BondedDeviceMapper INSTANCE = new BondedDeviceMapper(0);
  public static final BondedDeviceMapper MAPPER = new BondedDeviceMapper(1);

  private final int kind;

  private BondedDeviceMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object value) {
    if (kind == 1) {
      return ((ParcelUuid) value).getUuid().toString();
    }
    BluetoothDevice device = (BluetoothDevice) value;
    MessageBuilder builder = BondedDevice.DEFAULT_INSTANCE.newBuilder();
    BondedDevice message = (BondedDevice) builder.instance;
    // Bit 1 marks the address and bit 2 the name, which a device may not report.
    String address = device.getAddress();
    if (address != null) {
      message.bitField0_ |= 1;
      message.address = address;
    }
    String name = device.getName();
    if (name != null) {
      message.bitField0_ |= 2;
      message.name = name;
    }
    return builder.build();
  }
}
