package unnamed;

/**
 * Metadata of a cast session; a new one holds none.
 */
public final class SessionMetadata {
  public SessionMetadata() {}
}
