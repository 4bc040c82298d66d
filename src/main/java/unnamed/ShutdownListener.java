package unnamed;

/** Told when the process shuts its components down. */
public interface ShutdownListener {
}
