/*
 * Message type holding a single repeated string field. The static block registers the default
 * instance, and dynamicMethod answers the base class's numbered requests, creating a parser
 * lazily. makeImmutable replaces the list with a mutable copy when the current one isn't
 * modifiable.
 */
package unnamed;

/** Helper message wrapping a list of strings. */
public final class StringList extends ProtoLiteBase<StringList, MessageBuilder>
    implements ProtoMessageType {

  public static final StringList DEFAULT_INSTANCE;
  /**
   * Every instance starts with the shared empty list.
   */
  public ProtoList<String> values = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    StringList defaultInstance = new StringList();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(StringList.class, defaultInstance);
  }

  private StringList() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // A single field entry with no extra class or verifier objects, since the elements are
        // plain strings.
        Object[] objects = new Object[]{
            ""
        };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new StringList();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser parser = PARSER;
          // The volatile PARSER is read again under the class lock, so concurrent first calls
          // share one parser.
          if (parser == null) {
            synchronized (StringList.class) {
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

  private static volatile ProtoParser<StringList> PARSER;

  public final void makeImmutable() {
    ProtoList<String> values = this.values;
    // A copy is made only when the list isn't modifiable; otherwise the existing list is kept.
    if (!values.isModifiable()) {
      this.values = ProtoLiteBase.mutableCopy(values);
    }
  }
}
