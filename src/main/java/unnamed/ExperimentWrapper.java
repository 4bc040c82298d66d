/*
 * Message holding an ExperimentConfig, a tag string and a payload slot whose kind is tracked by
 * payloadCase_. It registers a default instance at class load and serves schema, instances,
 * builders and a lazily created parser through dynamicMethod.
 */
package unnamed;

public final class ExperimentWrapper extends ProtoLiteBase<ExperimentWrapper, MessageBuilder> implements ProtoMessageType {
  public static final ExperimentWrapper DEFAULT_INSTANCE;
  private static volatile ProtoParser<ExperimentWrapper> PARSER;
  public int bitField0_;
  public Object payload_;
  public ExperimentConfig config_;
  public String tag_ = "";
  /**
   * Starts at 0 with payload_ null, so a new instance holds no payload.
   */
  public int payloadCase_ = 0;

  private ExperimentWrapper() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[5];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = "";
        objects[4] = "";
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ExperimentWrapper();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Reads the volatile PARSER once into a local, so after the first creation each call costs
        // one volatile read and no locking.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ExperimentWrapper.class) {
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
    ExperimentWrapper experimentWrapper = new ExperimentWrapper();
    DEFAULT_INSTANCE = experimentWrapper;
    registerDefaultInstance(ExperimentWrapper.class, experimentWrapper);
  }
}
