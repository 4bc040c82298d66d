/*
 * Pairs a service UUID with the UUIDs of that service's characteristics. As in the other lite
 * messages here, dynamicMethod supplies the default instance, fresh instances, builders, the
 * message info and a parser that is built lazily.
 */
package unnamed;

/**
 * The characteristics of one service. Bit 1 marks serviceUuid.
 */
public final class DiscoverCharacteristicsResult extends ProtoLiteBase<DiscoverCharacteristicsResult, MessageBuilder>
    implements ProtoMessageType {

  public static final DiscoverCharacteristicsResult DEFAULT_INSTANCE;
  public int bitField0_;
  public String serviceUuid = "";
  /**
   * Starts as the one shared empty list; the cast through the raw ProtoList type lets that list,
   * whatever its declared element type, stand in for a list of strings.
   */
  public ProtoList<String> characteristicUuids = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    DiscoverCharacteristicsResult defaultInstance = new DiscoverCharacteristicsResult();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(DiscoverCharacteristicsResult.class, defaultInstance);
  }

  private DiscoverCharacteristicsResult() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 4 becomes case 3 and returns a new empty result, distinct from DEFAULT_INSTANCE,
    // which method 6 (case 5) returns itself.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DiscoverCharacteristicsResult();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<DiscoverCharacteristicsResult> parser = PARSER;
          // PARSER is volatile, so a parser written under the lock is seen whole by threads that
          // later take the unlocked path.
          if (parser == null) {
            synchronized (DiscoverCharacteristicsResult.class) {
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

  private static volatile ProtoParser<DiscoverCharacteristicsResult> PARSER;
}
