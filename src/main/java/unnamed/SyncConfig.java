/*
 * Message with four ints, a label string and a nested RangeSpec. The static block registers a
 * default instance, and dynamicMethod supplies schema, instances, builders and a lazily created
 * parser.
 */
package unnamed;

public final class SyncConfig extends ProtoLiteBase<SyncConfig, MessageBuilder> implements ProtoMessageType {
  public static final SyncConfig DEFAULT_INSTANCE;
  private static volatile ProtoParser<SyncConfig> PARSER;
  public int offset_;
  public int limit_;
  public int minCount_;
  public int maxCount_;
  public String label_ = "";
  /**
   * New instances start with range_ null, label_ empty and every int at 0.
   */
  public RangeSpec range_;

  private SyncConfig() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Three verifier objects sit among the nine schema entries, at positions 2, 4 and 8.
        Object[] objects = new Object[9];
        objects[0] = "";
        objects[1] = "";
        objects[2] = EnumVerifiers.CONFIG_FIRST_VERIFIER;
        objects[3] = "";
        objects[4] = EnumVerifiers.CONFIG_SECOND_VERIFIER;
        objects[5] = "";
        objects[6] = "";
        objects[7] = "";
        objects[8] = EnumVerifiers.CONFIG_THIRD_VERIFIER;
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SyncConfig();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked: a second read under the class lock keeps two racing callers from each
        // creating a parser.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (SyncConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    SyncConfig syncConfig = new SyncConfig();
    DEFAULT_INSTANCE = syncConfig;
    registerDefaultInstance(SyncConfig.class, syncConfig);
  }
}
