package unnamed;

/** Something registered that can take itself back out. */
public interface Unregistrar {
    void unregister();
}
