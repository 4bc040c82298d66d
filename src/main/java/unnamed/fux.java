package unnamed;

/** Converts a stored value, such as an enum number, into the value a caller sees. */
public interface fux<F, T> {
    T a(F from);
}
