/*
 * Holds eight values as a message type: seven strings that start empty and a string list that
 * starts as the shared empty list. One default instance is built and registered when the class
 * loads, and dynamicMethod answers the base class's numbered requests with that instance, fresh
 * instances, a builder or one lazily made parser.
 */
package unnamed;

/**
 * The device certificate, its intermediate certificates and signature, and the parts of the
 * signed message.
 */
public final class CertificateSpec extends ProtoLiteBase<CertificateSpec, MessageBuilder>
    implements ProtoMessageType {

  public static final CertificateSpec DEFAULT_INSTANCE;
  public String name = "";
  /**
   * The raw cast lets the one shared empty list serve as a list of strings.
   */
  public ProtoList<String> altNames = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  public String type = "";
  public String prefix = "";
  public String user = "";
  public String domain = "";
  public String realm = "";
  public String suffix = "";

  static {
    CertificateSpec defaultInstance = new CertificateSpec();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CertificateSpec.class, defaultInstance);
  }

  private CertificateSpec() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting one maps method 1 to case 0, so method 2, and any number outside 1 and 3 to 7,
    // reaches default and returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new CertificateSpec();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<CertificateSpec> parser = PARSER;
          // The volatile field is read again under the class lock, so only the first caller builds
          // the parser and later callers skip the lock.
          if (parser == null) {
            synchronized (CertificateSpec.class) {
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

  private static volatile ProtoParser<CertificateSpec> PARSER;
}
