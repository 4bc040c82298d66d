package unnamed;

/** The state a SnackbarRecord applies to its owner. */
public interface RecordState {
}
