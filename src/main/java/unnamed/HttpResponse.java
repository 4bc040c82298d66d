/*
 * Holds one request's outcome. Either of supplies headers and a body with no error, or failure
 * supplies an empty header map, a zero-length body and the error.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** What a request brought back: the headers and body, or the error that ended it. */
public final class HttpResponse {
    public final Map<HttpHeaders, List<String>> headers;
    public final byte[] body;
    private final Throwable error;

    private HttpResponse(Map<HttpHeaders, List<String>> headers, byte[] body, Throwable error) {
        this.headers = headers;
        this.body = body;
        this.error = error;
    }

    public static HttpResponse of(Map<HttpHeaders, List<String>> headers, byte[] body) {
        return new HttpResponse(headers, body, null);
    }

    public static HttpResponse failure(Throwable error) {
        // A failed response still has non-null headers and body, an empty map and an empty array,
        // so reading them never needs a null check.
        return new HttpResponse(Collections.<HttpHeaders, List<String>>emptyMap(), new byte[0], error);
    }

    public boolean isError() {
        return error != null;
    }

    /** Null unless isError(). */
    public Throwable getError() {
        return error;
    }
}
