package unnamed;

/** Opens a resolved file in the form its user wants, such as a stream. */
public interface Opener {
    Object open(ResolvedFile file);
}
