/*
 * A protobuf-lite message with a name and a repeated list of strings. Before its first add, the
 * builder copies an already built instance and swaps the shared empty list for a modifiable copy,
 * then appends. dynamicMethod serves the runtime's numbered requests like the other messages here,
 * with a parser created lazily.
 */
package unnamed;

/** One named setting and its values. Bit 1 of bits marks the name as set. */
public final class SettingValue extends ProtoLiteBase<SettingValue, SettingValue.Builder>
    implements ProtoMessageType {

  public static final SettingValue DEFAULT;
  public int bits;
  public String name = "";
  /**
   * Starts as the shared empty list, which must not be changed in place; addValues replaces it
   * before the first add.
   */
  public ProtoList<String> values = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    SettingValue defaultInstance = new SettingValue();
    DEFAULT = defaultInstance;
    registerDefaultInstance(SettingValue.class, defaultInstance);
  }

  private SettingValue() {}

  /** Builds a SettingValue; values are appended in order. */
  public static final class Builder extends MessageBuilder<SettingValue> {
    Builder() {
      super(DEFAULT);
    }

    public final Builder addValues(String value) {
      // When isBuilt is set, copyOnWriteInternal runs and the flag is cleared, so only the first
      // change after a build copies.
      if (isBuilt) {
        copyOnWriteInternal();
        isBuilt = false;
      }
      // getClass() throws NullPointerException for a null value before anything is added.
      value.getClass();
      if (!instance.values.isModifiable()) {
        instance.values = ProtoLiteBase.mutableCopy(instance.values);
      }
      instance.values.add(value);
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new SettingValue();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT;
      case 6:
        {
          // Same lazy, double-checked parser creation under the class lock as in the other
          // messages.
          ProtoParser<SettingValue> parser = PARSER;
          if (parser == null) {
            synchronized (SettingValue.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        return null;
    }
  }

  private static volatile ProtoParser<SettingValue> PARSER;
}
