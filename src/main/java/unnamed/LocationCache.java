package unnamed;

/** Remembers the locations the location helper found; it starts empty. */
public final class LocationCache {
    public LocationCache() {}
}
