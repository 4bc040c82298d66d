package unnamed;

/** Told the survey service's answer to a request, or why there is none. */
public interface ResponseListener {
    void onResponse(Object response);

    void onFailure(Throwable error);
}
