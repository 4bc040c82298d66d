package unnamed;

/** Keeps per-thread data the library needs beside the threads themselves. */
public interface ThreadMetadataStore {
}
