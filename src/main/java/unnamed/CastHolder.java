package unnamed;

/** Holds the API client calls about a cast route are made with. */
public final class CastHolder {
    public final CastApiClient client;

    public CastHolder(CastApiClient client) {
        this.client = client;
    }
}
