/*
 * Fieldless message type. It registers a default instance at class load and uses dynamicMethod to
 * return schema info, new instances, builders, that default or a parser created on first use.
 */
package unnamed;

public final class SyncEmpty extends ProtoLiteBase<SyncEmpty, MessageBuilder> implements ProtoMessageType {
  public static final SyncEmpty DEFAULT_INSTANCE;
  private static volatile ProtoParser<SyncEmpty> PARSER;

  private SyncEmpty() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // No fields, so a null object array goes into the schema info.
        return newMessageInfo(DEFAULT_INSTANCE, "", (Object[]) null);
      case 3:
        return new SyncEmpty();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Re-read under the lock because another thread may have set PARSER between the first
        // check and acquiring it.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (SyncEmpty.class) {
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
    SyncEmpty syncEmpty = new SyncEmpty();
    DEFAULT_INSTANCE = syncEmpty;
    registerDefaultInstance(SyncEmpty.class, syncEmpty);
  }
}
