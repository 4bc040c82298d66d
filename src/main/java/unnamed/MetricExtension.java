/*
 * Parsed metric extension with no fields of its own; ProtoLiteBase works with it only through
 * dynamicMethod, which maps a method number to the default instance, a new instance, a builder,
 * the message info or a shared parser built on first use.
 */
package unnamed;

/**
 * Extra data Dart attaches to a Primes metric. The app only passes the parsed message on, so no
 * field is declared.
 */
public final class MetricExtension extends ProtoLiteBase<MetricExtension, MessageBuilder> implements ProtoMessageType, StoredValue {
  public static final MetricExtension DEFAULT_INSTANCE = new MetricExtension();
  private static volatile ProtoParser<MetricExtension> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(MetricExtension.class, DEFAULT_INSTANCE); }

  private MetricExtension() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new MetricExtension();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      // The volatile field is read once into a local and checked again under the class lock, so
      // concurrent first callers create only one parser and all get that same one.
      ProtoParser<MetricExtension> parser = PARSER;
      if (parser == null) {
        synchronized (MetricExtension.class) {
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
