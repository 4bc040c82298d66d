package unnamed;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects a request's URL and headers; a header set twice keeps the later value. */
public final class HttpRequestBuilder {
    public URL url;
    private final Map<HttpHeaders, String> headers = new LinkedHashMap<>();

    HttpRequestBuilder() {}

    public HttpRequestBuilder setHeader(HttpHeaders name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Throws IllegalStateException when no URL was set. */
    public HttpRequest build() {
        if (url == null) {
            throw new IllegalStateException("Missing required properties: url");
        }
        return new HttpRequest(url, headers);
    }
}
