/*
 * The event PushMessagingHandler serializes for Dart or packs into intents. It holds a list of
 * threads plus threadId, data and appInForeground, and bitField0 bits 1, 2 and 4 mark those last
 * three as set. The default instance is created and registered when the class loads.
 */
package unnamed;

public final class ThreadEvent
        extends ProtoLiteBase<ThreadEvent, MessageBuilder>
        implements ProtoMessageType {
  public static final ThreadEvent DEFAULT_INSTANCE;

  private static volatile ProtoParser<ThreadEvent> PARSER;

  public int bitField0;
  public ProtoList<ThreadData> threads;
  public String threadId;
  public ItemType data;
  public boolean appInForeground;

  private ThreadEvent() {
    // Starts on the shared empty list, so freezeThreads must run before elements are added.
    this.threads = (ProtoList<ThreadData>) (ProtoList) EmptyProtoList.EMPTY_LIST;
    this.threadId = "";
    // Defaults to true, unlike the handler's own flag, which starts false.
    this.appInForeground = true;
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object schema) {
    // Uses the same offset dispatch as ThreadData. methodToInvoke 7 yields the parser, which is
    // created lazily.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte)1;

      case 2: {
        Object[] fieldInfos = new Object[6];

        fieldInfos[0] = "";
        fieldInfos[1] = "";
        fieldInfos[2] = ThreadData.class;

        fieldInfos[3] = "";
        fieldInfos[4] = "";
        fieldInfos[5] = "";

        return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfos);
      }

      case 3:
        return new ThreadEvent();

      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6: {
        ProtoParser<ThreadEvent> parser = PARSER;

        // Double-checked creation under the class lock, so at most one parser is published through
        // the volatile field.
        if (parser == null) {
          synchronized (ThreadEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;

      }
    }
    return null;
  }

  /**
   * Replaces the list with ProtoLiteBase.mutableCopy only when the list reports itself
   * unmodifiable. A second call therefore keeps the list already in place.
   */
  public final void freezeThreads() {
    ProtoList<ThreadData> mutableThreads = this.threads;

    if (!mutableThreads.isModifiable()) {
      this.threads = ProtoLiteBase.mutableCopy(mutableThreads);
    }
  }

  static {
    ThreadEvent event = new ThreadEvent();
    DEFAULT_INSTANCE = event;
    registerDefaultInstance(ThreadEvent.class, event);
  }

}
