package unnamed;

/** A media format a converter passes through unchanged; no caller reads a field of it. */
public final class Format {
}
