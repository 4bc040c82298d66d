package unnamed;

/** The version of the settings constants. */
public final class ConstantsHolder {
    private ConstantsHolder() {}

    public static final int VALUE = 1;
}
