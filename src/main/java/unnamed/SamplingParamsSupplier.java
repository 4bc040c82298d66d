package unnamed;

/** Supplies the current sampling parameters; may throw when they cannot be read. */
public interface SamplingParamsSupplier {
    Object get();
}
