/*
 * Thread message with identifiers, timestamps, state, extras, priority, storage and origin codes,
 * and a content slot tagged by contentCase_. dynamicMethod answers ProtoLiteBase's method numbers
 * with the default instance, new instances, builders, the message info or a shared parser created
 * on first use.
 */
package unnamed;

/**
 * A thread as the notification server sends it, or as a local notification makes it. contentCase_
 * is 12 while content_ holds a NotificationContent.
 */
public final class NotificationEntry extends ProtoLiteBase<NotificationEntry, MessageBuilder>
    implements ProtoMessageType {

  public static final NotificationEntry DEFAULT_INSTANCE;
  public int bitField0_;
  /**
   * This starts at 0, with content_ null. Because content_ is typed Object, contentCase_ is what
   * tells a reader how to cast it.
   */
  public int contentCase_;
  public Object content_;
  public String id_;
  public String typeId_;
  public String packageName_;
  public long createTime_;
  public ThreadState state_;
  public String tag_;
  public long updateTime_;
  public long lastNotifiedTime_;
  public String sortKey_;
  public ThreadExtras extras_;
  public ItemType payload_;
  public int priority_;
  public long expireTime_;
  public int storageMode_;
  public int origin_;
  public ThreadOptions options_;

  static {
    NotificationEntry defaultInstance = new NotificationEntry();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(NotificationEntry.class, defaultInstance);
  }

  /**
   * Only the five string fields get empty values here; every long and int starts at 0 and every
   * message field at null.
   */
  private NotificationEntry() {
    id_ = "";
    typeId_ = "";
    packageName_ = "";
    tag_ = "";
    sortKey_ = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new NotificationEntry();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<NotificationEntry> parser = PARSER;
          if (parser == null) {
            synchronized (NotificationEntry.class) {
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

  private static volatile ProtoParser<NotificationEntry> PARSER;
}
