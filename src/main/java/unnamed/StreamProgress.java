package unnamed;

/** How far a closed stream got: processed by the server, refused by it, or dropped before it. */
public enum StreamProgress {
    PROCESSED,
    REFUSED,
    DROPPED
}
