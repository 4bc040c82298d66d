/*
 * Message type with a nested bounds_ message, two repeated lists, seven strings, a float and five
 * ints. The static block registers a shared default instance. dynamicMethod hands out schema info,
 * fresh instances, builders, that default, and a parser built once under a class lock.
 */
package unnamed;

public final class ExperimentConfig extends ProtoLiteBase<ExperimentConfig, MessageBuilder> implements ProtoMessageType {
  public static final ExperimentConfig DEFAULT_INSTANCE;
  private static volatile ProtoParser<ExperimentConfig> PARSER;
  /**
   * Left null on new instances, while every string starts empty and every number at 0.
   */
  public SyncOptions bounds_;
  /**
   * Both lists start as the same shared empty-list constant rather than a list per instance.
   */
  public ProtoList<NodeInfo> items_ = (ProtoList<NodeInfo>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  public ProtoList<ParameterBinding> options_ = (ProtoList<ParameterBinding>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  public String title_ = "";
  public String subtitle_ = "";
  public String iconUrl_ = "";
  public float ratio_;
  public String linkUrl_ = "";
  public String badge_ = "";
  public String note_ = "";
  public int type_;
  public String footer_ = "";
  public int priority_;
  public int size_;
  public int mode_;
  public int retries_;

  private ExperimentConfig() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Among the 21 schema entries are NodeInfo.class and ParameterBinding.class, matching the
        // element types of items_ and options_, and three EnumVerifiers objects.
        Object[] objects = new Object[21];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = EnumVerifiers.EXPERIMENT_VERIFIER;
        objects[4] = "";
        objects[5] = "";
        objects[6] = "";
        objects[7] = "";
        objects[8] = "";
        objects[9] = "";
        objects[10] = "";
        objects[11] = "";
        objects[12] = NodeInfo.class;
        objects[13] = "";
        objects[14] = ParameterBinding.class;
        objects[15] = "";
        objects[16] = EnumVerifiers.EXPERIMENT_FIRST_VERIFIER;
        objects[17] = "";
        objects[18] = "";
        objects[19] = "";
        objects[20] = EnumVerifiers.EXPERIMENT_SECOND_VERIFIER;
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ExperimentConfig();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Checked without the lock and again inside it, so concurrent first callers end up with
        // one parser. The volatile field publishes the finished parser to other threads.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ExperimentConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    ExperimentConfig experimentConfig = new ExperimentConfig();
    DEFAULT_INSTANCE = experimentConfig;
    registerDefaultInstance(ExperimentConfig.class, experimentConfig);
  }
}
