package unnamed;

/** Asks whether the user can pay with the methods a request names. */
public final class ReadyToPayRequest {
    /** The IsReadyToPayRequest, as JSON. */
    public String requestJson;
}
