package unnamed;

/** The client of the Play services accounts API; it is a CastApiClient. */
public interface AuthClient {
}
