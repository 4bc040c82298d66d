package unnamed;

/**
 * The web login status codes: 0 unknown, 1 ok, 2 retry, 3 bad request, 4 server error, 5 some
 * accounts failed. forNumber gives the code plus one for a known code and 0 for any other.
 */
public final class StatusCodes {
    private StatusCodes() {}

    public static int forNumber(int code) {
        return code >= 0 && code <= 5 ? code + 1 : 0;
    }
}
