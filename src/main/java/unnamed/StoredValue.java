package unnamed;

/** A value a {@link ValueHolder} can hold, such as a metric extension added to later reports. */
public interface StoredValue {}
