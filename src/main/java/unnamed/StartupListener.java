package unnamed;

/** Told when the process starts its components. */
public interface StartupListener {
}
