/*
 * Message with two ints, start_ and end_. It registers a default instance at class load and
 * answers dynamicMethod selectors with schema, instances, a builder, that default or a parser.
 */
package unnamed;

public final class SyncOptions extends ProtoLiteBase<SyncOptions, MessageBuilder> implements ProtoMessageType {
  public static final SyncOptions DEFAULT_INSTANCE;
  private static volatile ProtoParser<SyncOptions> PARSER;
  public int start_;
  public int end_;

  private SyncOptions() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[3];
        objects[0] = "";
        objects[1] = "";
        // The third schema entry is an EnumVerifiers object following the two field entries.
        objects[2] = EnumVerifiers.OPTIONS_VERIFIER;
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SyncOptions();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (SyncOptions.class) {
            parser = PARSER;
            if (parser == null) {
              // Creates the parser from DEFAULT_INSTANCE, which the static block must already have
              // set.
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
    SyncOptions syncOptions = new SyncOptions();
    DEFAULT_INSTANCE = syncOptions;
    registerDefaultInstance(SyncOptions.class, syncOptions);
  }
}
