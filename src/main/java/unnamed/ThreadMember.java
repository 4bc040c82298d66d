/*
 * A message for one member of a ThreadsMessage, holding an id, name, description, sound and an int
 * importance, with presence tracked in presenceBits. Class loading creates and registers the
 * default instance. dynamicMethod serves every reflective hook.
 */
package unnamed;

public final class ThreadMember
        extends ProtoLiteBase<ThreadMember, MessageBuilder>
        implements ProtoMessageType {
  public static final ThreadMember DEFAULT_INSTANCE;

  private static volatile ProtoParser<ThreadMember> PARSER;

  public int presenceBits;
  public String id;
  public String name;
  public String description;
  public String sound;
  public int importance;

  /**
   * Strings start empty, and importance and presenceBits start at 0.
   */
  private ThreadMember() {
    this.id = "";
    this.name = "";
    this.description = "";
    this.sound = "";
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object schema) {
    // Offset by one: methodToInvoke 3 builds the info array, 4 a new instance, 5 a builder, 6 the
    // default instance and 7 the parser. Other codes give null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte)1;

      case 2: {
        Object[] fieldInfos = new Object[7];

        fieldInfos[0] = "";
        fieldInfos[1] = "";
        fieldInfos[2] = "";
        fieldInfos[3] = "";
        fieldInfos[4] = "";
        // VERIFIER_2 accepts a value when Modes.isModeB returns anything but 0.
        fieldInfos[5] = IntVerifier.VERIFIER_2;
        fieldInfos[6] = "";

        return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfos);
      }

      case 3:
        return new ThreadMember();

      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6: {
        ProtoParser<ThreadMember> parser = PARSER;

        // The parser is built once under the class lock and then read lock-free through the
        // volatile field.
        if (parser == null) {
          synchronized (ThreadMember.class) {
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
    ThreadMember member = new ThreadMember();
    DEFAULT_INSTANCE = member;
    registerDefaultInstance(ThreadMember.class, member);
  }

}
