/*
 * Holds an optional integer code, a payload and an integer priority, with value equality over all
 * three. The three-argument constructor rejects a null payload. The no-argument one leaves payload
 * null, and equals, hashCode and toString need it set.
 */
package unnamed;

public final class Event<T> {
  public Integer code;

  public Object payload;

  public int priority;

  public Event(Integer code, Object payload, int priority) {
    this.code = code;
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    this.priority = priority;
  }

  public Event() {}

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof Event)) {
      return false;
    } else {
      Event evt = (Event)obj;
      Integer thisCode = code;

      // Codes match when both are null or when they are equal; payloads are compared with equals.
      return ((thisCode == null) ? (evt.code == null) : thisCode.equals(evt.code))
              && payload.equals(evt.payload)
              && priority == evt.priority;
    }
  }

  @Override
  public final int hashCode() {
    int h = 1000003;
    Integer thisCode = code;
    // A null code contributes 0. Each field is then mixed in by XOR, with a multiply by 1000003
    // between fields.
    int hc = (thisCode == null ? 0 : thisCode.hashCode());
    h ^= hc;
    h *= 1000003;
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority;

    return h;
  }

  @Override
  public final String toString() {
    String code = String.valueOf(this.code);
    String payload = this.payload.toString();
    String priority = "DEFAULT";
    // Only priority 1 prints DEFAULT; 0 or any other value prints VERY_LOW.
    if (this.priority != 1) {
      priority = "VERY_LOW";
    }
    int len = code.length();
    // 33 is the total length of the four fixed text pieces.
    StringBuilder sb = new StringBuilder(33 + len + payload.length() + priority.length());
    sb.append("Event{code=");
    sb.append(code);
    sb.append(", payload=");
    sb.append(payload);
    sb.append(", priority=");
    sb.append(priority);
    sb.append("}");
    return sb.toString();
  }
}
