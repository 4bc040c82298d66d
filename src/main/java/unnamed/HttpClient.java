package unnamed;

/** Sends HTTP requests; a failure comes back as an error response, not as an exception. */
public interface HttpClient {
    HttpResponse execute(HttpRequest request);
}
