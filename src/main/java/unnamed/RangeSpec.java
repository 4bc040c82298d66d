/*
 * Message with two int fields, minIndex_ and maxIndex_. It sets up a registered default instance
 * and answers dynamicMethod selectors with schema info, new objects, a builder or a cached parser.
 */
package unnamed;

public final class RangeSpec extends ProtoLiteBase<RangeSpec, MessageBuilder> implements ProtoMessageType {
  public static final RangeSpec DEFAULT_INSTANCE;
  private static volatile ProtoParser<RangeSpec> PARSER;
  public int minIndex_;
  public int maxIndex_;

  private RangeSpec() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object object) {
    // Because one is subtracted first, only selectors 1 and 3 through 7 reach a case; 2, for
    // example, becomes 1 and returns null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[3];
        objects[0] = "";
        objects[1] = "";
        objects[2] = EnumVerifiers.RANGE_VERIFIER;
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RangeSpec();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (RangeSpec.class) {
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
    // The default is registered at class load, ahead of any dynamicMethod call that returns it.
    RangeSpec rangeSpec = new RangeSpec();
    DEFAULT_INSTANCE = rangeSpec;
    registerDefaultInstance(RangeSpec.class, rangeSpec);
  }
}
