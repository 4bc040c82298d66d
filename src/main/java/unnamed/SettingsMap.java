/*
 * A protobuf-lite message holding a map from string keys to SettingValue messages. The builder's
 * put rejects null keys and values, turns the shared empty map into a modifiable copy before the
 * first insert, and first copies an instance that was already built. dynamicMethod answers the
 * runtime's numbered requests and creates the parser once.
 */
package unnamed;

/** Settings by key, each a SettingValue. */
public final class SettingsMap extends ProtoLiteBase<SettingsMap, SettingsMap.Builder>
    implements ProtoMessageType {

  public static final SettingsMap DEFAULT_INSTANCE;
  /**
   * MapField.EMPTY is shared by all instances, so put replaces it with a mutable copy before
   * inserting.
   */
  public MapField<String, SettingValue> entries = MapField.EMPTY;

  static {
    SettingsMap defaultInstance = new SettingsMap();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SettingsMap.class, defaultInstance);
  }

  private SettingsMap() {}

  /** Builds a SettingsMap; a later put replaces the value of the same key. */
  public static final class Builder extends MessageBuilder<SettingsMap> {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder put(String key, SettingValue value) {
      // Only the first change after a build pays for the copy, since the flag is cleared here.
      if (isBuilt) {
        copyOnWriteInternal();
        isBuilt = false;
      }
      // Both getClass calls throw NullPointerException on null, before the map is touched.
      key.getClass();
      value.getClass();
      if (!instance.entries.isModifiable()) {
        instance.entries = instance.entries.mutableCopy();
      }
      instance.entries.put(key, value);
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request numbers are shifted by one; request 2 and unknown numbers return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SettingsMap();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SettingsMap> parser = PARSER;
          if (parser == null) {
            synchronized (SettingsMap.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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

  private static volatile ProtoParser<SettingsMap> PARSER;
}
