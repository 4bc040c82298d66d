/*
 * Message with two int fields, lowIndex_ and highIndex_. dynamicMethod supplies its schema, new
 * instances, a builder, the shared default and a parser made on first request.
 */
package unnamed;

public final class IndexRange extends ProtoLiteBase<IndexRange, MessageBuilder> implements ProtoMessageType {
  public static final IndexRange DEFAULT_INSTANCE;
  private static volatile ProtoParser<IndexRange> PARSER;
  public int lowIndex_;
  public int highIndex_;

  private IndexRange() {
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
        // The last schema entry is an EnumVerifiers object, placed after the two field entries.
        objects[2] = EnumVerifiers.INDEX_RANGE_VERIFIER;
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new IndexRange();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (IndexRange.class) {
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
    // Creating and registering the default in the static block means it exists before any caller
    // reaches dynamicMethod.
    IndexRange indexRange = new IndexRange();
    DEFAULT_INSTANCE = indexRange;
    registerDefaultInstance(IndexRange.class, indexRange);
  }
}
