/*
 * A protobuf-lite message with a status code and an account name. dynamicMethod answers the
 * runtime's numbered requests with the default instance, new instances, builders and a parser made
 * on first use.
 */
package unnamed;

/**
 * An account a web login could not sign in, with its account status code.
 */
public final class FailedAccount extends ProtoLiteBase<FailedAccount, MessageBuilder>
    implements ProtoMessageType {

  public static final FailedAccount DEFAULT_INSTANCE;
  public int status;
  public String accountName = "";

  static {
    // The field is assigned before registration, so DEFAULT_INSTANCE is already set when the
    // instance is registered.
    FailedAccount defaultInstance = new FailedAccount();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(FailedAccount.class, defaultInstance);
  }

  private FailedAccount() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The method number is shifted down by one. Method 1 returns the byte 1, 3 the message info, 4
    // a fresh instance, 5 a builder on the default, 6 the default and 7 the parser; 2 and any
    // other number get null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new FailedAccount();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<FailedAccount> parser = PARSER;
          // Double-checked: the volatile read skips the lock once a parser exists, and the second
          // read under the lock keeps two threads from each creating one.
          if (parser == null) {
            synchronized (FailedAccount.class) {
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

  private static volatile ProtoParser<FailedAccount> PARSER;
}
