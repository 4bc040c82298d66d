package unnamed;

/** Receives the bytes of a bundled analytics event; null or empty when nothing was bundled. */
public interface BundleCallback extends ResultCallback {
}
