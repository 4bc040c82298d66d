package unnamed;

/** A store a component holder keeps beside its context. */
public interface Storage {
}
