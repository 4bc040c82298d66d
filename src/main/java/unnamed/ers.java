package unnamed;

/**
 * The empty optional under its short name.
 */
public final class ers {
    public static final esf<Object> a = esf.f(null);

    private ers() {
    }
}
