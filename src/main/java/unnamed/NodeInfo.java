/*
 * Field-less ExperimentConfig node message that ProtoLiteBase handles only through dynamicMethod
 * and the default instance registered in the static block.
 */
package unnamed;

/** One node of an ExperimentConfig; no caller reads a field of it. */
public final class NodeInfo extends ProtoLiteBase<NodeInfo, MessageBuilder> implements ProtoMessageType {
  public static final NodeInfo DEFAULT_INSTANCE = new NodeInfo();
  private static volatile ProtoParser<NodeInfo> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(NodeInfo.class, DEFAULT_INSTANCE); }

  private NodeInfo() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // n - 1 shifts the numbers: n of 1 gives byte 1, 3 the message info, 4 a new instance, 5 a
    // builder, 6 the default, 7 the parser; any other n gives null.
    switch (n - 1) {
    case 3: return new NodeInfo();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<NodeInfo> parser = PARSER;
      if (parser == null) {
        synchronized (NodeInfo.class) {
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
