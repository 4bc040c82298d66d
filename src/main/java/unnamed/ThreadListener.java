package unnamed;

/** Hears of each processed thread. */
public interface ThreadListener {
}
