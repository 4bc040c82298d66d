package unnamed;

/** Keeps what is logged about threads. */
public interface LogSaverSink {
}
