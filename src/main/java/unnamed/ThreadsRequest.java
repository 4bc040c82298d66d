/*
 * A message grouping an environment number, a client id, a sender project id, a ThreadsMessage
 * channel config and a list of ThreadSummary entries. The default instance is created and
 * registered at class load.
 */
package unnamed;

public final class ThreadsRequest
        extends ProtoLiteBase<ThreadsRequest, MessageBuilder>
        implements ProtoMessageType {
  public static final ThreadsRequest DEFAULT_INSTANCE;

  private static volatile ProtoParser<ThreadsRequest> PARSER;

  public int bitField0;
  public int environment;
  public String clientId;
  public String gcmSenderProjectId;
  public ThreadsMessage channelConfig;
  public ProtoList<ThreadSummary> eventTypes;


  /**
   * channelConfig stays null and environment stays 0 until set. The strings start empty, and
   * eventTypes starts on the shared empty list.
   */
  private ThreadsRequest() {
    this.clientId = "";
    this.gcmSenderProjectId = "";
    this.eventTypes = (ProtoList<ThreadSummary>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object schema) {
    // Offset by one: methodToInvoke 3 builds the eight-entry info array, 4 a new instance, 5 a
    // builder, 6 the default instance and 7 the parser. Other codes give null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte)1;

      case 2: {
        Object[] fieldInfos = new Object[8];

        fieldInfos[0] = "";
        fieldInfos[1] = "";
        fieldInfos[2] = "";
        fieldInfos[3] = "";
        // VERIFIER_0 accepts a value when Modes.isModeA returns anything but 0.
        fieldInfos[4] = IntVerifier.VERIFIER_0;
        fieldInfos[5] = "";
        fieldInfos[6] = ThreadSummary.class;
        fieldInfos[7] = "";

        return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfos);
      }

      case 3:
        return new ThreadsRequest();

      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6: {
        ProtoParser<ThreadsRequest> parser = PARSER;

        // The volatile read avoids the lock after first use, and the inner recheck stops a second
        // parser from being created.
        if (parser == null) {
          synchronized (ThreadsRequest.class) {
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
    ThreadsRequest threads = new ThreadsRequest();
    DEFAULT_INSTANCE = threads;
    registerDefaultInstance(ThreadsRequest.class, threads);
  }

}
