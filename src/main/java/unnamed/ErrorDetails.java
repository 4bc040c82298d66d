/*
 * Holds an error message that is registered with the runtime as one default instance.
 * dynamicMethod serves instances, builders and a lazily created shared parser.
 */
package unnamed;

/**
 * Why a Bluetooth request or GATT operation failed. Bit 1 marks message, bit 2 code.
 */
public final class ErrorDetails extends ProtoLiteBase<ErrorDetails, MessageBuilder>
    implements ProtoMessageType {

  public static final ErrorDetails DEFAULT_INSTANCE;
  /**
   * The bits record which fields were set, so a value of 3 means both message and code were set.
   */
  public int bitField0_;
  public String message = "";
  public int code;

  static {
    ErrorDetails defaultInstance = new ErrorDetails();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ErrorDetails.class, defaultInstance);
  }

  private ErrorDetails() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ErrorDetails();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ErrorDetails> parser = PARSER;
          if (parser == null) {
            synchronized (ErrorDetails.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      // Any method number without a case, including 2, yields null.
      default:
        return null;
    }
  }

  private static volatile ProtoParser<ErrorDetails> PARSER;
}
