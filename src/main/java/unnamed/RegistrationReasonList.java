package unnamed;

public final class RegistrationReasonList
    extends fur<RegistrationReasonList, fum>
    implements fvz {

  public static final fux<Integer, RegistrationReason> REGISTRATION_REASON_CONVERTER =
      new EnumConverter(0);
  public static final RegistrationReasonList DEFAULT_INSTANCE;
  public fuw registrationReasons = fus.b;

  static {
    RegistrationReasonList defaultInstance = new RegistrationReasonList();
    DEFAULT_INSTANCE = defaultInstance;
    fur.E(RegistrationReasonList.class, defaultInstance);
  }

  private RegistrationReasonList() {}

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{
            "", RegistrationReason.internalGetVerifier()
        };
        return D(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RegistrationReasonList();
      case 4:
        return new fum<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          fwe parser = PARSER;
          if (parser == null) {
            synchronized (RegistrationReasonList.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new fun<>(DEFAULT_INSTANCE);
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

  private static volatile fwe<RegistrationReasonList> PARSER;
}
