package unnamed;

import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A GET request for a URL with its headers. */
public final class HttpRequest {
    public final URL url;
    public final Map<HttpHeaders, String> headers;

    HttpRequest(URL url, Map<HttpHeaders, String> headers) {
        this.url = url;
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    }
}
