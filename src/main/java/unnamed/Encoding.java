/*
 * Names a payload encoding and compares by that name. create always yields "proto", so any two
 * created instances are equal, and TransportFactoryImpl relies on this.
 */
package unnamed;

public final class Encoding {
  private final String name;

  private Encoding() {
    this.name = "proto";
  }

  public static Encoding create() {
    return new Encoding();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Encoding)) {
      return false;
    }
    Encoding encoding = (Encoding)obj;
    return (this.name.equals(encoding.name));
  }

  @Override
  public final int hashCode() {
    int h = name.hashCode();
    return h ^ 1000003;
  }

  @Override
  public final String toString() {
    String name = this.name;
    // The 17 covers the fixed text, so for "proto" the builder holds exactly the 22 characters of
    // the result.
    StringBuilder sb = new StringBuilder(17 + name.length()).append("Encoding{name=\"");
    sb.append(name);
    sb.append("\"}");
    return sb.toString();
  }
}
