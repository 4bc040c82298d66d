package unnamed;

/** Maps the numbers of protobuf enums that messages carry as plain ints. */
public final class EnumMappings {
  private EnumMappings() {}

  /**
   * The one-based value of a BluetoothMessage type number, or 0 when the number is unknown. Types
   * run from 0 to 21, so 0 maps to 1 and 21 to 22.
   */
  public static int bluetoothMessageTypeForNumber(int number) {
    if (number < 0 || number > 21) {
      return 0;
    }
    return number + 1;
  }
}
