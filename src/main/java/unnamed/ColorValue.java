package unnamed;

/** A color as an opaque ARGB value. */
public final class ColorValue {
    public final int argb;

    public ColorValue(Integer argb) {
        this.argb = argb;
    }
}
