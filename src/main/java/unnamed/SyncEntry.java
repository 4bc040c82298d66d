/*
 * Message with name and value strings, two longs and an int version. The default instance is
 * registered at class load, and dynamicMethod serves schema, instances, builders and a parser
 * built once.
 */
package unnamed;

public final class SyncEntry extends ProtoLiteBase<SyncEntry, MessageBuilder> implements ProtoMessageType {
  public static final SyncEntry DEFAULT_INSTANCE;
  private static volatile ProtoParser<SyncEntry> PARSER;
  public String name_ = "";
  public String value_ = "";
  public long expiresMillis_;
  public long createdMillis_;
  /**
   * Strings start empty and the numeric fields at 0 on every new instance.
   */
  public int version_;

  private SyncEntry() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Five schema entries, one per field, with no verifier or class entries.
        Object[] objects = new Object[5];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = "";
        objects[4] = "";
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SyncEntry();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Holds the volatile field in a local so it is read once on the fast path, then re-read
        // under the class lock before creating.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (SyncEntry.class) {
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
    SyncEntry syncEntry = new SyncEntry();
    DEFAULT_INSTANCE = syncEntry;
    registerDefaultInstance(SyncEntry.class, syncEntry);
  }
}
