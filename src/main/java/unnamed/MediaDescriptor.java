package unnamed;

public final class MediaDescriptor extends fur<MediaDescriptor, fum>
    implements fvz {

  public static final MediaDescriptor DEFAULT_INSTANCE;
  public fva<MediaItemType> items = (fva<MediaItemType>) (fva) fwh.b;
  public String label = "";
  public MediaOptions options;
  public int flags;
  public int index;

  static {
    MediaDescriptor defaultInstance = new MediaDescriptor();
    DEFAULT_INSTANCE = defaultInstance;
    fur.E(MediaDescriptor.class, defaultInstance);
  }

  private MediaDescriptor() {}

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{
            "", "", MediaItemType.class, "", "", "",
            EnumVerifiers.MEDIA_DESCRIPTOR_VERIFIER
        };
        return D(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new MediaDescriptor();
      case 4:
        return new fum<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          fwe parser = PARSER;
          if (parser == null) {
            synchronized (MediaDescriptor.class) {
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

  private static volatile fwe<MediaDescriptor> PARSER;

  public final void makeImmutable() {
    fva<MediaItemType> items = this.items;
    if (!items.c()) {
      this.items = fur.A(items);
    }
  }
}
