/*
 * Hands out a new, empty HttpRequestBuilder on each call.
 */
package unnamed;

/** Makes request builders. */
final class HttpRequestFactory {
    private HttpRequestFactory() {}

    static HttpRequestBuilder newRequestBuilder() {
        return new HttpRequestBuilder();
    }
}
