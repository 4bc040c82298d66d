package unnamed;

/** A lookup whose answer is either still to come (query) or at hand (result). */
public interface Lookup {
    ListenableTask<?> query();

    Object result();
}
