/*
 * Parcelable holder of one typed flag value, where type picks which value field is meaningful. The
 * Creator and writeToParcel must stay symmetric: both handle the name, then the type, then exactly
 * one value matching the type. An unknown type writes and reads nothing after the type. describeTo
 * prints only the value its type selects, while equals and hashCode use all fields, so the unused
 * fields left at their defaults still take part in comparison.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Arrays;
import java.util.Objects;

/**
 * One flag's value, by type: 1 long, 2 boolean, 3 double, 4 string, 5 bytes. Parcelled as name,
 * type and then the value of that type.
 */
public final class FlagValue implements Parcelable {
  public final String name;
  public final int type;
  public final long longValue;
  public final boolean booleanValue;
  public final double doubleValue;
  public final String stringValue;
  public final byte[] bytesValue;

  public FlagValue(String name, int type, long longValue, boolean booleanValue,
      double doubleValue, String stringValue, byte[] bytesValue) {
    this.name = name;
    this.type = type;
    this.longValue = longValue;
    this.booleanValue = booleanValue;
    this.doubleValue = doubleValue;
    this.stringValue = stringValue;
    this.bytesValue = bytesValue;
  }

  public static final Parcelable.Creator<FlagValue> CREATOR = new Parcelable.Creator<FlagValue>() {
    @Override
    public FlagValue createFromParcel(Parcel in) {
      String name = in.readString();
      int type = in.readInt();
      // Fields the type does not use keep zero, false or null. So a value read from a parcel
      // equals one built with the same defaults.
      long longValue = 0;
      boolean booleanValue = false;
      double doubleValue = 0;
      String stringValue = null;
      byte[] bytesValue = null;
      switch (type) {
        case 1:
          longValue = in.readLong();
          break;
        case 2:
          // Booleans travel as an int, 1 for true and 0 for false, matching writeToParcel. Any
          // nonzero value reads as true.
          booleanValue = in.readInt() != 0;
          break;
        case 3:
          doubleValue = in.readDouble();
          break;
        case 4:
          stringValue = in.readString();
          break;
        case 5:
          // createByteArray reads the length-prefixed array that writeByteArray wrote, and returns
          // null when a null array was written.
          bytesValue = in.createByteArray();
          break;
        // An unknown type reads no value, which keeps the parcel position aligned only because the
        // writer also writes none for it.
        default:
          break;
      }
      return new FlagValue(name, type, longValue, booleanValue, doubleValue, stringValue,
          bytesValue);
    }

    @Override
    public FlagValue[] newArray(int size) {
      return new FlagValue[size];
    }
  };

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    out.writeString(name);
    out.writeInt(type);
    switch (type) {
      case 1:
        out.writeLong(longValue);
        break;
      case 2:
        out.writeInt(booleanValue ? 1 : 0);
        break;
      case 3:
        out.writeDouble(doubleValue);
        break;
      case 4:
        out.writeString(stringValue);
        break;
      case 5:
        out.writeByteArray(bytesValue);
        break;
      default:
        break;
    }
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  /** The value as text, for example "Flag(name, 3)". */
  public final void describeTo(StringBuilder builder) {
    // For example, a boolean flag named x with value true gives Flag(x, true), and a string value
    // appears in single quotes, as in Flag(x, 'on').
    builder.append("Flag(").append(name).append(", ");
    switch (type) {
      case 1:
        builder.append(longValue);
        break;
      case 2:
        builder.append(booleanValue);
        break;
      case 3:
        builder.append(doubleValue);
        break;
      case 4:
        builder.append("'").append(stringValue).append("'");
        break;
      case 5:
        builder.append(bytesValue == null ? "null" : Arrays.toString(bytesValue));
        break;
      default:
        builder.append("?");
        break;
    }
    builder.append(")");
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof FlagValue)) {
      return false;
    }
    FlagValue flag = (FlagValue) other;
    // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
    // agrees with the boxed Double that hashCode uses. Byte arrays are compared by content.
    return type == flag.type && Objects.equals(name, flag.name) && longValue == flag.longValue
        && booleanValue == flag.booleanValue
        && Double.compare(doubleValue, flag.doubleValue) == 0
        && Objects.equals(stringValue, flag.stringValue)
        && Arrays.equals(bytesValue, flag.bytesValue);
  }

  @Override
  public final int hashCode() {
    // Byte arrays are hashed by content to match Arrays.equals in equals, and the other fields go
    // through Objects.hash.
    return Objects.hash(name, type, longValue, booleanValue, doubleValue, stringValue)
        * 31 + Arrays.hashCode(bytesValue);
  }
}
