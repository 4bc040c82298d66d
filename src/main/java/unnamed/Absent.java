package unnamed;

/**
 * The FlagProvider2 that holds no value. Callers cast INSTANCE to the element type they need.
 */
public final class Absent extends FlagProvider2<Object> {
  public static final Absent INSTANCE = new Absent();

  private Absent() {
    super(null);
  }
}
