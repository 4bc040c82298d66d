/*
 * A message holding a default channel id and a repeated list of ThreadMember entries.
 * ThreadsRequest carries one as channelConfig. The default instance is registered when the class
 * loads, and dynamicMethod supplies info, instances, builders and the parser.
 */
package unnamed;

public final class ThreadsMessage
        extends ProtoLiteBase<ThreadsMessage, MessageBuilder>
        implements ProtoMessageType {
  public static final ThreadsMessage DEFAULT_INSTANCE;

  private static volatile ProtoParser<ThreadsMessage> PARSER;

  public int presenceBits;
  public String defaultChannelId;
  public ProtoList<ThreadMember> members;

  private ThreadsMessage() {
    this.defaultChannelId = "";
    // Every instance starts on the single shared empty list, so members needs a modifiable list
    // before entries are added.
    this.members = (ProtoList<ThreadMember>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object schema) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte)1;

      case 2: {
        Object[] fieldInfos = new Object[4];

        fieldInfos[0] = "";
        fieldInfos[1] = "";
        // The info array includes ThreadMember.class, the element type of members.
        fieldInfos[2] = ThreadMember.class;
        fieldInfos[3] = "";

        return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfos);
      }

      case 3:
        return new ThreadsMessage();

      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6: {
        ProtoParser<ThreadsMessage> parser = PARSER;

        // Lazy creation: only the first caller that finds PARSER null under the lock builds it.
        if (parser == null) {
          synchronized (ThreadsMessage.class) {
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


  static {
    ThreadsMessage threads = new ThreadsMessage();
    DEFAULT_INSTANCE = threads;
    registerDefaultInstance(ThreadsMessage.class, threads);
  }

}
