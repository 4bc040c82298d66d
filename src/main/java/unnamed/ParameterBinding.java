/*
 * A message with no fields whose default instance is registered when the class loads.
 * dynamicMethod answers by number with a new instance, a builder, the message info, the default
 * instance, a shared parser or the byte 1, and with null for any other number.
 */
package unnamed;

/** One parameter binding of an ExperimentConfig; no caller reads a field of it. */
public final class ParameterBinding extends ProtoLiteBase<ParameterBinding, MessageBuilder> implements ProtoMessageType {
  public static final ParameterBinding DEFAULT_INSTANCE = new ParameterBinding();
  private static volatile ProtoParser<ParameterBinding> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(ParameterBinding.class, DEFAULT_INSTANCE); }

  private ParameterBinding() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new ParameterBinding();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      // The parser is made once under double-checked locking, and the volatile field makes a
      // parser stored under the lock visible to threads that read it without the lock.
      ProtoParser<ParameterBinding> parser = PARSER;
      if (parser == null) {
        synchronized (ParameterBinding.class) {
          parser = PARSER;
          if (parser == null) {
            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    case 0: return (byte) 1;
    default:
      return null;
    }
  }
}
