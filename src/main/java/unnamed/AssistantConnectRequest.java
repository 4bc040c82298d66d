package unnamed;

/**
 * A request to connect to the assistant service, kept by the session while it is pending. It
 * carries nothing: being there is the request.
 */
public final class AssistantConnectRequest {
    public AssistantConnectRequest(short[] unused) {
    }
}
