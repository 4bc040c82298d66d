package unnamed;

/** The client versions a ThreadStats was taken with; no caller reads a field of it. */
public final class ClientVersions {
}
