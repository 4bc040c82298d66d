package unnamed;

/** Owns a record a SnackbarRecord applies its state to. */
public interface RecordOwner {
}
