package unnamed;

/**
 * The Optional that holds no value. Callers cast INSTANCE to the element type they need.
 */
public final class Absent extends Optional<Object> {
  public static final Absent INSTANCE = new Absent();

  private Absent() {
    super(null);
  }
}
