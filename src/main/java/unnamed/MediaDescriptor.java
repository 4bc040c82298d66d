/*
 * Message type with a repeated list of MediaItemType, a label, a nested MediaOptions, and two int
 * fields, one of them checked by an enum verifier. The static block registers the default
 * instance, and dynamicMethod answers the base class's numbered requests with a lazily created
 * parser. makeImmutable swaps the item list for a mutable copy whenever the current list isn't
 * modifiable.
 */
package unnamed;

public final class MediaDescriptor extends ProtoLiteBase<MediaDescriptor, MessageBuilder>
    implements ProtoMessageType {

  public static final MediaDescriptor DEFAULT_INSTANCE;
  /**
   * Every instance starts with the shared empty list and an empty label.
   */
  public ProtoList<MediaItemType> items = (ProtoList<MediaItemType>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  public String label = "";
  /**
   * Remains null until it is assigned.
   */
  public MediaOptions options;
  public int flags;
  public int index;

  static {
    MediaDescriptor defaultInstance = new MediaDescriptor();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(MediaDescriptor.class, defaultInstance);
  }

  private MediaDescriptor() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Field entries for the message info, with the MediaItemType class for the repeated field
        // and the verifier for the enum-checked field.
        Object[] objects = new Object[]{
            "", "", MediaItemType.class, "", "", "",
            EnumVerifiers.MEDIA_DESCRIPTOR_VERIFIER
        };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new MediaDescriptor();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser parser = PARSER;
          // The volatile PARSER is read again under the class lock, so concurrent first calls
          // publish one parser.
          if (parser == null) {
            synchronized (MediaDescriptor.class) {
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

  private static volatile ProtoParser<MediaDescriptor> PARSER;

  public final void makeImmutable() {
    ProtoList<MediaItemType> items = this.items;
    // The list is replaced only when it isn't modifiable; a modifiable list is kept as it is.
    if (!items.isModifiable()) {
      this.items = ProtoLiteBase.mutableCopy(items);
    }
  }
}
